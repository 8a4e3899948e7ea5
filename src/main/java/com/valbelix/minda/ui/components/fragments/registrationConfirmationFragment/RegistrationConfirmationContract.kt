/*
 * Declares the view and presenter interfaces for the registration confirmation screen; finish has
 * an empty default body, so implementers may leave it out.
 */
package com.valbelix.minda.ui.components.fragments.registrationConfirmationFragment

import com.valbelix.minda.ui.base.BaseContract

interface RegistrationConfirmationContract {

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
