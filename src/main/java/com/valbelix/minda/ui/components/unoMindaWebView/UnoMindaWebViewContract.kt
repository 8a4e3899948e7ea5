/*
 * Defines the web view screen's view calls (setup, progress, toasts), and its presenter adds
 * nothing to the base contract.
 */
package com.valbelix.minda.ui.components.unoMindaWebView

import com.valbelix.minda.ui.base.BaseContract

interface UnoMindaWebViewContract {

    interface View: BaseContract.View {

        fun initUI()

        /**Progress Bar*/
        fun showProgress()

        fun stopProgress()

        /**Toast*/
        fun showToast(toast: String)
    }

    interface Presenter: BaseContract.Presenter<View>
}
