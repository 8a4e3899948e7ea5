/*
 * The presenter's only work is to run the base onCreated and then ask the attached view, when
 * there is one, to build its UI.
 */
package com.valbelix.minda.ui.components.invoiceDetails

import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class InvoiceDetailsPresenter @Inject constructor() : BasePresenter<InvoiceDetailsContract.View>(), InvoiceDetailsContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }
}
