/*
 * Shows the logged-in user's profile, read from CacheUtils.loginUser, with the rows chosen by the
 * user type. The injected ProfilePresenter is handed to the base class, and its onCreated calls
 * initUI. initUI enables the up arrow, fills the rows and wires the update button. Each onResume
 * attaches a swipe listener whose left swipe opens DeleteAccountActivity. The up arrow is handled
 * in onOptionsItemSelected.
 */
package com.valbelix.minda.ui.components.profile

import android.content.Intent
import android.view.MenuItem
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView
import com.valbelix.minda.R
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.deleteAccount.DeleteAccountActivity
import com.valbelix.minda.ui.components.deleteAccount.OnSwipeTouchListener
import com.valbelix.minda.ui.components.updateProfile.UpdateProfileActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import javax.inject.Inject

class ProfileActivity :
    BaseActivity<ProfileContract.View, ProfileContract.Presenter>(),
    ProfileContract.View {

    /**
     * Filled by applicationComponent.inject in injectDependencies; being lateinit, reading it
     * before then throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var profilePresenter: ProfilePresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_profile
    }

    override fun initUI() {
        // The !! throws if the theme provides no action bar; the up arrow it enables is handled in
        // onOptionsItemSelected as android.R.id.home.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // runOnUiThread runs the block at once when already on the main thread, otherwise it posts
        // the block there.
        runOnUiThread {
            setUIBasedOnRole()
        }

        val btnUpdate = findViewById<Button>(R.id.btnUpdate)
        btnUpdate.setOnClickListener {
            Intent(this, UpdateProfileActivity::class.java).apply {
                // A negative request code means no result is delivered back, so this behaves like
                // a plain startActivity.
                startActivityForResult(this, -1, null)
            }
        }
    }

    /**
     * A new listener is built on every resume and replaces the one set on the previous resume.
     */
    override fun onResume() {
        super.onResume()
        /*Swipe Delete Account*/
        val scrollView = findViewById<ScrollView>(R.id.llMain)
        val onSwipeTouchListener = object : OnSwipeTouchListener(this) {
            override fun onSwipeLeft() {
                val intent = Intent(this@ProfileActivity, DeleteAccountActivity::class.java)
                startActivity(intent)
                // Slide animations are used for the move to the delete screen.
                overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
            }
        }
        scrollView.setOnTouchListener(onSwipeTouchListener)
    }

    /**
     * Returns the injected instance, so it relies on injectDependencies having already filled
     * profilePresenter.
     */
    override fun initPresenter(): ProfilePresenter {
        return profilePresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    /**
     * Fills rows according to loginUser.userType, which is read once at each call. Each AppUtils
     * call pairs a row container with its text view and one user field. A type outside the three
     * groups, or a null type, matches no branch, so no row is filled.
     */
    private fun setUIBasedOnRole() {
        val loginUser = CacheUtils.loginUser
        val userType = loginUser.userType

        when (loginUser.userType) {
            "GO", "HO", "RO", "ZO", "APM", "DIST" -> {
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llUserId), findViewById(R.id.tvUserId), loginUser.userId)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llName), findViewById(R.id.tvName), loginUser.username)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llMobileNumber), findViewById(R.id.tvMobileNumber), loginUser.mobileNo1)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llEmail), findViewById(R.id.tvEmail), loginUser.email)
            }
            "ASC", "IWS", "RET", "DIS" -> {
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llName), findViewById(R.id.tvName), loginUser.username)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llMobileNumber), findViewById(R.id.tvMobileNumber), loginUser.mobileNo1)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llWhatsappNo), findViewById(R.id.tvWhatsappNo_), loginUser.mobileNo2)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llDOB), findViewById(R.id.tvDob), loginUser.dob)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llEmail), findViewById(R.id.tvEmail), loginUser.email)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llIdCardType), findViewById(R.id.tvIdCardType), loginUser.cardType)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llIdCardNo), findViewById(R.id.tvIdCardNo), loginUser.cardNo)

                // Picks the captions for the type. For example "ASC" sets the ASC name, owner name
                // and segment captions. "RET" falls to else, so only tvUserTypeName changes and
                // tvShopName and tvShopSegment keep the text from the layout.
                when (userType) {
                    "ASC" -> {
                        findViewById<TextView>(R.id.tvUserTypeName).text = getString(R.string.asc_name)
                        findViewById<TextView>(R.id.tvShopName).text = getString(R.string.asc_owner_name)
                        findViewById<TextView>(R.id.tvShopSegment).text = getString(R.string.shop_segment_1)
                    }
                    "DIS" -> {
                        findViewById<TextView>(R.id.tvUserTypeName).text = getString(R.string.retailer_name)
                        findViewById<TextView>(R.id.tvShopName).text = getString(R.string.shop_name)
                        findViewById<TextView>(R.id.tvShopSegment).text = getString(R.string.shop_segment_1)
                    }
                    "IWS" -> {
                        findViewById<TextView>(R.id.tvUserTypeName).text = getString(R.string.iws_name_one)
                        findViewById<TextView>(R.id.tvShopName).text = getString(R.string.shop_name)
                        findViewById<TextView>(R.id.tvShopSegment).text = getString(R.string.shop_segment_1)
                    }
                    else -> {
                        findViewById<TextView>(R.id.tvUserTypeName).text = getString(R.string.mechanic_name)
                    }
                }
                // Company name and segment fill the garage rows whichever caption was chosen
                // above.
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llGarageName), findViewById(R.id.tvGarageName), loginUser.companyName)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llGarageSegment), findViewById(R.id.tvGarageSegment), loginUser.companySegment)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llAddress1), findViewById(R.id.tvAddress1), loginUser.address1)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llAddress2), findViewById(R.id.tvAddress2), loginUser.address2)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llState), findViewById(R.id.tvState), loginUser.stateName)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llDistrict), findViewById(R.id.tvDistrict), loginUser.districtName)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llCity), findViewById(R.id.tvCity), loginUser.cityName)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llPincode), findViewById(R.id.tvPinCode), loginUser.pincode)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llBankName), findViewById(R.id.tvBankName), loginUser.bankName)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llAccountNo), findViewById(R.id.tvAccountNo), loginUser.accountNo)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llAccountHolder), findViewById(R.id.tvAccountHolderName), loginUser.accountHolderName)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llIFSC), findViewById(R.id.tvifsc), loginUser.ifscCode)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llPanNo), findViewById(R.id.tvPanNo), loginUser.panNo)
            }
            "CUST" -> {
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llName), findViewById(R.id.tvName), loginUser.username)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llMobileNumber), findViewById(R.id.tvMobileNumber), loginUser.mobileNo1)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llAddress1), findViewById(R.id.tvAddress1), loginUser.address1)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llAddress2), findViewById(R.id.tvAddress2), loginUser.address2)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llState), findViewById(R.id.tvState), loginUser.stateName)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llDistrict), findViewById(R.id.tvDistrict), loginUser.districtName)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llCity), findViewById(R.id.tvCity), loginUser.cityName)
                AppUtils.checkNullAndSetTextAndSetVisible(findViewById(R.id.llPincode), findViewById(R.id.tvPinCode), loginUser.pincode)
            }
        }
    }

    /**
     * The up arrow is routed through onBackPressedDispatcher, so any registered back callbacks
     * run. The superclass still gets the item afterwards, and its result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
