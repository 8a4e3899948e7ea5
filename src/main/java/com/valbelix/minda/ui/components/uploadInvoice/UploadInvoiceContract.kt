/*
 * Pairs the invoice upload view with a presenter that loads users for the distributor spinner and
 * validates the submitted form.
 */
package com.valbelix.minda.ui.components.uploadInvoice

import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseContract

interface UploadInvoiceContract {

    interface View : BaseContract.View {

        fun initUI()

        fun showProgress()

        fun stopProgress()

        fun finishView()

        fun hideKeyboard()

        /**
         * The default body does nothing, so a view that does not override it drops toasts
         * silently.
         */
        fun showToast(toast: String) {}

        fun setUsersToSpinner(it: List<User>)
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun getUsers()

        fun validateData(disName: String, distributorId: Long, invoiceNo: String, invoiceDate: String, invoiceAmount: String, fileName: String)
    }
}
