/*
 * Hosts the change-password screen. The submit button reads the three trimmed fields and passes
 * them to the injected presenter. The presenter then drives this activity through the View
 * methods: it shows and hides progress, shows toasts and hides the keyboard, and on success it
 * launches the home screen and finishes.
 */
package com.valbelix.minda.ui.components.changePassword

import android.content.Intent
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import com.valbelix.minda.R
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import javax.inject.Inject

class ChangePasswordActivity :
    BaseActivity<ChangePasswordContract.View, ChangePasswordContract.Presenter>(),
    ChangePasswordContract.View {

    /**
     * Filled by applicationComponent.inject in injectDependencies. initPresenter returns this
     * field, so reading it before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var changePasswordPresenter: ChangePasswordPresenter

    /**
     * Created in initUI, which the presenter calls from onCreated, so showProgress and
     * stopProgress depend on initUI having run first.
     */
    private lateinit var progress: Progress

    /**
     * The toolbar up arrow is handled as back; super is still called for every item and its value
     * is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initUI() {
        // The !! throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        progress = Progress(this, R.string.please_wait)

        // Fields are trimmed before validation, so input of only spaces counts as empty and
        // surrounding spaces never reach the password.
        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            val currentPassword = findViewById<EditText>(R.id.etCurrentPassword).text.toString().trim()
            val newPassword = findViewById<EditText>(R.id.etNewPassword).text.toString().trim()
            val confirmPassword = findViewById<EditText>(R.id.etConfrimPassword).text.toString().trim()
            changePasswordPresenter.validateData(currentPassword, newPassword, confirmPassword)

        }
    }

    override fun getLayoutResId() = R.layout.activity_change_password

    override fun initPresenter() = changePasswordPresenter

    override fun injectDependencies() = applicationComponent.inject(this)

    override fun finishView() {
        finish()
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    override fun showProgress() = progress.show()

    override fun stopProgress() = progress.dismiss()

    override fun showToast(toast: String) = AppUtils.showToast(this, toast)

    override fun navigateToHomeScreen() {
        val intent = Intent(this, HomeActivity::class.java)
        // A negative request code means no result is delivered to onActivityResult, so this
        // behaves like a plain start; the presenter calls finishView right after.
        startActivityForResult(intent, -1, null)
    }
}
