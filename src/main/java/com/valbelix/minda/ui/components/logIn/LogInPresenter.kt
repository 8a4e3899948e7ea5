/*
 * Drives the login screen by checking the entered user name and password, checking connectivity,
 * and sending both as an HTTP Basic authorization header through the authentication use case. A
 * successful response either shows a pending-approval toast or goes to saveUser, which stores the
 * user with Paper, sets the logged-in flag and picks the next screen. getAppVersion separately
 * compares the server's version with this build's.
 */
package com.valbelix.minda.ui.components.logIn

import android.content.Context
import android.util.Base64

import com.valbelix.minda.BuildConfig
import com.valbelix.minda.R
import com.valbelix.minda.domain.AppVersionUseCase
import com.valbelix.minda.domain.AuthenticateUserUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.Creds
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.PrefUtil

import io.paperdb.Paper

import javax.inject.Inject

class LogInPresenter @Inject constructor(
    private val context: Context,
    private val authenticateUserUseCase: AuthenticateUserUseCase,
    private val appVersionUseCase: AppVersionUseCase
) : BasePresenter<LogInContract.View>(), LogInContract.Presenter {
    override fun onCreated() {
        super.onCreated()
        view?.initUI()

    }

    /**
     * The checks run in order, and each failure reports one error and returns, so no request is
     * sent.
     */
    override fun onLoginClicked(
        userName: String,
        password: String,
        isRemember: Boolean,
        deviceId: String?
    ) {
        if (userName.isEmpty()) {
            view?.errorEnterUserName()
            return
        }
        if (password.isEmpty()) {
            view?.errorEnterPassword()
            return
        }
        AppUtils.hideKeyboard(view?.getActivity()!!)
        if (!AppUtils.isNetworkAvailable(context)) {
            view?.showToast(context.getString(R.string.no_internet))
            return
        }
        val authCred: String = "$userName:$password"
        // For user "a" and password "b", the string "a:b" is Base64-encoded without line breaks,
        // which gives "Basic YTpi". NO_WRAP keeps a newline out of the header.
        val authHeader: String = "Basic ${Base64.encodeToString(
            authCred.toByteArray(),
            Base64.NO_WRAP
        )}"
        // The progress indicator is shown on subscribe and hidden in doFinally, which runs after
        // both success and error.
        disposables?.add(
            authenticateUserUseCase.execute(authHeader, deviceId)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    if (it.statusFlag.equals("AP", true)) {
                        view?.showToast("Pending for approval")
                    } else {
                        saveUser(it, isRemember)
                    }
                }, {
                    // Only errors whose message contains "401" count as invalid credentials. Any
                    // other error, including one with a null message, gets the generic message.
                    if (it.message?.contains("401") == true) {
                        view?.showToast(context.getString(R.string.invalidCredentials))
                    } else
                        view?.showToast(context.getString(R.string.something_wrong))
                })!!
        )
    }

    /**
     * Without remember, an empty Creds is written under "creds", which replaces any stored userId.
     */
    private fun saveUser(user: User?, remember: Boolean) {
        if (remember) {
            val creds = Creds()
            creds.alpha = user!!.userId
            Paper.book().write("creds", creds)
        } else {
            val creds = Creds()
            Paper.book().write("creds", creds)
        }
        val prefUtil = PrefUtil(context)
        prefUtil.setIsLoggedIn(true)
        Paper.book().write("key_user", user)
        // Office users whose password still equals their mobile number must change it first
        val isOfficeUser = (user!!.userType != null && listOf("HO", "RO", "ZO", "APM").contains(user.userType))
        if (isOfficeUser && user.mobileNo1 == user.password) {
            view?.navigateToChangePassword()
        } else
            view?.navigateToHome()
    }

    /**
     * The error handler is empty, so a failed check leaves the screen as it is, and a null version
     * does nothing.
     */
    override fun getAppVersion() {
        disposables?.add(
            appVersionUseCase.execute()
                .applySchedulers()
                .doOnSubscribe { }
                .doFinally { }
                .subscribe({
                    // A version other than this build's sends the user to the store
                    it?.let {
                        if (it != BuildConfig.VERSION_NAME) {
                            view?.redirectToPlayStore()
                        }
                    }
                }, {})!!
        )
    }
}
