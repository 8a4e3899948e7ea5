/*
 * An injectable presenter that, once created, asks the attached view, if there is one, to build
 * its UI.
 */
package com.valbelix.minda.ui.components.profile

import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class ProfilePresenter @Inject constructor() :
    BasePresenter<ProfileContract.View>(),
    ProfileContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }
}
