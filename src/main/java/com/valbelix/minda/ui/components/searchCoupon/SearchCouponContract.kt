/*
 * Defines how the coupon search screen and its presenter talk to each other. The view exposes UI
 * operations, and the presenter exposes one entry point that takes the entered barcode text.
 */
package com.valbelix.minda.ui.components.searchCoupon

import com.valbelix.minda.models.SearchCoupon
import com.valbelix.minda.ui.base.BaseContract

interface SearchCouponContract {
    interface View : BaseContract.View {
        fun initUI()
        fun finishView()
        fun hideKeyboard()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast:String)
        fun setCouponUI(coupon:SearchCoupon)
        fun clearUI()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun processCoupon(barcode: String)
    }
}
