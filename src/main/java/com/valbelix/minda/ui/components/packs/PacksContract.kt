/*
 * Declares the view and presenter contract for the packs screen.
 */
package com.valbelix.minda.ui.components.packs

import com.valbelix.minda.models.PackCategory
import com.valbelix.minda.ui.base.BaseContract

interface PacksContract {

    /**
     * Most view methods have empty default bodies, so an implementer overrides only what it uses;
     * initUI, showSpinner and setSpinner have no default and must be implemented.
     */
    interface View : BaseContract.View {

        fun initUI()
        fun showProgress() {}
        fun stopProgress() {}
        fun showToast(toast: String) {}

        fun setAdapter(it: List<PackCategory>) {}

        fun showNoData() {}
        fun navigateToProductListing(productDetails: PackCategory) {}
        fun finishView() {}
        fun showSpinner(show: Boolean)
        fun setSpinner(it: List<String>)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getVehicleSegmentList()
        /**
         * The id is a position-based string such as "1" or "2", as PacksActivity builds it.
         */
        fun getVerticalSegmentList(verticalSegmentId: String)
        fun getPackCategoryList(segment: String?, verticalSegmentId: String?)
        fun getPackProducts(packProductDetails: PackCategory)
    }
}
