/*
 * Pairs the vehicle screen's view with its presenter: the presenter loads products and product
 * details, and the view shows them. Only initUI and setToAdapter lack default bodies, so an
 * implementer must override these two.
 */
package com.valbelix.minda.ui.components.vehicle

import com.valbelix.minda.models.ProductDetails
import com.valbelix.minda.ui.base.BaseContract

interface VehicleContract {
    interface View : BaseContract.View {
        fun initUI()
        fun replaceFragment() {}
        fun finishView(){}
        fun showProgress(){}
        fun stopProgress(){}
        fun showToast( toast: String) {}
        fun setToAdapter(it: List<ProductDetails>)
        fun showNoData(){}
        fun goToProductDetail(it: ProductDetails){}
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getProductsList(vehicleType: String)
        fun getProductDetails(productDetails: ProductDetails)
    }
}
