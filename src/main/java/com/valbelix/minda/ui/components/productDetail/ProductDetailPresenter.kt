/*
 * Presenter for the product detail screen: once created, it asks the attached view, if there is
 * one, to build its UI.
 */
package com.valbelix.minda.ui.components.productDetail

import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class ProductDetailPresenter @Inject constructor() :
    BasePresenter<ProductDetailContract.View>(),
        ProductDetailContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

}
