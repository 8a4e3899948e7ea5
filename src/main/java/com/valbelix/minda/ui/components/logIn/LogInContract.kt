/*
 * Pairs the login screen with its presenter in an MVP split. The view forwards user actions
 * through onLoginClicked and getAppVersion, and the presenter drives the screen only through the
 * View callbacks.
 */
package com.valbelix.minda.ui.components.logIn

import android.app.Activity
import com.valbelix.minda.ui.base.BaseContract

interface LogInContract {

    interface View : BaseContract.View {

        fun showProgress()

        /**
         * Gives the presenter an Activity for work that needs an Android context.
         */
        fun getActivity(): Activity

        fun stopProgress()

        fun showToast(toast: String)

        fun initUI()

        fun finishView()

        fun errorEnterUserName()

        fun errorEnterPassword()

        fun navigateToHome()

        fun redirectToPlayStore()

        fun navigateToChangePassword()

    }

    interface Presenter : BaseContract.Presenter<View> {

        fun onLoginClicked(
            userName: String,
            password: String,
            isRemember: Boolean,
            deviceId: String?
        )

        fun getAppVersion()
    }

}
