/*
 * Loads a user's redemption orders and sends confirmation updates, reporting both through the
 * screen's view interface. Each request is an Rx chain added to disposables. It shows progress
 * when subscribed and hides it in doFinally, whether the request succeeds, fails or is disposed.
 * performAction only asks the view for a dialog; the change is sent only when
 * updatePendingApproval is called.
 */
package com.valbelix.minda.ui.components.redemption

import android.content.Context

import com.valbelix.minda.R
import com.valbelix.minda.domain.RedemptionListUseCase
import com.valbelix.minda.domain.RedemptionUserUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils

import javax.inject.Inject

/**
 * [RedemptionHistoryPresenter] Class, handles the events of the redemption history view.
 */
class RedemptionHistoryPresenter @Inject constructor(
    private val context: Context,
    private val redemptionUseCase: RedemptionListUseCase,
    private val redemptionUserUseCase: RedemptionUserUseCase
) : BasePresenter<RedemptionHistoryContract.View>(),
    RedemptionHistoryContract.Presenter {

    /****
     * [onCreated] of the view to initiate view
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * [getRedemptionHistory] to get list of redemptions
     */
    override fun getRedemptionHistory(user: User) {

        // The request filter is built from the given user, so which orders come back depends on
        // that user.
        val filterObject: FilterObject = AppUtils.getFilterObject(user)

        // Because of the safe call, if disposables is null the chain is never built or subscribed,
        // so no request is sent.
        disposables?.add(
            redemptionUseCase.execute(filterObject)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    processList(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    /**
     * An empty result shows the no-data state instead of giving the adapter an empty list.
     */
    private fun processList(redemptionList: List<RedemptionOrder>) {
        if (redemptionList.isNotEmpty()) {
            view?.setToAdapter(redemptionList)
        } else {
            view?.showNoData()
        }
    }

    /**
     * [performAction] to show the confirmation dialog for a redemption
     */
    override fun performAction(transactionDetails: RedemptionOrder) {
        view?.showConfirmationDialog(transactionDetails);
    }

    /**
     * [updatePendingApproval] to update the pending approval of a redemption
     */
    override fun updatePendingApproval(redemptionOrder: RedemptionOrder) {
        disposables?.add(
            redemptionUserUseCase.updatePendingApproval(redemptionOrder)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    // With code 200 the view calls showUpdatedList. Another code with a message
                    // shows that message and stops. Another code with a null or empty message
                    // shows nothing at all.
                    if (it == null || it.code != 200) {
                        if (!it.message.isNullOrEmpty()) {
                            view?.showToast(it.message!!)
                            return@subscribe
                        }
                    }
                    if (it!=null && it.code == 200) {
                        view?.showUpdatedList()
                    }
                }, {
                    // Any stream error shows the generic something-wrong text, not the error's own
                    // message.
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

}
