/*
 * Presenter for the support screen that, once created, only asks its view to build the UI.
 */
package com.valbelix.minda.ui.components.support

import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class SupportPresenter @Inject constructor() : BasePresenter<SupportContract.View>(), SupportContract.Presenter {


    override fun onCreated() {
        super.onCreated()
        getView()?.initUI()
    }


}
