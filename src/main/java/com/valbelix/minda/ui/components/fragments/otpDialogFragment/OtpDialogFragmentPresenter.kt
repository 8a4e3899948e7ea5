/*
 * Presents the OTP dialog screen: on creation it asks the attached view to build its UI, and it
 * holds a routine that submits an entered code for verification through a use case. The view is
 * nullable, so every callback is skipped once no view is attached, and subscriptions go into the
 * base presenter's disposables.
 */
package com.valbelix.minda.ui.components.fragments.otpDialogFragment

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.GenerateOTPUseCase
import com.valbelix.minda.domain.VerifyOTPUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import javax.inject.Inject

class OtpDialogFragmentPresenter @Inject constructor(
    private val context: Context,
    private val verifyOTPUseCase: VerifyOTPUseCase,
    private val generateOTPUseCase: GenerateOTPUseCase
) :
    BasePresenter<OtpDialogFragmentContract.View>(),
    OtpDialogFragmentContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }


    private fun verifyOTP(otp: String, user: User) {
        // Parses before subscribing; input such as "12a4", or digits beyond Int range, throws
        // NumberFormatException here. The passed user is changed in place.
        user.otp = otp.toInt()
        disposables?.add(
            verifyOTPUseCase.execute(user)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    // Only codes 200 and 400 are matched; any other code falls through with no
                    // action.
                    when (it.code) {
                        200 -> {

                        }
                        // A 400 response must carry errorMesage, or the !! throws.
                        400 -> view?.showToast(it.errorMesage!!)
                    }
                }) {
                    // Stream errors show a generic message instead of the server's text.
                    view?.showToast(context.getString(R.string.something_wrong))
                })
    }

}
