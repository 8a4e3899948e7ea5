/*
 * Generates and verifies OTPs through two use cases, each run as an Rx stream. Each stream shows
 * progress on subscribe, hides it when it finishes, and is added to disposables. Verification runs
 * validateOTP, then verifyOTP. On code 200 it goes to processResult, which branches on the local
 * user's otpType to navigate, finish or save the login. Generation always ends by asking the view
 * to restart its timer.
 */
package com.valbelix.minda.ui.components.fragments.otp

import android.content.Context
import com.valbelix.minda.R
import com.valbelix.minda.domain.GenerateOTPUseCase
import com.valbelix.minda.domain.VerifyOTPUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.PrefUtil
import io.paperdb.Paper
import javax.inject.Inject

class OtpFragmentPresenter @Inject
constructor(
    private val context: Context,
    private val verifyOTPUseCase: VerifyOTPUseCase,
    private val generateOTPUseCase: GenerateOTPUseCase
): BasePresenter<OtpFragmentContract.View>(), OtpFragmentContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // Screen setup begins here, so initUI runs once the presenter reports creation.
        getView()?.initUI()
    }

    override fun generateOTP(user: User) {
       disposables?.add(
            generateOTPUseCase.execute(user)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    {
                        // Only codes 200 and 400 get a message. The timer, which alone enables the
                        // resend and call buttons again, restarts after every answer or failure.
                        if (it.code == 200){
                            view?.showToast(it.message!!)
                        }
                        else if (it.code == 400)
                            view?.showToast(it.message!!)
                        view?.showCountDownTimer()
                    },
                    {
                        // A failed request still restarts the timer, so the controls come back
                        // after the same 120 seconds.
                        view?.showToast(context.getString(R.string.something_wrong))
                        view?.showCountDownTimer()
                    }
                )
       )
    }

    override fun validateOTP(otp: String, user: User) {
        // The text was trimmed by the view, so this also catches input made only of spaces.
        if (otp.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_otp))
            return
        }

        view?.hideKeyboard()

        verifyOTP(otp, user)
    }

    private fun verifyOTP(otp: String, user: User) {

        // The code is stored as a number on the shared user, so "4821" is sent as 4821.
        user.otp = otp.toInt()
        disposables?.add(
            verifyOTPUseCase.execute(user)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    {
                        // Codes other than 200 and 400 get no feedback beyond the progress being
                        // hidden.
                        when (it.code) {
                            200 -> processResult(it, user)
                            400 -> view?.showToast(it.errorMesage!!)
                        }
                    },
                    {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }

    // responseUser is the server's answer. localUser carries the otpType and userType that decide
    // the route.
    private fun processResult(responseUser: User?, localUser: User) {

        val otpType = localUser.otpType

        if (otpType == 1) {
            val userType = localUser.userType
            // The comparison is case-sensitive, and a null userType takes the sign-up branch.
            if(userType.equals("CUST"))
                view?.navigateToCustomerFragment()
            else
                view?.navigateToUserSignUpFragment(userType!!)
        } else if (otpType == 2) {
            // Ignores case. A null statusFlag compares as false, so that user goes to
            // gotoHomeScreen.
            if (responseUser?.statusFlag.equals("AP", true))
                view?.showToast("Pending for approval")
            else gotoHomeScreen(responseUser)
        } else if (otpType == 3 || otpType == 4) {
            // Any otpType other than 1 to 4 leads to no action after a successful verify.
            navigateToNextScreen(responseUser!!)
        }
    }

    private fun navigateToNextScreen(responseUser: User) {
        // The response's own code is checked a second time. On 200 the activity is finished before
        // the message is shown.
        when (responseUser?.code) {
            200 -> {
                view?.finish()
                view?.showToast(responseUser.errorMesage!!)
            }
            400 -> view?.showToast(responseUser.errorMesage!!)
        }
    }

    private fun gotoHomeScreen(responseUser: User?) {
        when (responseUser?.code) {
            200 -> {
                // On 200 the logged-in flag is set and the user is written under "key_user" before
                // navigation, so the home screen opens with both already stored.
                view?.showToast(responseUser.errorMesage!!)
                val pref = PrefUtil(context)
                pref.setIsLoggedIn(true)
                Paper.book().write("key_user", responseUser)
                view?.navigateToHomeScreen()
            }
            400 -> view?.showToast(responseUser.errorMesage!!)
        }
    }
}
