/*
 * Checks a mobile number typed on the password-recovery screen, requests a one-time code for it,
 * and on success caches the user and sends the view to the code-entry screen. Control runs from
 * validateMobileNumber through generateOTP to navigateToNextScreen. Each step reports back through
 * the view, with toasts, the keyboard and a progress indicator. The network request is tracked in
 * the base presenter's disposables.
 */
package com.valbelix.minda.ui.components.forgotPassword

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.GenerateOTPUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import javax.inject.Inject

class ForgotPasswordPresenter @Inject constructor(
    private val context: Context,
    private val generateOTPUseCase: GenerateOTPUseCase
) : ForgotPasswordContract.Presenter, BasePresenter<ForgotPasswordContract.View>() {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * The empty check comes before the format check, so "" shows enter_mobileNo rather than
     * enter_valid_mobileNo, and any failure returns before a request is made.
     */
    override fun validateMobileNumber(mobileNo: String) {
        if (mobileNo.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_mobileNo))
            return
        }
        if (!AppUtils.isValidMobileNo(mobileNo)) {
            view?.showToast(context.getString(R.string.enter_valid_mobileNo))
            return
        }
        view?.hideKeyboard()
        // The same number fills both userId and mobileNo1.
        val user = User()
        user.otpType = 3
        user.userId = mobileNo
        user.mobileNo1 = mobileNo
        generateOTP(user)
    }

    private fun generateOTP(user: User) {
        // With the safe call, a null disposables skips evaluating the whole argument, so the
        // request is never subscribed and no code is requested.
        disposables?.add(
            generateOTPUseCase.execute(user).applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    // doFinally runs after both success and error, so the progress indicator
                    // started in doOnSubscribe is always dismissed.
                    view?.stopProgress()
                }
                .subscribe(
                    { status ->
                        navigateToNextScreen(status, user)
                    },
                    {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }

    private fun navigateToNextScreen(
        status: Status,
        user: User
    ) {
        // Only codes 200 and 400 are handled, and any other code ends with nothing shown beyond
        // the dismissed progress.
        when (status.code) {
            200 -> {
                // The user is cached before navigating so the next screen can read it from
                // CacheUtils.
                CacheUtils.user = user
                status.message?.let { view?.showToast(it) }
                view?.navigateToOtpFragment()
            }

            400 -> {
                status.message?.let { view?.showToast(it) }
            }
        }
    }
}
