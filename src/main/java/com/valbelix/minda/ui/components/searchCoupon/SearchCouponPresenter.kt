/*
 * Validates a typed or scanned coupon barcode, runs the search use case on it, and drives the view
 * through progress, result and error callbacks. The path is processCoupon, then searchCoupon, then
 * processData. The Rx subscription is kept in the base class disposables.
 */
package com.valbelix.minda.ui.components.searchCoupon

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.SearchCouponUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.SearchCoupon
import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class SearchCouponPresenter @Inject constructor(
    private val context: Context,
    private var searchCouponUseCase: SearchCouponUseCase
) : BasePresenter<SearchCouponContract.View>(),
    SearchCouponContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun processCoupon(barcode: String) {
        if (barcode.isEmpty()) {
            view?.showToast(context.getString(R.string.error_barcode))
            return
        }
        // Only 12 or 19 characters are accepted. Any other length, for example 16, gets a toast
        // and no search.
        if (barcode.length == 12 || barcode.length == 19) {
            view?.hideKeyboard()
            searchCoupon(barcode)
        } else {
            view?.showToast(context.getString(R.string.enter_16_digt_barcode))
        }
    }

    private fun searchCoupon(barcode: String) {
        // Because of the safe call, a null disposables skips the whole argument, so no search
        // starts at all.
        disposables?.add(
            searchCouponUseCase.execute(barcode)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }.doFinally {
                    // doFinally hides the progress after success, after an error, or when the
                    // subscription is disposed.
                    view?.stopProgress()
                }
                .subscribe(
                    { couponData ->
                        processData(couponData)
                    },
                    {
                        // Every failure gives the same generic toast and leaves the current
                        // details as they are.
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }

    private fun processData(coupon: SearchCoupon?) {
        if (coupon != null) {
            view?.setCouponUI(coupon)
        } else {
            // A null result clears the previously shown coupon before the toast, so stale details
            // aren't left on screen.
            view?.clearUI()
            view?.showToast(context.getString(R.string.problem_occurred))
        }
    }
}
