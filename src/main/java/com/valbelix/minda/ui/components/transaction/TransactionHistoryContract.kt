/*
 * Defines the calls between the transaction-history screen and its presenter: the presenter loads
 * a user's history, and the view shows progress, messages, the list or an empty state.
 */
package com.valbelix.minda.ui.components.transaction

import com.valbelix.minda.models.TransactionHistory
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseContract

interface TransactionHistoryContract {

    interface View : BaseContract.View {

        fun initUI()

        fun finishView()

        fun showProgress()

        fun stopProgress()

        fun showNoData()

        fun showToast(toast : String)

        fun setToAdapter(transactionList: List<TransactionHistory>)

    }

    interface Presenter : BaseContract.Presenter<View> {

        /**
         * Loads the history for the given user.
         */
        fun getTransactionHistory(user : User)
    }
}
