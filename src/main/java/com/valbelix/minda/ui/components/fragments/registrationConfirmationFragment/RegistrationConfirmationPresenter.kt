/*
 * Presents the registration confirmation screen: creation asks the attached view to build its UI,
 * and a routine submits an OTP for verification through a use case. Because view is nullable,
 * progress and toast callbacks are dropped when no view is attached, and each subscription is
 * added to the base presenter's disposables.
 */
package com.valbelix.minda.ui.components.fragments.registrationConfirmationFragment

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.GenerateOTPUseCase
import com.valbelix.minda.domain.VerifyOTPUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class RegistrationConfirmationPresenter @Inject constructor(
        private val context: Context,
        private val verifyOTPUseCase: VerifyOTPUseCase,
        private val generateOTPUseCase: GenerateOTPUseCase
) :
        BasePresenter<RegistrationConfirmationContract.View>(),
        RegistrationConfirmationContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }


    private fun verifyOTP(otp: String, user: User) {
        // The string must be a decimal number within Int range, such as "4821"; otherwise toInt
        // throws before any request starts. The user object is changed in place.
        user.otp = otp.toInt()
        disposables?.add(
                verifyOTPUseCase.execute(user)
                        .applySchedulers()
                        .doOnSubscribe { view?.showProgress() }
                        .doFinally { view?.stopProgress() }
                        .subscribe({
                            // Response codes other than 200 and 400 are ignored.
                            when (it.code) {
                                200 -> {

                                }
                                // Assumes a 400 response carries errorMesage; the !! throws if it
                                // is null.
                                400 -> view?.showToast(it.errorMesage!!)
                            }
                        }) {
                            // Any stream error shows a generic message.
                            view?.showToast(context.getString(R.string.something_wrong))
                        })
    }

}
