/*
 * Loads a category's products through the use case and shows progress while the request runs. A
 * non-empty list goes to the view's adapter, and a null or empty one shows the no-data state. A
 * failed request shows a generic error toast. Tapping a product just forwards it to the view for
 * navigation.
 */
package com.valbelix.minda.ui.components.productListing

import android.content.Context

import com.valbelix.minda.R
import com.valbelix.minda.domain.ProductDetailListUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.ProductDetails
import com.valbelix.minda.ui.base.BasePresenter

import javax.inject.Inject

class ProductListingPresenter @Inject constructor(
    private val context: Context,
    private val productDetailListUseCase: ProductDetailListUseCase
) : BasePresenter<ProductListingContract.View>(),
    ProductListingContract.Presenter {

    override fun onCreated() {
        super.onCreated()

        // The view sets up its UI once the presenter is created.
        getView()?.initUI()
    }

    override fun getProductsList(category: String) {

        // The subscription is kept in disposables so it can be disposed with the presenter. It is
        // not kept when disposables is null.
        disposables?.add(
            productDetailListUseCase.execute(category)
                .applySchedulers()
                .doOnSubscribe { getView()?.showProgress() }
                .doFinally { getView()?.stopProgress() }
                .subscribe({
                    processList(it, category)
                }, {
                    getView()?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    private fun processList(it: MutableList<ProductDetails>?, category: String) {
        // A null list and an empty list both count as no data.
        if (it.isNullOrEmpty()) {
            getView()?.showNoData()
        } else {
            getView()?.setToAdapter(it)
        }
    }

    override fun getProductDetails(it: ProductDetails) {
        getView()?.goToProductDetail(it)
    }

}
