/*
 * Validates a coupon code and loads scheme details and performance counts through the use case,
 * passing each result to the view. Every request goes through applySchedulers, shows progress when
 * subscribed and hides it in doFinally. Each subscription is added to disposables; if that is
 * null, the safe call skips the whole argument, so no request is made. Any error becomes one
 * generic toast.
 */
package com.valbelix.minda.ui.components.cashbackOffer

import android.content.Context
import android.util.Log
import com.valbelix.minda.R
import com.valbelix.minda.domain.CashbackPerformanceUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.CouponData
import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class CashbackOfferPresenter @Inject constructor(
    private val context: Context,
    private val cashbackPerformanceUseCase: CashbackPerformanceUseCase
) : BasePresenter<CashbackOfferContract.View>(), CashbackOfferContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // Runs after the base class's onCreated, so the view sets up its UI once the presenter is
        // created.
        view?.initUI()
    }

    override fun sendCashbackCouponCode(couponCode: String) {
        // The empty check comes first so it gets its own message; "12345" fails the length check
        // instead. Any 12-character string passes, since digits are never checked.
        if (couponCode.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_12_digt_coupon))
            return
        } else if (couponCode.length != 12) {
            view?.showToast(context.getString(R.string.enter_valid_12_digt_coupon))
            return
        }

        val couponData = CouponData()
        couponData.coupon = couponCode

        // doFinally also runs on error or disposal, so progress never stays visible.
        disposables?.add(
            cashbackPerformanceUseCase.sendCashbackCouponCode(couponData)
                .applySchedulers()
                .doOnSubscribe({ view?.showProgress() })
                .doFinally({ view?.stopProgress() })
                .subscribe({ response ->
                    view?.processCouponResponse(response)
                },
                    {
                        // The error's details are dropped; the user sees only the generic message.
                        view?.showToast(context.getString(R.string.something_wrong))
                    })
        )
    }

    override fun getSchemeDetails() {
        disposables?.add(
            cashbackPerformanceUseCase.getSchemeDetails()
                .applySchedulers()
                .doOnSubscribe({ view?.showProgress() })
                .doFinally({ view?.stopProgress() })
                .subscribe({
                        // The loaded details go to the view unchanged.
                        view?.showSchemeDetails(it)
                    Log.d("CashBackoffer", "From line 49 it is : " + it)
                },
                    {
                        view?.showToast(context.getString(R.string.something_wrong))
                    })
        )
    }

    override fun getPerformanceCounts() {
        disposables?.add(
            cashbackPerformanceUseCase.getPerformanceDetails()
                .applySchedulers()
                .doOnSubscribe({ view?.showProgress() })
                .doFinally({ view?.stopProgress() })
                .subscribe({
                    Log.d("CashBackOffer", "From line 61 it is : " + it)
                    view?.showCashbackPerformance(it)
                },
                    {
                        view?.showToast(context.getString(R.string.something_wrong))
                    })
        )
    }

}
