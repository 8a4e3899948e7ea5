/*
 * Declares the invoice-list screen's two sides: the presenter loads invoices and answers with a
 * non-empty list, an empty notice or a message, and a tapped invoice comes back through getInvoice
 * to navigation.
 */
package com.valbelix.minda.ui.components.invoiceList

import com.valbelix.minda.models.InvoiceDetails
import com.valbelix.minda.ui.base.BaseContract

interface InvoiceListContract {
    interface View : BaseContract.View {
        fun initUI()
        fun setToAdapter(list: List<InvoiceDetails>)
        fun navigateToInvoiceDetailScreen(invoiceDetails: InvoiceDetails)
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun showNoData()
        fun finishView()
    }

    interface Presenter : BaseContract.Presenter<View>{
        fun getInvoiceList()
        fun getInvoice(invoiceDetails: InvoiceDetails)
    }
}
