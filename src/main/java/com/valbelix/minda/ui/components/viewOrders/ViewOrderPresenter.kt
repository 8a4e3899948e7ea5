/*
 * Drives the order list screen by loading orders and marking an order updated through two use
 * cases, showing progress around each request and passing results or messages to the attached
 * view. Each subscription is added to the base presenter's disposables. Every view call goes
 * through the nullable view, so a result that arrives when no view is attached changes nothing on
 * screen.
 */
package com.valbelix.minda.ui.components.viewOrders

import android.content.Context

import com.valbelix.minda.R
import com.valbelix.minda.domain.OrderListUseCase
import com.valbelix.minda.domain.UpdateOrderUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.Order
import com.valbelix.minda.models.Status
import com.valbelix.minda.ui.base.BasePresenter

import javax.inject.Inject

class ViewOrderPresenter @Inject constructor(private val context: Context,
                                             private val orderListUseCase: OrderListUseCase,private val updateOrderUseCase: UpdateOrderUseCase) : BasePresenter<ViewOrderContract.View>(), ViewOrderContract.Presenter {



    override fun onCreated() {
        super.onCreated()

        view?.apply {

            initUI()

        }


    }

    /**
     * Progress starts on subscribe and stops in doFinally, so it ends after success and after
     * error alike; any error becomes a generic toast.
     */
    override fun getOrderList() {
        disposables?.add(
                orderListUseCase.execute().applySchedulers().doOnSubscribe {
                    view?.showProgress()
                }
                        .doFinally {
                            view?.stopProgress()
                        }
                        .subscribe({
                            processList(it)
                        }, {
                            view?.apply {
                                showToast(context.getString(R.string.something_wrong))
                            }
                        })
        )


    }

    /**
     * An empty list shows the no-data state instead of filling the adapter, and a non-empty one is
     * copied into a mutable list first.
     */
    private fun processList(it: List<Order>) {
        if(it.isNotEmpty()){
            view?.setToAdapter(it.toMutableList())
        }else{
            view?.showNoData()
        }
    }

    override fun zoomImage(order: Order) {
        view?.zoomImage(order)
    }

    override fun updateOrder(id: Long?) {
        disposables?.add(
               updateOrderUseCase.execute(id!!).applySchedulers().doOnSubscribe{
                   view?.showProgress()
               }.doFinally{
                   view?.stopProgress()
               }.subscribe({
                    // Only code 200 reloads the list after the toast, so the screen shows the
                    // changed order. Code 400 only shows the server message, and other codes show
                    // nothing.
                    if(it.code==200){
                        view?.apply {
                            showToast(it.message!!)

                        }
                        getOrderList()
                    }else if(it.code==400){
                        view?.apply {
                            showToast(it.message!!)

                        }
                    }

               },{
                   view?.apply {
                       showToast(context.getString(R.string.something_wrong))
                   }
               })
        )
    }

    override fun updateOrderClick(order: Order) {
        view?.updateOrderClick(order)
    }
}
