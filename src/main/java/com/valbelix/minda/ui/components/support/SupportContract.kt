/*
 * Ties the support screen to its presenter; all view callbacks default to doing nothing except
 * initUI, which implementers must provide.
 */
package com.valbelix.minda.ui.components.support

import com.valbelix.minda.ui.base.BaseContract

interface SupportContract {

    interface View : BaseContract.View {


        fun showProgress() {}

        fun stopProgress(){}
        fun showToast(toast: String) {}

        fun hideKeyboard() {}

        fun finishView() {}

        fun initUI()

    }

    interface Presenter : BaseContract.Presenter<View>
}
