/*
 * Defines the view and presenter roles of the product category screen. Every View method except
 * initUI has an empty default body, so a view overrides only what it uses. The presenter loads the
 * category list with a Progress and acts on a chosen category.
 */
package com.valbelix.minda.ui.components.productCategory

import com.valbelix.minda.models.ProductCategory
import com.valbelix.minda.ui.base.BaseContract
import com.valbelix.minda.utils.Progress

interface ProductCategoryContract {

    interface View : BaseContract.View {

        fun initUI()

        fun showProgress() {}

        fun stopProgress() {}

        fun showToast(toast: String) {}

        fun showNoData() {}

        fun setAdapter(it: List<ProductCategory>) {}

        fun navigateToProductListing(productDetails: ProductCategory) {}

        fun finishView() {}
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun getProductCategoryList(progress: Progress)

        fun getProducts(productDetails: ProductCategory)
    }
}
