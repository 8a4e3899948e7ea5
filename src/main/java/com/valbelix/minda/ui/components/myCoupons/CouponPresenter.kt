/*
 * Loads coupon history through RedemptionUserUseCase and hands it to the view, showing progress
 * while the request runs.
 */
package com.valbelix.minda.ui.components.myCoupons

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.RedemptionUserUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class CouponPresenter @Inject constructor(
        private val redemptionUserUseCase: RedemptionUserUseCase,
        private val context: Context
) : BasePresenter<CouponContract.View>(), CouponContract.Presenter {


    override fun onCreated() {
        // Starts the screen; the view's initUI in turn calls getCouponsHistory.
        view?.initUI()
    }

    override fun getCouponsHistory() {
        // Adding the subscription to disposables lets the base presenter dispose of it; if
        // disposables is null, the safe call skips the whole chain, so no request is made.
        disposables?.add(
                redemptionUserUseCase.fetchCouponsHistory()
                        .applySchedulers()
                        .doOnSubscribe {
                            view?.showProgress()
                        }
                        .doFinally {
                            view?.stopProgress()
                        }
                        .subscribe(
                                { response ->
                                    if (response != null)
                                        view?.getCouponsHistory(response)
                                    else
                                        view?.showToast(context.getString(R.string.something_wrong))
                                },
                                {
                                    view?.showToast(context.getString(R.string.something_wrong))
                                }
                        )
        )
    }
}
