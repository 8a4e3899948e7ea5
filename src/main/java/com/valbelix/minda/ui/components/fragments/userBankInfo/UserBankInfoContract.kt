/*
 * Defines the two sides of the bank-details screen. The View exposes progress, toast, keyboard,
 * popup, navigation and close actions for a presenter to trigger, and the Presenter receives the
 * whole form in one validateData call.
 */
package com.valbelix.minda.ui.components.fragments.userBankInfo

import android.widget.LinearLayout

import com.valbelix.minda.ui.base.BaseContract

interface UserBankInfoContract {
    interface View: BaseContract.View{
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun hideKeyboard()
        fun showPopUp(msg: String)
        fun navigateToNextFragment()
        fun closeAllActivity()
    }
    interface Presenter: BaseContract.Presenter<View>{
        /**
         * Takes the raw field strings plus two flags, the terms checkbox state and a validate
         * flag, and also the cheque-book row view itself, not just its text.
         */
        fun validateData(
            bankName: String,
            accountHolderName: String,
            accountNumber: String,
            accountType: String,
            ifscCode: String,
            panNo: String,
            chequeBookPhoto: String,
            cbChecked: Boolean,
            validate: Boolean,
            llChequeBook: LinearLayout
        )
    }

}
