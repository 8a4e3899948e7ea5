/*
 * Routes the user away from the splash screen once initUI has run on creation. It picks the
 * change-password, home or sign-in screen from the login flag and the cached user, then finishes
 * the view.
 */
package com.valbelix.minda.ui.components.splash

import android.content.Context
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.PrefUtil
import javax.inject.Inject

class SplashPresenter @Inject constructor(private val context: Context)
    : BasePresenter<SplashContract.View>(), SplashContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun moveToSignInScreen() {
        if (PrefUtil(context).getIsLoggedIn()) {
            val loginUser = CacheUtils.loginUser
            // Staff users whose password is still their mobile number must change it first
            if (loginUser.userType in listOf("HO", "RO", "ZO", "APM") &&
                loginUser.mobileNo1 == loginUser.password
            ) {
                view?.navigateToChangePassword()
            } else view?.navigateToHome()
        } else view?.navigateToSignInScreen()
        // This runs after every branch, so the splash screen closes whichever route was taken.
        view?.finishView()
    }
}
