/*
 * Shows a role-picker screen with eight tiles, highlights the one the user taps and records the
 * role code for that tile in selectedUserRole. Each tap paints the chosen tile red and resets the
 * other seven to their neutral look, so the tiles act as one radio group. Six tiles then call
 * redirect, which saves the code to Paper storage, passes it to RegistrationActivity and closes
 * this screen. The whole seller and business partner tiles only show a "coming soon" toast. The
 * @Inject presenter must be filled by injectDependencies before initPresenter reads it.
 */
package com.valbelix.minda.ui.components.selectUserRole

import android.content.Intent
import android.widget.Toast
import com.valbelix.minda.R
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import io.paperdb.Paper
import kotlinx.android.synthetic.main.select_user_role_layout.*
import javax.inject.Inject

/**
 * The activity acts as the View in the SelectUserRoleContract pair. BaseActivity calls its
 * overrides (layout id, injection, presenter, initUI), and the activity handles all role selection
 * and navigation itself, without calling the presenter.
 */
class SelectUserRoleActivity : BaseActivity<SelectUserRoleContract.View, SelectUserRoleContract.Presenter>(),SelectUserRoleContract.View {
    @Inject
    lateinit var selectedUserRolePresenter: SelectUserRolePresenter
    /**
     * This is state shared by every click handler and by redirect. It stays empty until the first
     * tap, and each handler assigns it before calling redirect or showMsg, so the empty string is
     * never written to storage by the code shown.
     */
    private var selectedUserRole = ""

    /**
     * Sets up the screen chrome and registers the tile listeners. The views come from the
     * synthetic import, so this must run after the layout from getLayoutResId is inflated.
     */
    override fun initUI() {
        // The !! throws a NullPointerException if the activity's theme provides no action bar. The
        // screen relies on its own toolbar_title and ivBack in place of the system bar.
        supportActionBar!!.hide()
        toolbar_title.text = getString(R.string.registration)
        // The back arrow in the custom toolbar does the same as the system back button.
        ivBack.setOnClickListener {
            onBackPressed()
        }
        setClicks()
    }

    /**
     * Registers one listener per tile, and all eight follow the same pattern: paint the tapped
     * tile red, set the role code, reset every other tile, then navigate or show a toast. Because
     * each handler resets all seven others, at most one tile looks selected at a time. A new tile
     * must be reset in all eight handlers and must reset all eight itself, or two tiles can stay
     * red together.
     */
    private fun setClicks() {
        llWholeSeller.setOnClickListener {
            llWholeSeller.setBackgroundResource(R.drawable.corner_background_red)
            ivWholeSellerSwitch.setImageResource(R.drawable.red_switch)
            ivWholeSeller.setImageResource(R.drawable.wholeseller_red_img)
            // This code is never saved or sent anywhere. It only appears in the toast, for example
            // "WHOLE SELLER coming soon".
            selectedUserRole = "WHOLE SELLER"
            llRetailer.setBackgroundResource(R.drawable.corner_background)
            ivRetailerSwitch.setImageResource(R.drawable.black_switch)
            ivRetailer.setImageResource(R.drawable.retailer_img)
            llIndependentWorkshop.setBackgroundResource(R.drawable.corner_background)
            ivWorkshopSwitch.setImageResource(R.drawable.black_switch)
            ivWorkshop.setImageResource(R.drawable.independent_service)
            llMechanic.setBackgroundResource(R.drawable.corner_background)
            ivMechanicSwitch.setImageResource(R.drawable.black_switch)
            ivMechanic.setImageResource(R.drawable.mechanic_img)
            llUnoMindaCare.setBackgroundResource(R.drawable.corner_background)
            ivUnoMindaCareSwitch.setImageResource(R.drawable.black_switch)
            ivUnoMindaCare.setImageResource(R.drawable.workshop_black_img)
            llDsr.setBackgroundResource(R.drawable.corner_background)
            ivDsrSwitch.setImageResource(R.drawable.black_switch)
            ivDsr.setImageResource(R.drawable.uno_minda)
            llBp.setBackgroundResource(R.drawable.corner_background)
            ivBp.setImageResource(R.drawable.uno_minda)
            ivBpSwitch.setImageResource(R.drawable.black_switch)
            llCustomer.setBackgroundResource(R.drawable.corner_background)
            ivCustomer.setImageResource(R.drawable.customer_img)
            ivCustomerSwitch.setImageResource(R.drawable.black_switch)

            // A toast replaces redirect here, so the screen stays open and Paper storage keeps
            // whatever an earlier role left there. The tile stays red and selectedUserRole holds
            // the new value until another tile is tapped.
            showMsg(selectedUserRole)

        }
        llRetailer.setOnClickListener {
            llRetailer.setBackgroundResource(R.drawable.corner_background_red)
            ivRetailerSwitch.setImageResource(R.drawable.red_switch)
            ivRetailer.setImageResource(R.drawable.retailer_red_img)
            // This exact string is what redirect writes to Paper and passes as the "UserType"
            // extra when the retailer tile is tapped.
            selectedUserRole = "DIS"
            llIndependentWorkshop.setBackgroundResource(R.drawable.corner_background)
            ivWorkshopSwitch.setImageResource(R.drawable.black_switch)
            ivWorkshop.setImageResource(R.drawable.independent_service)
            llWholeSeller.setBackgroundResource(R.drawable.corner_background)
            ivWholeSellerSwitch.setImageResource(R.drawable.black_switch)
            ivWholeSeller.setImageResource(R.drawable.whole_seller_img)
            llMechanic.setBackgroundResource(R.drawable.corner_background)
            ivMechanicSwitch.setImageResource(R.drawable.black_switch)
            ivMechanic.setImageResource(R.drawable.mechanic_img)
            llUnoMindaCare.setBackgroundResource(R.drawable.corner_background)
            ivUnoMindaCareSwitch.setImageResource(R.drawable.black_switch)
            ivUnoMindaCare.setImageResource(R.drawable.workshop_black_img)
            llDsr.setBackgroundResource(R.drawable.corner_background)
            ivDsrSwitch.setImageResource(R.drawable.black_switch)
            ivDsr.setImageResource(R.drawable.uno_minda)
            llBp.setBackgroundResource(R.drawable.corner_background)
            ivBp.setImageResource(R.drawable.uno_minda)
            ivBpSwitch.setImageResource(R.drawable.black_switch)
            llCustomer.setBackgroundResource(R.drawable.corner_background)
            ivCustomer.setImageResource(R.drawable.customer_img)
            ivCustomerSwitch.setImageResource(R.drawable.black_switch)
            // redirect runs last because it reads selectedUserRole. Calling it before the
            // assignment above would save the previously selected code, or the empty string on a
            // first tap.
            redirect()
        }
        llMechanic.setOnClickListener {
            llMechanic.setBackgroundResource(R.drawable.corner_background_red)
            ivMechanicSwitch.setImageResource(R.drawable.red_switch)
            ivMechanic.setImageResource(R.drawable.mechanic_red_img)
            // The mechanic tile stores "RET", and redirect saves and forwards it unchanged.
            selectedUserRole = "RET"

            llWholeSeller.setBackgroundResource(R.drawable.corner_background)
            ivWholeSellerSwitch.setImageResource(R.drawable.black_switch)
            ivWholeSeller.setImageResource(R.drawable.whole_seller_img)

            llIndependentWorkshop.setBackgroundResource(R.drawable.corner_background)
            ivWorkshopSwitch.setImageResource(R.drawable.black_switch)
            ivWorkshop.setImageResource(R.drawable.independent_service)

            llRetailer.setBackgroundResource(R.drawable.corner_background)
            ivRetailerSwitch.setImageResource(R.drawable.black_switch)
            ivRetailer.setImageResource(R.drawable.retailer_img)

            llUnoMindaCare.setBackgroundResource(R.drawable.corner_background)
            ivUnoMindaCareSwitch.setImageResource(R.drawable.black_switch)
            ivUnoMindaCare.setImageResource(R.drawable.workshop_black_img)
            llDsr.setBackgroundResource(R.drawable.corner_background)
            ivDsrSwitch.setImageResource(R.drawable.black_switch)
            ivDsr.setImageResource(R.drawable.uno_minda)
            llBp.setBackgroundResource(R.drawable.corner_background)
            ivBp.setImageResource(R.drawable.uno_minda)
            ivBpSwitch.setImageResource(R.drawable.black_switch)
            llCustomer.setBackgroundResource(R.drawable.corner_background)
            ivCustomer.setImageResource(R.drawable.customer_img)
            ivCustomerSwitch.setImageResource(R.drawable.black_switch)
            redirect()
        }
        // The independent workshop tile follows the same pattern and forwards the code "IWS".
        llIndependentWorkshop.setOnClickListener {
            llIndependentWorkshop.setBackgroundResource(R.drawable.corner_background_red)
            ivWorkshopSwitch.setImageResource(R.drawable.red_switch)
            ivWorkshop.setImageResource(R.drawable.independent_workshop_img)
            selectedUserRole = "IWS"
            llWholeSeller.setBackgroundResource(R.drawable.corner_background)
            ivWholeSellerSwitch.setImageResource(R.drawable.black_switch)
            ivWholeSeller.setImageResource(R.drawable.whole_seller_img)
            llRetailer.setBackgroundResource(R.drawable.corner_background)
            ivRetailerSwitch.setImageResource(R.drawable.black_switch)
            ivRetailer.setImageResource(R.drawable.retailer_img)
            llMechanic.setBackgroundResource(R.drawable.corner_background)
            ivMechanicSwitch.setImageResource(R.drawable.black_switch)
            ivMechanic.setImageResource(R.drawable.mechanic_img)
            llUnoMindaCare.setBackgroundResource(R.drawable.corner_background)
            ivUnoMindaCareSwitch.setImageResource(R.drawable.black_switch)
            ivUnoMindaCare.setImageResource(R.drawable.workshop_black_img)
            llDsr.setBackgroundResource(R.drawable.corner_background)
            ivDsrSwitch.setImageResource(R.drawable.black_switch)
            ivDsr.setImageResource(R.drawable.uno_minda)
            llBp.setBackgroundResource(R.drawable.corner_background)
            ivBp.setImageResource(R.drawable.uno_minda)
            ivBpSwitch.setImageResource(R.drawable.black_switch)
            llCustomer.setBackgroundResource(R.drawable.corner_background)
            ivCustomer.setImageResource(R.drawable.customer_img)
            ivCustomerSwitch.setImageResource(R.drawable.black_switch)
            redirect()
        }
        // This tile highlights with uno_minda_red_img and forwards the code "ASC" through
        // redirect.
        llUnoMindaCare.setOnClickListener {
            llUnoMindaCare.setBackgroundResource(R.drawable.corner_background_red)
            ivUnoMindaCareSwitch.setImageResource(R.drawable.red_switch)
            ivUnoMindaCare.setImageResource(R.drawable.uno_minda_red_img)

            selectedUserRole = "ASC"
            llWholeSeller.setBackgroundResource(R.drawable.corner_background)
            ivWholeSellerSwitch.setImageResource(R.drawable.black_switch)
            ivWholeSeller.setImageResource(R.drawable.whole_seller_img)
            llRetailer.setBackgroundResource(R.drawable.corner_background)
            ivRetailerSwitch.setImageResource(R.drawable.black_switch)
            ivRetailer.setImageResource(R.drawable.retailer_img)
            llMechanic.setBackgroundResource(R.drawable.corner_background)
            ivMechanicSwitch.setImageResource(R.drawable.black_switch)
            ivMechanic.setImageResource(R.drawable.mechanic_img)
            llIndependentWorkshop.setBackgroundResource(R.drawable.corner_background)
            ivWorkshopSwitch.setImageResource(R.drawable.black_switch)
            ivWorkshop.setImageResource(R.drawable.independent_service)
            llDsr.setBackgroundResource(R.drawable.corner_background)
            ivDsrSwitch.setImageResource(R.drawable.black_switch)
            ivDsr.setImageResource(R.drawable.uno_minda)
            llBp.setBackgroundResource(R.drawable.corner_background)
            ivBp.setImageResource(R.drawable.uno_minda)
            ivBpSwitch.setImageResource(R.drawable.black_switch)
            llCustomer.setBackgroundResource(R.drawable.corner_background)
            ivCustomer.setImageResource(R.drawable.customer_img)
            ivCustomerSwitch.setImageResource(R.drawable.black_switch)
            redirect()
        }
        // The DSR tile uses the same red image as the tile above and forwards "DSR".
        llDsr.setOnClickListener {
            llDsr.setBackgroundResource(R.drawable.corner_background_red)
            ivDsrSwitch.setImageResource(R.drawable.red_switch)
            ivDsr.setImageResource(R.drawable.uno_minda_red_img)
            selectedUserRole = "DSR"

            llWholeSeller.setBackgroundResource(R.drawable.corner_background)
            ivWholeSellerSwitch.setImageResource(R.drawable.black_switch)
            ivWholeSeller.setImageResource(R.drawable.whole_seller_img)
            llRetailer.setBackgroundResource(R.drawable.corner_background)
            ivRetailerSwitch.setImageResource(R.drawable.black_switch)
            ivRetailer.setImageResource(R.drawable.retailer_img)
            llMechanic.setBackgroundResource(R.drawable.corner_background)
            ivMechanicSwitch.setImageResource(R.drawable.black_switch)
            ivMechanic.setImageResource(R.drawable.mechanic_img)
            llIndependentWorkshop.setBackgroundResource(R.drawable.corner_background)
            ivWorkshopSwitch.setImageResource(R.drawable.black_switch)
            ivWorkshop.setImageResource(R.drawable.independent_service)
            llUnoMindaCare.setBackgroundResource(R.drawable.corner_background)
            ivUnoMindaCareSwitch.setImageResource(R.drawable.black_switch)
            ivUnoMindaCare.setImageResource(R.drawable.workshop_black_img)
            llBp.setBackgroundResource(R.drawable.corner_background)
            ivBp.setImageResource(R.drawable.uno_img)
            ivBpSwitch.setImageResource(R.drawable.black_switch)
            llCustomer.setBackgroundResource(R.drawable.corner_background)
            ivCustomer.setImageResource(R.drawable.customer_img)
            ivCustomerSwitch.setImageResource(R.drawable.black_switch)
            redirect()
        }
        // Like whole seller, business partner only shows a toast and does not navigate.
        llBp.setOnClickListener {
            llBp.setBackgroundResource(R.drawable.corner_background_red)
            ivBp.setImageResource(R.drawable.uno_minda_red_img)
            ivBpSwitch.setImageResource(R.drawable.red_switch)
            // The toast built from this value reads "Business Partner coming soon". Like the whole
            // seller code, it is never persisted.
            selectedUserRole = "Business Partner"

            llIndependentWorkshop.setBackgroundResource(R.drawable.corner_background)
            ivWorkshopSwitch.setImageResource(R.drawable.black_switch)
            ivWorkshop.setImageResource(R.drawable.independent_service)
            llWholeSeller.setBackgroundResource(R.drawable.corner_background)
            ivWholeSellerSwitch.setImageResource(R.drawable.black_switch)
            ivWholeSeller.setImageResource(R.drawable.whole_seller_img)
            llRetailer.setBackgroundResource(R.drawable.corner_background)
            ivRetailerSwitch.setImageResource(R.drawable.black_switch)
            ivRetailer.setImageResource(R.drawable.retailer_img)
            llMechanic.setBackgroundResource(R.drawable.corner_background)
            ivMechanicSwitch.setImageResource(R.drawable.black_switch)
            ivMechanic.setImageResource(R.drawable.mechanic_img)
            llUnoMindaCare.setBackgroundResource(R.drawable.corner_background)
            ivUnoMindaCareSwitch.setImageResource(R.drawable.black_switch)
            ivUnoMindaCare.setImageResource(R.drawable.workshop_black_img)
            llDsr.setBackgroundResource(R.drawable.corner_background)
            ivDsrSwitch.setImageResource(R.drawable.black_switch)
            ivDsr.setImageResource(R.drawable.uno_minda)
            llCustomer.setBackgroundResource(R.drawable.corner_background)
            ivCustomer.setImageResource(R.drawable.customer_img)
            ivCustomerSwitch.setImageResource(R.drawable.black_switch)
            showMsg(selectedUserRole)
        }
        // The customer tile resets all seven others, so no handler is left showing red, and
        // forwards "CUST".
        llCustomer.setOnClickListener {
            llCustomer.setBackgroundResource(R.drawable.corner_background_red)
            ivCustomer.setImageResource(R.drawable.customer_red_img)
            ivCustomerSwitch.setImageResource(R.drawable.red_switch)
            selectedUserRole = "CUST"
            llIndependentWorkshop.setBackgroundResource(R.drawable.corner_background)
            ivWorkshopSwitch.setImageResource(R.drawable.black_switch)
            ivWorkshop.setImageResource(R.drawable.independent_service)
            llWholeSeller.setBackgroundResource(R.drawable.corner_background)
            ivWholeSellerSwitch.setImageResource(R.drawable.black_switch)
            ivWholeSeller.setImageResource(R.drawable.whole_seller_img)
            llRetailer.setBackgroundResource(R.drawable.corner_background)
            ivRetailerSwitch.setImageResource(R.drawable.black_switch)
            ivRetailer.setImageResource(R.drawable.retailer_img)
            llMechanic.setBackgroundResource(R.drawable.corner_background)
            ivMechanicSwitch.setImageResource(R.drawable.black_switch)
            ivMechanic.setImageResource(R.drawable.mechanic_img)
            llUnoMindaCare.setBackgroundResource(R.drawable.corner_background)
            ivUnoMindaCareSwitch.setImageResource(R.drawable.black_switch)
            ivUnoMindaCare.setImageResource(R.drawable.workshop_black_img)
            llDsr.setBackgroundResource(R.drawable.corner_background)
            ivDsrSwitch.setImageResource(R.drawable.black_switch)
            ivDsr.setImageResource(R.drawable.uno_minda)
            llBp.setBackgroundResource(R.drawable.corner_background)
            ivBp.setImageResource(R.drawable.uno_minda)
            ivBpSwitch.setImageResource(R.drawable.black_switch)
            redirect()
        }

    }

    /**
     * Builds the message by appending " coming soon" to the given code and shows it briefly. It
     * has no other effect: nothing is stored and the activity stays open.
     */
    private fun showMsg(userType: String) {
        Toast.makeText(this,"$userType coming soon",Toast.LENGTH_SHORT).show()
    }

    /**
     * Saves the current code and hands it to the registration screen. For example, after the
     * retailer tile both Paper keys hold "DIS", and RegistrationActivity receives "DIS" as its
     * "UserType" extra.
     */
    private fun redirect() {
        // The same value is written under two keys, "user role" and "UserType". Any code that
        // reads either key sees the last role that reached redirect.
        Paper.book().write("user role", selectedUserRole)
        Paper.book().write("UserType", selectedUserRole)
        // The extra is taken from the value just read back from "user role", not directly from the
        // field. Both hold the same string at this point, since the write immediately precedes the
        // read.
        val userRole = Paper.book().read<String>("user role")
        // Writes the field and the stored value to standard output on two lines, which allows a
        // check that the Paper round trip returned the same code.
        println("user role selected by user is ====> $selectedUserRole\n$userRole")
        val intent = Intent(this, RegistrationActivity::class.java)
        intent.putExtra("UserType",userRole)
        // finish() only marks the activity to close once the current work is done, so the start
        // call below still runs. Because this screen is removed, pressing back on the registration
        // screen does not return here.
        finish()
        // A negative request code makes startActivityForResult behave like startActivity, so
        // onActivityResult is never called for this launch.
        startActivityForResult(intent, -1,null)
    }

    /**
     * Closes the screen when called through the View contract. The effect is the same as the
     * finish call in redirect, but without saving a role or opening another screen.
     */
    override fun finishView() {
        finish()
    }

    /**
     * Returns the injected instance, so injectDependencies must have run before this. Otherwise
     * the lateinit read throws.
     */
    override fun initPresenter(): SelectUserRolePresenter {
        return selectedUserRolePresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    /**
     * Every synthetic view used in initUI and setClicks (the tiles, their images and switches, the
     * toolbar title and the back arrow) is looked up in this layout. Renaming or removing one of
     * them in the XML breaks this class.
     */
    override fun getLayoutResId(): Int {
        return R.layout.select_user_role_layout
    }
}
