/*
 * Loads the user's complaint ticket history through RedemptionUserUseCase and pushes it to the
 * view. onCreated asks the view to set up its UI. getTicketHistory subscribes to the fetch, shows
 * progress while it runs, passes a non-null result to setTicketHistory and shows a toast on any
 * error.
 */
package com.valbelix.minda.ui.components.ticketHistory

import com.valbelix.minda.domain.RedemptionUserUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.ui.base.BasePresenter

import javax.inject.Inject

class TicketHistoryPresenter
@Inject constructor(val redemptionUserUseCase: RedemptionUserUseCase) : BasePresenter<TicketHistoryContract.View>(),TicketHistoryContract.Presenter{

    override fun onCreated() {
        super.onCreated()
        view?.initUI();
    }

    override fun getTicketHistory(language: String) {
        // If disposables is null, the safe call skips its argument, so the fetch is never
        // subscribed; otherwise the subscription is held there for disposal.
        disposables?.add(
                redemptionUserUseCase.fetchRaiserComplaintHistory(language).applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({ it ->
                            it?.let {
                                view?.setTicketHistory(it)
                            }
                        }, {
                            if(it.message?.contains("401") == true) {
                                view?.showToast("Something went wrong. Please contact support.")
                            }else{
                                view?.showToast("Something went wrong. Please contact support.")
                            }

                        })
        )
    }
}
