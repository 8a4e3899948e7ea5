/*
 * Sets the contract between the order list screen and its presenter. The View shows progress,
 * toasts, the list or an empty state, and it opens the image zoom and the delivery dialog. The
 * Presenter loads the orders, receives row clicks and marks an order delivered by its id.
 */
package com.valbelix.minda.ui.components.viewOrders

import com.valbelix.minda.models.Order
import com.valbelix.minda.ui.base.BaseContract

interface ViewOrderContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun finishView()
        fun showNoData()
        fun setToAdapter(list: MutableList<Order>)
        fun zoomImage(order: Order)
        fun updateOrderClick(order: Order)

    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getOrderList()
        fun zoomImage(order: Order)
        fun updateOrderClick(order: Order)
        /**
         * The id is nullable because the activity passes Order.id to it directly.
         */
        fun updateOrder(id: Long?)

    }

}
