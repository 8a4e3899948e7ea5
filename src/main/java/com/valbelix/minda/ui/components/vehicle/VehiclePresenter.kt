/*
 * Loads the products for a vehicle type through the use case and tells the view what to show.
 * Progress starts on subscription and stops in doFinally after success or error alike, and a
 * failure shows a toast. Every view call is null-safe, so nothing happens without an attached
 * view.
 */
package com.valbelix.minda.ui.components.vehicle

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.ProductDetailListUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.ProductDetails
import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class VehiclePresenter @Inject constructor(
    private val context: Context,
    private val productDetailListUseCase: ProductDetailListUseCase
) : BasePresenter<VehicleContract.View>(), VehicleContract.Presenter {

    override fun getProductsList(vehicleType: String) {
        disposables?.add(
            applySchedulers(productDetailListUseCase.execute(vehicleType))
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    println("it is ------> $it")
                    processList(it, vehicleType)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    override fun getProductDetails(it: ProductDetails) {
      view?.goToProductDetail(it)
    }

    private fun processList(it: List<ProductDetails>, vehicleType: String) {
        // An empty list, such as zero products, shows the no-data text instead.
        if (!it.isNullOrEmpty()) {
            view?.setToAdapter(it)
        } else {
            view?.showNoData()
        }

    }
    override fun onCreated() {
        super.onCreated()
        // initUI comes first so the adapter exists before setToAdapter can use it.
        view?.initUI()
        view?.replaceFragment()
    }
}
