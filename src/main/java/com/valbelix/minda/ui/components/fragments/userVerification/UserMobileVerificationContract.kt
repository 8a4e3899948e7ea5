/*
 * Contract for checking a mobile number before OTP. Unlike the forgot-password and OTP-login
 * contracts, every view method here is abstract, so an implementer must define all six.
 */
package com.valbelix.minda.ui.components.fragments.userVerification

import com.valbelix.minda.ui.base.BaseContract

interface UserMobileVerificationContract {

    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun hideKeyboard()
        fun navigateToOtpFragment()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun validateMobileNumber(mobileNo: String)
    }
}
