/*
 * Hosts the registration steps as fragments in the R.id.content container, starting with mobile
 * verification. It records the user type in CacheUtils before the first fragment is placed. Back
 * presses are routed by the type of the current fragment, and activity results are passed on to
 * that fragment. The injected presenter reaches the base class through initPresenter, and the
 * presenter's onCreated calls initUI.
 */
package com.valbelix.minda.ui.components.registration

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.MenuItem
import com.valbelix.minda.R
import com.valbelix.minda.events.OnBackEvent
import com.valbelix.minda.extensions.replaceFragment
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.fragments.otp.OtpFragment
import com.valbelix.minda.ui.components.fragments.userBankInfo.UserBankInfoFragment
import com.valbelix.minda.ui.components.fragments.userSignUp.UserSignUpFragment
import com.valbelix.minda.ui.components.fragments.userVerification.UserMobileVerificationFragment
import com.valbelix.minda.ui.components.fragments.userWorkShop.UserWorkShopFragment
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.utils.CacheUtils
import javax.inject.Inject

class RegistrationActivity : BaseActivity<RegistrationContract.View, RegistrationContract.Presenter>(),
    RegistrationContract.View {

    /**
     * Assigned outside this class. While it is null, back presses on the workshop and bank screens
     * only get the default handling.
     */
    var backClick: OnBackEvent? = null

    /**
     * lateinit, so initPresenter throws if it runs before injectDependencies has filled this
     * field.
     */
    @Inject
    lateinit var customRegPresenter : RegistrationPresenter

    override fun initUI() {

        // The !! throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val userType: String? = intent?.extras?.getString("UserType")
        Log.d("RegistrationActivity", "From line 41 userType is : $userType")

        // Stored before the first fragment is placed; empty when the "UserType" extra is absent.
        CacheUtils.userType = userType ?: ""

        // Each listed type sets the same title, and any other or null type leaves the default
        // title.
        when(userType) {
            "DIS" -> supportActionBar?.setTitle(R.string.registration)
            "RET" -> supportActionBar?.setTitle(R.string.registration)
            "CUST" -> supportActionBar?.setTitle(R.string.registration)
            "ASC" -> supportActionBar?.setTitle(R.string.registration)
            "IWS" -> supportActionBar?.setTitle(getString(R.string.registration))
            "DSR" -> supportActionBar?.setTitle(getString(R.string.registration))
        }
        replaceFragment(
            this,
            UserMobileVerificationFragment(),
            R.id.content,
            "UserVerification"
        )
    }

    override fun initPresenter(): RegistrationPresenter {
        return customRegPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun finishView() {
        finish()
    }

    override fun getActivity(): Activity {
        return this
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_customer_reg
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // The up arrow reuses the back logic, and the method still returns whatever super returns.
        if (item.itemId == android.R.id.home) { // Handle the back button click
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Every branch is followed by super.onBackPressed, so the default back handling also runs
     * after each custom step.
     */
    override fun onBackPressed() {

        val currentFragment = supportFragmentManager.findFragmentById(R.id.content)
        if (currentFragment is UserWorkShopFragment) {
            backClick?.onBackClickedInWorkShopFragment()
        } else if (currentFragment is UserBankInfoFragment) {
            backClick?.onBackClickedInBankFragment()
        } else if (currentFragment is OtpFragment) {
            // From the OTP screen, mobile verification is placed back in the container.
            replaceFragment(
                this,
                UserMobileVerificationFragment(),
                R.id.content,
                "UserVerification"
            )
        } else if (currentFragment is UserMobileVerificationFragment) {
           // Leaving the first step opens login and closes this activity.
           startActivity(Intent(this,LogInActivity::class.java))
            finish()
        }else if (currentFragment is UserSignUpFragment) {
            supportActionBar?.hide()
        }
        super.onBackPressed()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Does nothing when the container holds no fragment.
        supportFragmentManager.findFragmentById(R.id.content)?.onActivityResult(
            requestCode, resultCode, data
        )
    }

}
