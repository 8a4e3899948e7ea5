/*
 * Defines the view and presenter pair for the bank-update screen: the presenter takes the raw form
 * values through validateData and answers through the View's progress, toast, keyboard and
 * navigation calls.
 */
package com.valbelix.minda.ui.components.bankInfoUpdate

import com.valbelix.minda.ui.base.BaseContract

interface BankInfoUpdateContract {
    interface View : BaseContract.View {
        fun initUI()
        fun finishView()
        fun hideKeyboard()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun showHomeScreen()
    }

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * All values arrive as display text: accountType is the spinner item and chequeBookPhoto
         * is the label text.
         */
        fun validateData(
            bankName: String,
            accountHolderName: String,
            accountNumber: String,
            accountType: String,
            ifscCode: String,
            panNo: String,
            chequeBookPhoto: String
        )
    }
}
