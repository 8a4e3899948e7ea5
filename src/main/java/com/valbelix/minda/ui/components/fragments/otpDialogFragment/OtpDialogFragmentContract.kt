/*
 * Declares the view and presenter interfaces that bind OtpDialogFragment to its presenter; finish
 * has an empty default body, so implementers need not override it.
 */
package com.valbelix.minda.ui.components.fragments.otpDialogFragment

import com.valbelix.minda.ui.base.BaseContract

interface OtpDialogFragmentContract {

    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun hideKeyboard()

        fun finish() {

        }
    }

    interface Presenter : BaseContract.Presenter<View> {
    }
}
