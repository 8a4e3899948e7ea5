/*
 * Defines what the product listing screen and its presenter offer each other. The presenter loads
 * a category's products and routes a tapped product, and the view shows the list, progress,
 * messages and an empty state.
 */
package com.valbelix.minda.ui.components.productListing

import android.app.Activity

import com.valbelix.minda.models.ProductDetails
import com.valbelix.minda.ui.base.BaseContract

interface ProductListingContract {
    interface View : BaseContract.View {
        fun initUI()
        /**
         * Receives a non-empty product list for the adapter.
         */
        fun setToAdapter(it: MutableList<ProductDetails>)
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun goToProductDetail(it: ProductDetails)
        fun getActivity(): Activity
        fun finishView()
        fun showNoData()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getProductsList(category: String)
        fun getProductDetails(it: ProductDetails)
    }
}
