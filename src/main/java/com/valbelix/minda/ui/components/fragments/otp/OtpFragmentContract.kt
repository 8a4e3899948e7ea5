/*
 * Ties the OTP screen to its presenter. The view passes on the typed code and new-code requests,
 * and the presenter drives progress, toasts, the timer and navigation through the view's
 * callbacks.
 */
package com.valbelix.minda.ui.components.fragments.otp

import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseContract

interface OtpFragmentContract {
    interface View : BaseContract.View {
        fun initUI()

        fun showProgress()

        fun stopProgress()

        fun showToast(toast: String)

        fun hideKeyboard()

        /**
         * The default body does nothing, so finish has an effect only where a view overrides it.
         */
        fun finish(){}

        fun navigateToHomeScreen()

        fun showCountDownTimer()

        fun navigateToUserSignUpFragment(userType: String)

        fun navigateToCustomerFragment()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun validateOTP(otp: String, user: User)

        fun generateOTP(user: User)
    }
}
