/*
 * Once the screen attaches the view and calls onCreated, this asks the view to build its UI, doing
 * nothing if detached.
 */
package com.valbelix.minda.ui.components.dashboard

import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class DashboardPresenter @Inject constructor() : BasePresenter<DashboardContract.View>(),
    DashboardContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }
}
