/*
 * Loads the invoice list for its view and sends taps on to the detail screen. The view's initUI
 * runs once the presenter is created; getInvoiceList then shows progress until the load ends
 * either way, and sends any error as a generic message.
 */
package com.valbelix.minda.ui.components.invoiceList

import android.content.Context

import com.valbelix.minda.R
import com.valbelix.minda.domain.InvoiceListUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.InvoiceDetails
import com.valbelix.minda.ui.base.BasePresenter

import javax.inject.Inject

class InvoiceListPresenter @Inject constructor(
    private val context: Context,
    private val invoiceListUseCase: InvoiceListUseCase
)
    : BasePresenter<InvoiceListContract.View>(), InvoiceListContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * The subscription joins disposables, so it ends along with the presenter's other work; if
     * disposables is null the load still runs.
     */
    override fun getInvoiceList() {
        disposables?.add(
            invoiceListUseCase.execute()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ list -> processList(list) }, { view?.showToast(context.getString(R.string.something_wrong)) })
        )

    }

    /**
     * An empty result shows the no-data state instead of an empty list.
     */
    private fun processList(list: List<InvoiceDetails>) {
        if(list.isNotEmpty()) {
            view?.setToAdapter(list)
        }
        else {
            view?.showNoData()
        }

    }

    override fun getInvoice(invoiceDetails: InvoiceDetails) {
        view?.navigateToInvoiceDetailScreen(invoiceDetails)
    }
}
