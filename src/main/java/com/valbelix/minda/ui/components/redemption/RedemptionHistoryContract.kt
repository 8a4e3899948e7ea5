/*
 * Defines what the redemption history screen and its presenter must do. The presenter loads orders
 * for a User and shows them through setToAdapter or showNoData. Confirming an order takes two
 * calls: performAction asks for a dialog, and updatePendingApproval sends the change.
 */
package com.valbelix.minda.ui.components.redemption

import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseContract

interface RedemptionHistoryContract {

    interface View : BaseContract.View {
        fun initUI()
        fun setToAdapter(redemptionList: List<RedemptionOrder>)

        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun showNoData()
        fun showUpdatedList()
        fun showConfirmationDialog(transactionDetails: RedemptionOrder)
        fun finishView()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getRedemptionHistory(user: User)
        fun performAction(transactionDetails: RedemptionOrder)
        fun updatePendingApproval(redemptionOrder: RedemptionOrder)
    }
}
