/*
 * Presenter for the language selection screen. When it is created, it asks the attached view to
 * build its UI. When asked to move on, it reads the stored login flag and the cached login user to
 * decide whether to open the splash screen. It then always asks the view to close.
 */
package com.valbelix.minda.ui.components.selectLanguage

import android.content.Context
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.PrefUtil
import javax.inject.Inject

class SelectLanguagePresenter @Inject constructor(private val context: Context) :
    BasePresenter<SelectLanguageContract.View>(), SelectLanguageContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun moveToSignInScreen() {
        when {
            PrefUtil(context).getIsLoggedIn() -> {
                val loginUser = CacheUtils.loginUser
                when (loginUser.userType) {
                    "HO", "RO", "ZO", "APM" -> {
                        // For these four user types, navigation is skipped when mobileNo1 equals
                        // password; for example, both "12345" leaves the view without a new
                        // screen.
                        if (loginUser.mobileNo1 != loginUser.password)
                            view?.navigateToSplashScreen()
                    }
                    else -> {
                        view?.navigateToSplashScreen()
                    }
                }
            }
            else -> {
                view?.navigateToSplashScreen()
            }
        }

        // Runs after every branch, including the one that navigated nowhere.
        view?.finishView()
    }
}
