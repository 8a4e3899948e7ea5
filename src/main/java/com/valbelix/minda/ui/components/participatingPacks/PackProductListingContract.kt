/*
 * Couples a View that shows progress, toasts, an empty state and a product list with a Presenter
 * that loads products by category or segment.
 */
package com.valbelix.minda.ui.components.participatingPacks

import android.app.Activity

import com.valbelix.minda.models.PackProduct
import com.valbelix.minda.ui.base.BaseContract

interface PackProductListingContract {

    interface View : BaseContract.View {
        fun getActivity(): Activity
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun finishView()
        fun showNoData()
        fun showToast(toast: String)
        /**
         * Called only with a non-empty list; empty or null results go to showNoData instead.
         */
        fun setToAdapter(it: MutableList<PackProduct>)
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun getProductsList(categoryId: Long)
        fun getSelectedSegmentList(segment: String,productCat: Long?)

    }

}
