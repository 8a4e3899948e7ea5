/*
 * Declares the upload-order screen's two sides: view callbacks for progress, toasts, the
 * distributor spinner and closing, and presenter actions that fetch users and submit an Order.
 */
package com.valbelix.minda.ui.components.uploadOrder

import com.valbelix.minda.models.Order
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseContract

interface UploadOrderContract {

    interface View: BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun hideKeyboard()
        fun finishView()
        fun showToast(toast: String)
        fun setUsersToSpinner(it: MutableList<User>)
    }

    interface Presenter: BaseContract.Presenter<View> {
        fun getUsers()
        fun uploadOrder(order: Order)
    }

}
