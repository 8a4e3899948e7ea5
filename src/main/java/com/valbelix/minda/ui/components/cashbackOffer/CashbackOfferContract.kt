/*
 * Pairs the cashback screen with its presenter. Presenter calls start loading scheme details and
 * performance counts and send a coupon code. View calls receive those results and handle progress
 * and toasts.
 */
package com.valbelix.minda.ui.components.cashbackOffer

import com.valbelix.minda.models.CashbackPerformanceList
import com.valbelix.minda.models.CouponResponse
import com.valbelix.minda.models.SchemeDetails
import com.valbelix.minda.ui.base.BaseContract

interface CashbackOfferContract {
    interface View : BaseContract.View {

        fun initUI()
        fun showProgress()
        fun showToast(toast: String)
        fun finishView()
        fun stopProgress()
        fun showSchemeDetails(it: List<SchemeDetails>)
        /**
         * Only this list and the coupon response may be null; the scheme list may not.
         */
        fun showCashbackPerformance(it: List<CashbackPerformanceList>?)
        fun processCouponResponse(it: CouponResponse?)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getSchemeDetails()
        fun getPerformanceCounts()
        fun sendCashbackCouponCode(couponCode: String)
    }
}
