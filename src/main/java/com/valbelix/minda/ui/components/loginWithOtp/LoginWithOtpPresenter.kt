/*
 * Checks a typed mobile number and asks the server for an OTP for it. On a 200 answer it caches
 * the user and tells the view to move to the OTP step. The progress indicator shows from
 * subscription until the request ends, whether it succeeds or fails.
 */
package com.valbelix.minda.ui.components.loginWithOtp

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.GenerateOTPUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import javax.inject.Inject

/**
 * ForgotPasswordPresenter's steps with otpType 2, which OtpFragment answers by logging the user in.
 */
class LoginWithOtpPresenter @Inject constructor(
    private val context: Context,
    private val generateOTPUseCase: GenerateOTPUseCase
) : LoginWithOtpContract.Presenter, BasePresenter<LoginWithOtpContract.View>() {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * Emptiness is checked before format, so a blank field gets enter_mobileNo rather than
     * enter_valid_mobileNo. Both checks return before any request is made.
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
        // A fresh User carries the mobile number as both userId and mobileNo1, with otpType 2.
        val user = User()
        user.otpType = 2
        user.userId = mobileNo
        user.mobileNo1 = mobileNo
        disposables?.add(
            generateOTPUseCase.execute(user).applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ status ->
                    when (status.code) {
                        200 -> {
                            // The user is cached only on 200, so a rejected or failed request
                            // leaves any earlier cached user in place.
                            CacheUtils.user = user
                            status.message?.let { view?.showToast(it) }
                            view?.navigateToOtpFragment()
                        }
                        // On 400 the server's message is shown only if it has one. Any other code
                        // does nothing beyond stopping progress.
                        400 -> status.message?.let { view?.showToast(it) }
                    }
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }
}
