package com.valbelix.minda.ui.components.forgotPassword

import com.valbelix.minda.ui.base.BaseContract

interface ForgotPasswordContract {

    /**
     * Every member except initUI has an empty default, so the host activity overrides only initUI.
     */
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress() {}
        fun stopProgress() {}
        fun showToast(toast: String) {}
        fun hideKeyboard() {}
        fun navigateToOtpFragment() {}
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun validateMobileNumber(mobileNo: String)
    }
}
