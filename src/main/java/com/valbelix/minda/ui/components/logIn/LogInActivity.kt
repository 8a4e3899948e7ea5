/*
 * Runs the login screen: initUI hides the action bar, asks for mandatory runtime permissions on
 * Android M and above, and pre-fills the username from the Paper "creds" record. It then jumps to
 * HomeActivity at once if PrefUtil reports an earlier login. A login tap hands the trimmed fields
 * and a device id to the presenter, which answers through the View callbacks below for progress,
 * field errors and navigation. Every onResume asks the presenter for the app version, and the
 * presenter can answer with redirectToPlayStore. The other controls open role selection,
 * forgot-password and OTP login.
 */
package com.valbelix.minda.ui.components.logIn

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.esotericsoftware.minlog.Log
import com.valbelix.minda.R
import com.valbelix.minda.models.Creds
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.changePassword.ChangePasswordActivity
import com.valbelix.minda.ui.components.forgotPassword.ForgotPasswordActivity
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.loginWithOtp.LoginWithOtpActivity
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.ui.components.selectUserRole.SelectUserRoleActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.PermissionUtils
import com.valbelix.minda.utils.PrefUtil
import com.valbelix.minda.utils.Progress
import io.paperdb.Paper
import kotlinx.android.synthetic.main.activity_login.*
import javax.inject.Inject

class LogInActivity : BaseActivity<LogInContract.View, LogInContract.Presenter>(), LogInContract.View {

    @Inject
    lateinit var logInPresenter: LogInPresenter

    private lateinit var progress: Progress

    /**
     * Returns the injected field, so injectDependencies must have run first, or the lateinit
     * access throws UninitializedPropertyAccessException.
     */
    override fun initPresenter(): LogInPresenter {
        return logInPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    override fun initUI() {

        supportActionBar!!.hide()
        // showProgress and stopProgress use this lateinit field, so neither may be called before
        // initUI has run.
        progress = Progress(this, R.string.please_wait)
        //Take Runtime permissions for Android M
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PermissionUtils(this).requestForAllMandatoryPermissions()
            } catch (e:Exception){

            }
        }

        //If Creds exist for the user, then load the user id already; no password is kept.
        val creds = Paper.book().read<Creds>("creds")
        // Only the username (alpha) is restored. A missing record or an empty alpha leaves the
        // field untouched.
        if (creds != null && !creds.alpha.isNullOrEmpty()) {
            etUserName.setText(creds.alpha)
        }

        //Skip to next page if this user has already logged in once. No need for them to login each time.
        checkIfLoggedIn()
        //Read the selected language
        val selLang = Paper.book().read<String>("User Language", "")

        btnLogin.setOnClickListener {
            // Both fields are trimmed, so a password made only of spaces reaches the presenter as
            // an empty string. This button always sends isRemember as false.
            val userName = etUserName.text.toString().trim()
            val password = etPassword.text.toString().trim()
            presenter?.onLoginClicked(
                userName,
                password,
                false,
                getDeviceId(this)
            )
        }

        btnCreateNewAcc.setOnClickListener {
            val intent = Intent(this, SelectUserRoleActivity::class.java)
            startActivity(intent)
        }

        tvForgotPassword.setOnClickListener {
            val intent = Intent(this, ForgotPasswordActivity::class.java)
            startActivityForResult(intent, Activity.RESULT_OK)
        }

        ivPasswordToggle.setOnClickListener {
            showHidePassword(it)
        }
        tvLoginWithOTP.setOnClickListener {
           val intent = Intent(this, LoginWithOtpActivity::class.java)
            startActivityForResult(intent, Activity.RESULT_OK)
        }

    }

    /**
     * On Android 10 (Q) and above this always returns ANDROID_ID. Below Q it returns the telephony
     * device id only when READ_PHONE_STATE is granted and the id is non-null. For example, Android
     * 9 without that permission falls back to ANDROID_ID.
     */
    fun getDeviceId(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } else {
            val mTelephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            if (PermissionUtils.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE) && mTelephony.deviceId != null) {
                mTelephony.deviceId
            } else {
                Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            }
        }
    }

    // Method to show/hide password
    private fun showHidePassword(view: View) {
        if (view.id == R.id.ivPasswordToggle) {
            // The next state is chosen from the current one: a masked field switches to
            // HideReturnsTransformationMethod, which shows plain text, and gets the visible icon.
            // Any other state is masked again.
            if (etPassword.transformationMethod == PasswordTransformationMethod.getInstance()) {
                (view as ImageView).setImageResource(R.drawable.password_visibility)

                //Show Password
                etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
                // Moves the cursor back to the end of the text after the transformation change.
                etPassword.setSelection(etPassword.text.length)

            } else {

                (view as ImageView).setImageResource(R.drawable.password_visibility_off)
                //Hide Password
                etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
                etPassword.setSelection(etPassword.text.length)
            }
        }
    }

    //If this user logged in before, then navigate to Home page.
    private fun checkIfLoggedIn() {
        // This runs inside initUI after the username pre-fill, so a stored logged-in flag opens
        // HomeActivity right away. This activity is not finished and stays beneath it.
        if (PrefUtil(this).getIsLoggedIn()) {
            navigateToHome()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back closes this activity and all activities below it in the task, and the event is
        // still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishAffinity()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun getActivity() = this

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }


    override fun finishView() {
        finish()
    }

    override fun errorEnterUserName() {
        etUserName.error = getString(R.string.enter_username)
        etUserName.requestFocus()
    }

    override fun errorEnterPassword() {
        etPassword.error = getString(R.string.enter_password)
        etPassword.requestFocus()
    }

    /**
     * Each option cancels the dialog and opens registration with its own code: customer gives
     * CUST, retailer DIS, mechanic RET, then ASC, IWS and DSR.
     */
    private fun showAlertDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dilog_select_user, null)
        dialogBuilder.setView(dialogLayout)
        val alertDialog = dialogBuilder.create()
        dialogLayout.findViewById<TextView>(R.id.tvCustomer).setOnClickListener {
            alertDialog.cancel()
            openRegistrationActivity("CUST")
        }
        dialogLayout.findViewById<TextView>(R.id.tvRetailer).setOnClickListener {
            alertDialog.cancel()
            openRegistrationActivity("DIS")
        }
        dialogLayout.findViewById<TextView>(R.id.tvMechanic).setOnClickListener {
            alertDialog.cancel()
            openRegistrationActivity("RET")
        }
        dialogLayout.findViewById<TextView>(R.id.tvASC).setOnClickListener {
            alertDialog.cancel()
            openRegistrationActivity("ASC")
        }
        dialogLayout.findViewById<TextView>(R.id.tv_iws).setOnClickListener {
            alertDialog.cancel()
            openRegistrationActivity("IWS")
        }
        dialogLayout.findViewById<TextView>(R.id.tv_dsr).setOnClickListener {
            alertDialog.cancel()
            openRegistrationActivity("DSR")
        }
        alertDialog.show()
    }
    private fun openRegistrationActivity(type: String) {
        // Cached user details are cleared before registration starts, and the chosen code travels
        // as the "UserType" extra.
        CacheUtils.clearUserDetails()
        Log.debug("type $type")
        val intent = Intent(this, RegistrationActivity::class.java)
        intent.putExtra("UserType", type)
        startActivityForResult(intent, Activity.RESULT_OK)
    }

    override fun onResume() {
        // The version check runs every time the screen returns to the foreground, including on
        // return from the other screens. Called from the main thread, runOnUiThread executes the
        // block immediately.
        runOnUiThread {
            logInPresenter.getAppVersion()
        }
        super.onResume()

    }

    override fun navigateToHome() {
        val intent = Intent(this, HomeActivity::class.java)
        startActivityForResult(intent, Activity.RESULT_OK)
    }

    override fun redirectToPlayStore() {
        AppUtils.redirectToPlayStore(this)
    }

    /**
     * Unlike navigateToHome, this also finishes the login screen, so going back from
     * change-password does not return here.
     */
    override fun navigateToChangePassword() {
        val intent = Intent(this, ChangePasswordActivity::class.java)
        startActivityForResult(intent, Activity.RESULT_OK)
        finish()
    }
}
