/*
 * Loads the club tier list from the use case and drives the view with it, showing progress while
 * the request runs.
 */
package com.valbelix.minda.ui.components.redemptionMode

import android.content.Context

import com.valbelix.minda.R
import com.valbelix.minda.domain.RedemptionUserUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.ui.base.BasePresenter

import javax.inject.Inject

class RedemptionModePresenter @Inject constructor(
        private val context: Context,
        private val redemptionUserUseCase: RedemptionUserUseCase
) : BasePresenter<RedemptionModeContract.View>(), RedemptionModeContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // The view's initUI in turn calls clubInfo, so creation starts the load.
        view?.initUI()
    }

    override fun clubInfo() {
        // Progress is shown on subscribe and dismissed in doFinally, which runs after success,
        // error or disposal. Errors show only a generic message.
        disposables?.add(
                redemptionUserUseCase.getListOfClubInfo()
                        .applySchedulers()
                        .doOnSubscribe {
                            view?.showProgress()
                        }.doFinally {
                            view?.stopProgress()
                        }.subscribe({
                            view?.setAdapter(it)
                        }, {
                            view?.showToast(context.getString(R.string.something_wrong))
                        })
        )

    }

}
