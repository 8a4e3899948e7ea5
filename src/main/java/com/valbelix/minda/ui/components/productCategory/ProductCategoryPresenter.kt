/*
 * Loads product categories through the use case and routes the outcome to the view as a list, a
 * no-data state or an error toast. It also starts the view's UI setup when created and hands
 * category taps back to the view for navigation.
 */
package com.valbelix.minda.ui.components.productCategory

import android.content.Context

import com.valbelix.minda.R
import com.valbelix.minda.domain.ProductCategoryListUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.ProductCategory
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.Progress

import javax.inject.Inject

class ProductCategoryPresenter @Inject constructor(
    private val context: Context,
    private val productCategoryListUseCase: ProductCategoryListUseCase
) : BasePresenter<ProductCategoryContract.View>(), ProductCategoryContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        getView()?.initUI()
    }

    override fun getProductCategoryList(progress: Progress) {
        // The subscription joins the presenter's disposables, and doFinally dismisses the progress
        // after success, error or disposal.
        getDisposables()?.add(productCategoryListUseCase.execute()
            .applySchedulers()
            .doOnSubscribe {
                progress.show() }
            .doFinally {
                 progress.dismiss() }
            .subscribe({
                processList(it)
            }, {
                getView()?.showToast(context.getString(R.string.something_wrong))
            }))
    }

    private fun processList(it: List<ProductCategory>) {
        // An empty result shows the no-data state instead of an empty grid.
        if (!it.isNullOrEmpty()) {
            getView()?.setAdapter(it)
        } else {
            getView()?.showNoData()
        }
    }

    override fun getProducts(productDetails: ProductCategory) {
        getView()?.navigateToProductListing(productDetails)
    }
}
