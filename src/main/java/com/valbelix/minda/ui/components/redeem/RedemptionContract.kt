/*
 * Declares the redemption screen's contract: the presenter loads coupons, UPI charges and pending
 * approvals and validates redemption input, and it answers through the view's callbacks for
 * spinners, adapters, dialogs, toasts and navigation to bank or UPI details.
 */
package com.valbelix.minda.ui.components.redeem

import android.app.Activity
import com.valbelix.minda.domain.UPICharges
import com.valbelix.minda.models.RedemptionCouponMaster
import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.models.Status
import com.valbelix.minda.ui.base.BaseContract

interface RedemptionContract {

    interface View : BaseContract.View {
        fun clearText(it: Status)
        fun finishView()
        fun hideKeyboard()
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun getActivity(): Activity?
        fun showToast(toast: String)
        fun showLongToast(toast: String)
        fun showNotConfirmedDialog()
        fun setCouponToSpinner(firstCoupon: ArrayList<RedemptionCouponMaster>)
        fun setAdapter(it: List<UPICharges>)
        fun showConfirmationDialog(pendingApprovals: List<RedemptionOrder>)
        fun navigateToUpdateBankDetails()
        fun navigateToUpdateUpiId()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getCouponList()
        /**
         * Takes raw strings for points and amount plus one flag per redemption mode, so parsing
         * and the choice among cash, coupon and cash redemption are left to the implementation.
         */
        fun validateData(
            points: String,
            redeemAmount: String,
            cashChecked: Boolean,
            couponChecked: Boolean,
            cashRedemptionChecked: Boolean,
            redemptionCouponMaster: RedemptionCouponMaster,
            email: String
        )

        fun fetchPendingApproval(screen: String)
        fun updatePendingApproval(redemptionOrder: RedemptionOrder)
        fun upiCharges()
    }
}
