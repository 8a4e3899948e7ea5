/*
 * The dashboard view's only duty is initUI. Its presenter adds nothing to the base contract.
 */
package com.valbelix.minda.ui.components.dashboard

import com.valbelix.minda.ui.base.BaseContract

interface DashboardContract {

    interface View : BaseContract.View {
        fun initUI()
    }

    interface Presenter : BaseContract.Presenter<View>
}
