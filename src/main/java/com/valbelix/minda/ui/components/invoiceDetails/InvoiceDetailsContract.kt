/*
 * Defines the view callbacks and presenter role for the invoice details screen; showToast has an
 * empty default body, so an implementing view may ignore messages.
 */
package com.valbelix.minda.ui.components.invoiceDetails

import com.valbelix.minda.ui.base.BaseContract

interface InvoiceDetailsContract {

    interface View : BaseContract.View {

        fun initUI()

        fun finishView()

        fun showProgress()

        fun stopProgress()

        fun showToast(toast: String) {}
    }

    interface Presenter : BaseContract.Presenter<View>
}
