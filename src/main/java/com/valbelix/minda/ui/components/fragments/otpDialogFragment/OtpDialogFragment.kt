/*
 * Shows a screen with a single proceed button that hides its own content and stacks an OtpFragment
 * onto the hosting RegistrationActivity. The injected presenter is handed to the base fragment
 * through initPresenter, and the presenter's onCreated calls back into initUI, so the progress
 * dialog and click listener exist only after that callback. Progress and toast calls are the view
 * side of the contract the presenter drives.
 */
package com.valbelix.minda.ui.components.fragments.otpDialogFragment

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.valbelix.barcode_reader.R.id.content
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.extensions.addFragment
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.extensions.toast
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.fragments.otp.OtpFragment
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import kotlinx.android.synthetic.main.otp_dialog_layout.*
import javax.inject.Inject

class OtpDialogFragment : BaseFragment<OtpDialogFragmentContract.View, OtpDialogFragmentContract.Presenter>(), OtpDialogFragmentContract.View {
    /**
     * Set only in initUI; showProgress or stopProgress before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progress: Progress

    @Inject
    lateinit var otpDialogFragmentPresenter: OtpDialogFragmentPresenter

    override fun initUI() {
        // The host activity must be an AppCompatActivity with a support action bar, or the cast or
        // the !! throws.
        progress = Progress(activity as Context, R.string.please_wait)
        (activity as AppCompatActivity).supportActionBar!!.hide()
        btnProceed.setOnClickListener {
            navigateToOtpFragment()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.otp_dialog_layout
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        activity?.toast(toast)
    }

    private var otpCount = 0

    override fun initPresenter(): OtpDialogFragmentPresenter {
        return otpDialogFragmentPresenter
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent
            .inject(this)
    }


    /**
     * Throws if the fragment is no longer attached to an activity.
     */
    override fun hideKeyboard() {
        AppUtils.hideKeyboard(activity!!)
    }

    /**
     * Dismisses the progress dialog before the host activity is finished, and skips the finish
     * when the fragment is detached.
     */
    override fun finish() {
        stopProgress()
        activity?.finish()
    }

    /**
     * Hides the layout and disables the button before adding OtpFragment, so a second tap cannot
     * add another one; the host must be a RegistrationActivity or the cast throws.
     */
    fun navigateToOtpFragment() {
        clParent.setVisible(false)
        btnProceed.isEnabled = false
        (activity as RegistrationActivity).addFragment(OtpFragment(), content, this, 2)
    }
}
