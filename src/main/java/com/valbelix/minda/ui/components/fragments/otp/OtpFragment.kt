/*
 * Runs the OTP step of sign-in and registration. initUI starts a two-minute timer, shows two
 * digits of the user's number and wires three controls. Verify sends the typed code to the
 * presenter. Resend and call each use up one of five requests, disable both controls and ask the
 * presenter for a new code. The presenter answers through showCountDownTimer, whose timer alone
 * turns both controls back on, and through navigation callbacks that lead to the home, sign-up or
 * customer screen.
 */
package com.valbelix.minda.ui.components.fragments.otp

import android.content.Intent
import android.os.CountDownTimer
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.extensions.addFragment
import com.valbelix.minda.extensions.toast
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.fragments.customer.CustomerFragment
import com.valbelix.minda.ui.components.fragments.userSignUp.UserSignUpFragment
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress
import javax.inject.Inject

class OtpFragment  : BaseFragment<OtpFragmentContract.View, OtpFragmentContract.Presenter>(), OtpFragmentContract.View{

    @Inject
    lateinit var otpFragmentPresenter: OtpFragmentPresenter

    private lateinit var progress: Progress

    /**
     * Counts resend and call requests made from this fragment instance. It is checked before it is
     * incremented, so counts 0 to 4 pass and become 1 to 5, and the sixth tap is refused.
     */
    private var otpCount = 0
    override fun initUI() {

        progress = Progress(activity, R.string.please_wait)
        (activity as AppCompatActivity).supportActionBar!!.hide()
        // Started at once, so 120 seconds after the screen opens both resend controls are set
        // enabled, even if no request was made.
        startCountDownTimer()

        var user = CacheUtils.user
        // userId is preferred, and mobileNo1 is used only when userId is null.
        val mobileNo = user.userId?: user.mobileNo1

        // Appends the characters at index 8 and 9, so "9876543210" shows "10".
        requireView().findViewById<TextView>(R.id.tvOtpText).text = resources.getString(R.string.otp_sent_2)+mobileNo?.substring(8, 10)

        requireView().findViewById<Button>(R.id.btnVerify).setOnClickListener {
            // Trimmed here, so a code of only spaces reaches the presenter as empty and is
            // rejected there.
            val otp = requireView().findViewById<EditText>(R.id.etOTP).text.toString().trim()
            otpFragmentPresenter.validateOTP(otp, user)
        }

        requireView().findViewById<TextView>(R.id.tvResend).setOnClickListener {

            if(otpCount == 5){
                showToast(getString(R.string.maximum_otp_count))
                return@setOnClickListener
            }

            otpCount++

            requireView().findViewById<TextView>(R.id.tvResend).isEnabled = false
            requireView().findViewById<TextView>(R.id.tvResend).isClickable = false
            requireView().findViewById<TextView>(R.id.tvResend).alpha = 0.4F

            // Both controls are disabled, so no second request can start until a timer's onFinish
            // enables them again.
            requireView().findViewById<Button>(R.id.tvCallToGetOtp).isEnabled = false
            requireView().findViewById<Button>(R.id.tvCallToGetOtp).isClickable = false
            requireView().findViewById<Button>(R.id.tvCallToGetOtp).alpha = 0.4F
            // The same User instance is captured by all three listeners, so the votpFlag set here
            // stays on it for later generate and verify calls.
            user.votpFlag = null
            otpFragmentPresenter.generateOTP(user)
        }

        requireView().findViewById<Button>(R.id.tvCallToGetOtp).setOnClickListener {

            if(otpCount == 5){
                showToast(getString(R.string.maximum_otp_count))
                return@setOnClickListener
            }

            otpCount++

            requireView().findViewById<Button>(R.id.tvCallToGetOtp).isEnabled = false
            requireView().findViewById<Button>(R.id.tvCallToGetOtp).isClickable = false
            requireView().findViewById<Button>(R.id.tvCallToGetOtp).alpha = 0.4F
            requireView().findViewById<TextView>(R.id.tvResend).isEnabled = false
            requireView().findViewById<TextView>(R.id.tvResend).isClickable = false
            requireView().findViewById<TextView>(R.id.tvResend).alpha = 0.4F
            // Unlike resend, which clears the flag, a call request sends votpFlag as 4 to the same
            // generateOTP path.
            user.votpFlag = 4
            otpFragmentPresenter.generateOTP(user)
        }


    }

    override fun showProgress() {
        // progress is lateinit and is set in initUI, so these two calls need initUI to have run
        // first.
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        activity?.toast(toast)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_otp

    /**
     * Returns the injected instance, which exists only after injectDependencies has filled the
     * field.
     */
    override fun initPresenter(): OtpFragmentPresenter = otpFragmentPresenter

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(requireActivity())
    }

    override fun finish() {
        // Dismisses the dialog before the activity closes, so it is not left showing on a
        // finishing window.
        stopProgress()
        activity?.finish()
    }

    override fun navigateToHomeScreen() {
        activity?.run {
            val intent = Intent(this, HomeActivity::class.java).apply {

            }
            startActivityForResult(intent, -1)
        }
        // After HomeActivity starts, finishAffinity closes this activity together with those below
        // it in the task that share its affinity.
        activity?.finishAffinity()
    }

    override fun showCountDownTimer() {
        // CountDownTimer delivers its callbacks on the looper of the thread that creates it, so
        // the timer is created on the UI thread. Every call creates a new timer and never cancels
        // earlier ones.
        activity?.runOnUiThread {
            startCountDownTimer()
        }
    }

    private fun startCountDownTimer() {
        // Total 120000 ms with 1000 ms ticks. Nothing happens per tick, and only onFinish has an
        // effect.
        object : CountDownTimer(1000*120, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {

                // The fragment's view may already be gone when the timer ends
                if(view?.findViewById<TextView>(R.id.tvResend) == null)
                    return

                if(view?.findViewById<Button>(R.id.tvCallToGetOtp) == null)
                    return

                // Reverses the disabling done by the resend and call listeners: enabled, clickable
                // and full opacity.
                requireView().findViewById<TextView>(R.id.tvResend).isEnabled = true
                requireView().findViewById<TextView>(R.id.tvResend).isClickable = true
                requireView().findViewById<TextView>(R.id.tvResend).alpha = 1F

                requireView().findViewById<Button>(R.id.tvCallToGetOtp).isEnabled = true
                requireView().findViewById<Button>(R.id.tvCallToGetOtp).isClickable = true
                requireView().findViewById<Button>(R.id.tvCallToGetOtp).alpha = 1F
            }
        }.start()
    }

    /**
     * Adds the sign-up screen to the content container. This needs the host activity to be a
     * RegistrationActivity, or the cast throws.
     */
    override fun navigateToUserSignUpFragment(userType: String) {
        (activity as RegistrationActivity).addFragment(UserSignUpFragment(), com.valbelix.barcode_reader.R.id.content, this, 2)
    }

    override fun navigateToCustomerFragment() {
        (activity as RegistrationActivity).addFragment(CustomerFragment(), com.valbelix.barcode_reader.R.id.content, this, 2)
    }
}
