/*
 * Declares the contract for the language selection screen: the presenter picks where to go next,
 * and the view handles navigation and closes itself.
 */
package com.valbelix.minda.ui.components.selectLanguage

import com.valbelix.minda.ui.base.BaseContract

interface SelectLanguageContract {
    interface View : BaseContract.View {
        fun initUI()
        fun navigateToSplashScreen()
        fun navigateToHome()

        fun finishView()
        fun navigateToSignInScreen()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun moveToSignInScreen()
    }
}
