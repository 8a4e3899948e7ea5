/*
 * Defines the MVP pair for the coupon scan screen. View is what the presenter drives: progress,
 * toasts, clearing fields, filling in a looked-up user, and the coupon result dialogs. Presenter
 * takes the mobile-number lookup, code submission and a location radius check, with the
 * retailer-coupon flag passed as a nullable Boolean. ScanCodeActivity implements View and returns
 * its injected ScanCodePresenter as the Presenter.
 */
package com.valbelix.minda.ui.components.scanCode

import com.valbelix.minda.models.CouponResponse
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseContract

interface ScanCodeContract {
    interface View : BaseContract.View {
        fun finishView()
        fun showProgress()
        fun stopProgress()
        fun showToast(message: String)
        fun showLongToast(message: String)
        fun hideKeyboard()
        fun clearText()
        fun clearCoupon()
        fun initUI()
        fun setMechDetails(user: User)
        fun showRetOrIwsPointsDialog(it: CouponResponse?)
        fun showScratchCard(it: CouponResponse?)
        fun clearMobileNumber()
        fun scanningUnderLocation(isUnderLocation: Boolean)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun fetchMechanicDetails(mobileNum: String, retailerCoupon: Boolean?)
        fun isValidBarcode(
            userType: String,
            barCode: String,
            mobileNo: String,
            isRetailerCoupon: Boolean?
        )

        /**
         * Device coordinates come in as Double, and the mechanic's as nullable Float, matching the
         * fields set in setMechDetails. The View's answer is scanningUnderLocation.
         */
        fun checkLocationUnderRadious(
            longitude: Double,
            latitude: Double,
            mechanicLongitude: Float?,
            mechanicLatitude: Float?
        )
    }
}
