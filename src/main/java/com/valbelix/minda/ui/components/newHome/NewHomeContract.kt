/*
 * Declares the two sides of the home screen's presenter–view pairing. The presenter exposes a
 * product query and a dashboard-asset fetch. Every view callback except initUI has an empty
 * default body, so implementers override only what they need.
 */
package com.valbelix.minda.ui.components.newHome

import com.valbelix.minda.models.ProductDetails
import com.valbelix.minda.ui.base.BaseContract

interface NewHomeContract {

    interface Presenter : BaseContract.Presenter<View> {
        fun getProductsList(query: String)
        fun fetchDashboardAssets()
    }

    interface View : BaseContract.View {
        fun initUI()
        fun performLogout() {}
        fun replaceFragment() {}
        fun finishView() {}
        fun processList(it: List<ProductDetails>) {}
        fun showData() {}
        fun showToast(toast: String) {}
        fun hideMenuItems() {}
        fun showProgress() {}
        fun stopProgress() {}
    }
}
