/*
 * Collects a mobile number and hands it, trimmed, to the injected presenter when the send-OTP
 * button is tapped. The fragment also carries out the presenter's requests to show progress, show
 * toasts and hide the keyboard. navigateToOtpFragment adds an OtpFragment inside the hosting
 * LoginWithOtpActivity.
 */
package com.valbelix.minda.ui.components.loginWithOtp

import android.widget.Button
import android.widget.EditText

import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.extensions.addFragment
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.fragments.otp.OtpFragment
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress

import javax.inject.Inject

class LoginWithOtpFragment :
    BaseFragment<LoginWithOtpContract.View, LoginWithOtpContract.Presenter>(),
    LoginWithOtpContract.View {

    @Inject
    lateinit var loginWithOtpPresenter: LoginWithOtpPresenter
    /**
     * Progress is lateinit and set in initUI, so showProgress and stopProgress need initUI to have
     * run first.
     */
    private lateinit var progress: Progress

    override fun getLayoutResId(): Int {
        return R.layout.fragment_forgot_password
    }

    override fun initUI() {
        progress = Progress(activity, R.string.please_wait)
        view!!.findViewById<Button>(R.id.btnSendOtp).setOnClickListener {
            loginWithOtpPresenter.validateMobileNumber(
                view!!.findViewById<EditText>(R.id.etMobileNumber).text.toString().trim()
            )
        }
    }

    override fun showProgress() {
        this.progress.show()
    }

    override fun stopProgress() {
        this.progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(activity!!, toast)
    }

    /**
     * The property is lateinit, so injectDependencies must run before this is read.
     */
    override fun initPresenter(): LoginWithOtpPresenter = loginWithOtpPresenter

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(activity!!)
    }

    /**
     * The cast means this only works when the fragment is hosted by LoginWithOtpActivity. The
     * container id comes from the barcode_reader module's resources.
     */
    override fun navigateToOtpFragment() {
        val fragment = OtpFragment()
        (activity as LoginWithOtpActivity).addFragment(
            fragment, com.valbelix.barcode_reader.R.id.content, this, 1
        )
    }
}
