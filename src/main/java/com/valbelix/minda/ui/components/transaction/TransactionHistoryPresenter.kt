/*
 * Loads a user's transaction history through the use case and passes the result to the view. A
 * non-empty list goes to the adapter, an empty one shows the no-data state, and any error shows a
 * generic toast. Progress is shown on subscribe and stopped once the call succeeds, fails or is
 * disposed. The view's initUI runs as soon as the presenter is created.
 */
package com.valbelix.minda.ui.components.transaction

import android.content.Context

import com.valbelix.minda.R
import com.valbelix.minda.domain.TransactionHistoryUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.TransactionHistory
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils

import javax.inject.Inject

class TransactionHistoryPresenter @Inject constructor(
    private val context: Context,
    private val transactionUseCase: TransactionHistoryUseCase
) : BasePresenter<TransactionHistoryContract.View>(), TransactionHistoryContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getTransactionHistory(user: User) {
        val filterObject = AppUtils.getFilterObject(user)
        // If disposables is null, the safe call skips this whole argument, so no request starts.
        disposables?.add(
            transactionUseCase.execute(filterObject)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    processList(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    private fun processList(transactionList: List<TransactionHistory>) {
        if (transactionList.isNotEmpty()) view?.setToAdapter(transactionList)
        else view?.showNoData()
    }
}
