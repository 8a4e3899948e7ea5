/*
 * Lets a user enter a mobile number and passes it to the injected presenter for validation.
 * injectDependencies fills the lateinit presenter from the App's application component, so it must
 * run before initPresenter returns it. initUI then creates the progress dialog and wires the send
 * button. The presenter drives the rest through the view callbacks, ending in
 * navigateToOtpFragment.
 */
package com.valbelix.minda.ui.components.forgotPassword

import android.content.Context
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.extensions.addFragment
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.fragments.otp.OtpFragment
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import io.paperdb.Paper
import kotlinx.android.synthetic.main.fragment_forgot_password.*
import javax.inject.Inject

class ForgotPasswordFragment : BaseFragment<ForgotPasswordContract.View, ForgotPasswordContract.Presenter>(),
        ForgotPasswordContract.View {

    @Inject
    lateinit var forgotPasswordPresenter: ForgotPasswordPresenter

    override fun initPresenter(): ForgotPasswordPresenter {
        return forgotPasswordPresenter
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun getLayoutResId()= R.layout.fragment_forgot_password

    private lateinit var progress: Progress

    /**
     * progress is assigned only here, so calling showProgress or stopProgress before initUI throws
     * for an uninitialised lateinit.
     */
    override fun initUI() {
        progress = Progress(activity as Context, R.string.please_wait)
        val language = Paper.book().read<String>("User Language")
        btnSendOtp.setOnClickListener {
            // Surrounding whitespace is trimmed before the number is sent; the presenter decides
            // what counts as valid.
            forgotPasswordPresenter.validateMobileNumber(etMobileNumber.text.toString().trim())
        }
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(activity!!, toast)
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(activity!!)
    }

    /**
     * The host activity must be a ForgotPasswordActivity, otherwise the cast throws.
     */
    override fun navigateToOtpFragment() {
        val otpFragment = OtpFragment()
        (activity as ForgotPasswordActivity).addFragment(otpFragment, com.valbelix.barcode_reader.R.id.content, this, 1)
    }
}
