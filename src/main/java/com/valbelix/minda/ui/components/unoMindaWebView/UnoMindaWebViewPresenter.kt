/*
 * Holds no state, and on creation it only asks the attached view, if any, to set up its UI.
 */
package com.valbelix.minda.ui.components.unoMindaWebView

import com.valbelix.minda.ui.base.BasePresenter

import javax.inject.Inject

class UnoMindaWebViewPresenter @Inject constructor(): BasePresenter<UnoMindaWebViewContract.View>(),
    UnoMindaWebViewContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }
}
