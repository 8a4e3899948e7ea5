/*
 * Screen where the user enters a UPI ID, verifies it, then submits it, with UpiInfoPresenter
 * driving the flow. The presenter calls initUI from onCreated. initUI builds the progress dialog
 * and wires both buttons to pass the field's text to verifyUpiId and submitUpiId. After a
 * successful verify, makeButtonVisible locks the field and swaps the verify button for submit. A
 * successful submit opens HomeActivity and closes this screen.
 */
package com.valbelix.minda.ui.components.upiInfoUpdate

import android.content.Intent
import android.view.MenuItem
import android.view.View

import androidx.core.content.ContextCompat

import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress

import kotlinx.android.synthetic.main.activity_upi_info_update.*

import javax.inject.Inject

class UpiInfoUpdateActivity : BaseActivity<UpiInfoUpdateContract.View, UpiInfoUpdateContract.Presenter>(),
    UpiInfoUpdateContract.View {

    override fun getLayoutResId() = R.layout.activity_upi_info_update

    @Inject
    lateinit var upiInfoPresenter: UpiInfoPresenter
    /**
     * Created in initUI; calling showProgress or stopProgress before then throws, because the
     * property is lateinit.
     */
    lateinit var progress: Progress
    private var loginUser = User()

    override fun initPresenter() = upiInfoPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        loginUser = CacheUtils.loginUser
        progress = Progress(this, R.string.please_wait)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        btnUpiVerify.setOnClickListener {
            upiInfoPresenter.verifyUpiId(etUpiIdName.text.toString())
        }
        btnUpiSubmit.setOnClickListener {
            upiInfoPresenter.submitUpiId(etUpiIdName.text.toString())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts as back, and super still runs for every item.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun finishView() {
        finish()
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun showHomeScreen() {
        val intent = Intent(this@UpiInfoUpdateActivity, HomeActivity::class.java)
        // A negative request code makes this behave like startActivity, so no result comes back.
        startActivityForResult(intent, -1, null)
        finishView()
    }

    override fun makeButtonVisible(entityUid: String) {
        // Disabling the field keeps the verified ID from being edited before it is submitted.
        etUpiIdName.isClickable = false
        etUpiIdName.isEnabled = false
        btnUpiSubmit.visibility = View.VISIBLE
        btnUpiVerify.visibility = View.GONE
        et_note_upi_verify.visibility = View.GONE
        etValidOrInvalid.visibility = View.VISIBLE
        etValidOrInvalid.text = getString(R.string.valid_upi_id)
        etValidOrInvalid.setTextColor(ContextCompat.getColor(this, R.color.green_background))

        ivValidOrNotIcon.visibility = View.VISIBLE
        ivValidOrNotIcon.setImageResource(R.drawable.valid_icon)
        et_userNameFromUpi.setVisible(true)
        // Shows the entityUid returned by verification in the user-name view.
        et_userNameFromUpi.text = entityUid
    }

    /**
     * The verify button stays visible and the field stays editable, so the user can change the ID
     * and verify again.
     */
    override fun invalidVisible() {
        etValidOrInvalid.visibility = View.VISIBLE
        ivValidOrNotIcon.visibility = View.VISIBLE
        etValidOrInvalid.text = "Invalid UPI ID"
    }

    override fun alreadyRegisteredUPIID() {
        etValidOrInvalid.visibility = View.VISIBLE
        ivValidOrNotIcon.visibility = View.VISIBLE
        etValidOrInvalid.text = "Already Registered"
    }
}
