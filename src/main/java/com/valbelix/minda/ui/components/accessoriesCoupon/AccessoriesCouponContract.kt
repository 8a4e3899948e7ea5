/*
 * Declares the view operations the coupon presenter calls, and the one presenter entry point that
 * takes a user type and an entered code.
 */
package com.valbelix.minda.ui.components.accessoriesCoupon

import com.valbelix.minda.ui.base.BaseContract

interface AccessoriesCouponContract {
    interface View: BaseContract.View{
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(message: String)
        fun showLongToast(message: String)
        fun hideKeyboard()
        fun finishView()
    }

    interface Presenter: BaseContract.Presenter<AccessoriesCouponContract.View> {
        fun isValidBarcode(userType:String,barCode : String)
    }
}
