/*
 * Defines both sides of the change-password screen: the presenter validates the three entered
 * passwords, and the view exposes the UI actions the presenter triggers.
 */
package com.valbelix.minda.ui.components.changePassword

import com.valbelix.minda.ui.base.BaseContract

interface ChangePasswordContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun hideKeyboard()
        fun showToast(toast: String)
        fun finishView()
        fun navigateToHomeScreen()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun validateData(currentPassword: String, newPassword: String, confirmPassword: String)
    }
}
