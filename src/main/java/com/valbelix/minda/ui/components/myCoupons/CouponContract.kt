/*
 * Defines the coupon screen's view and presenter: the presenter fetches coupon history and drives
 * the view through progress, result and toast callbacks.
 */
package com.valbelix.minda.ui.components.myCoupons

import com.valbelix.minda.models.CouponsHistory
import com.valbelix.minda.ui.base.BaseContract

interface CouponContract {

    interface View : BaseContract.View {

        fun initUI()

        fun getCouponsHistory(couponsHistory: CouponsHistory)

        /**
         * showToast and finishView do nothing unless a view overrides them.
         */
        fun showToast(toast: String) {

        }

        fun finishView() {

        }

        fun showProgress()

        fun stopProgress()

    }

    interface Presenter : BaseContract.Presenter<View> {

        fun getCouponsHistory()
    }
}
