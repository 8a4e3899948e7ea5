/*
 * Holds no state of its own: once attached and created, it asks the view to build its UI and skips
 * this if detached.
 */
package com.valbelix.minda.ui.components.deleteAccount

import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class DeleteAccountPresenter @Inject constructor() : BasePresenter<DeleteAccountContract.View>(),
    DeleteAccountContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }
}
