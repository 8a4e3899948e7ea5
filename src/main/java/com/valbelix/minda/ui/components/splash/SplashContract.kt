/*
 * Pairs the splash view's UI and navigation callbacks with the single routing request the view
 * makes to its presenter.
 */
package com.valbelix.minda.ui.components.splash

import com.valbelix.minda.ui.base.BaseContract

interface SplashContract {

    interface View : BaseContract.View {
        fun initUI()
        fun navigateToSignInScreen()
        fun navigateToHome()
        fun navigateToChangePassword()
        fun finishView()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun moveToSignInScreen()
    }
}
