/*
 * Validates a mobile number typed into the view, writes it into the cached user, then runs two
 * requests in sequence: a number check and, only if that check returns code 200, OTP generation. A
 * 200 from the second request caches the user again and sends the view to the OTP screen. A 400
 * from either request shows the server message. Each request shows progress when subscribed and
 * stops it when it finishes, whether it succeeds or fails.
 */
package com.valbelix.minda.ui.components.fragments.userVerification

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.CheckMobileNumberUseCase
import com.valbelix.minda.domain.GenerateOTPUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import javax.inject.Inject

class UserMobileVerificationPresenter @Inject
constructor(
    private val context: Context,
    private val generateOTPUseCase: GenerateOTPUseCase,
    private val checkMobileNumberUseCase: CheckMobileNumberUseCase
) : BasePresenter<UserMobileVerificationContract.View>(),
    UserMobileVerificationContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    // Empty input and a bad format each stop with their own toast, so only a number that passes
    // AppUtils.isValidMobileNo reaches the requests.
    override fun validateMobileNumber(mobileNo: String) {
        if (mobileNo.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_mobileNo))
        } else if (!AppUtils.isValidMobileNo(mobileNo)) {
            view?.showToast(context.getString(R.string.enter_valid_mobileNo))
        } else {
            view?.hideKeyboard()
            // The cached user gets otpType 1, and the number goes into both userId and mobileNo1.
            // The user is then stored back before the check runs.
            val user = CacheUtils.user
            user.otpType = 1
            user.userId = mobileNo
            user.mobileNo1 = mobileNo
            CacheUtils.user = user
            checkMobileNumber(user)
        }

    }

    private fun checkMobileNumber(user: User) {
        // When disposables is null, nothing runs, not even subscribe, because a safe call does not
        // evaluate its argument.
        disposables?.add(checkMobileNumberUseCase.execute(user)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({ status ->
                checkResult(status, user)
            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }

    // Status is nullable here. A null status, or any code other than 200 or 400, produces no view
    // call.
    private fun checkResult(status: Status?, user: User) {
        if (status?.code == 200) {
            generateOTP(user)
        } else if (status?.code == 400) {
            status?.message?.let { view?.showToast(it) }

        }
    }

    private fun generateOTP(user: User) {
        disposables?.add(generateOTPUseCase.execute(user)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({ status ->
                navigateToNextScreen(status, user)
            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            })
        )
    }

    // Unlike checkResult, this takes a non-null Status. On 200 the server message is shown before
    // navigating.
    private fun navigateToNextScreen(status: Status, user: User) {
        if (status.code == 200) {
            CacheUtils.user = user
            status.message?.let { view?.showToast(it) }
            view?.navigateToOtpFragment()
        } else if (status.code == 400) {
            status.message?.let { view?.showToast(it) }

        }
    }
}
