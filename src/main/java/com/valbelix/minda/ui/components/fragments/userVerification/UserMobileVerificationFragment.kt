/*
 * Mobile-number entry screen of the registration flow: initUI sets up the progress dialog, hides
 * the action bar, shows the help-desk views and wires the send button to the injected presenter's
 * validateMobileNumber. The presenter reaches back through showProgress, stopProgress, showToast,
 * hideKeyboard and navigateToOtpFragment, and tapping the help-desk number starts a phone call to
 * it.
 */
package com.valbelix.minda.ui.components.fragments.userVerification

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.extensions.addFragment
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.fragments.otp.OtpFragment
import com.valbelix.minda.ui.components.fragments.otpDialogFragment.OtpDialogFragment
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import io.paperdb.Paper
import javax.inject.Inject

class UserMobileVerificationFragment : BaseFragment<UserMobileVerificationContract.View,UserMobileVerificationContract.Presenter>(),UserMobileVerificationContract.View,View.OnClickListener {

    /**
     * Created in initUI, so showProgress or stopProgress called before initUI would throw.
     */
    private lateinit var progress: Progress

    @Inject
    lateinit var userMobileVerificationPresenter: UserMobileVerificationPresenter

    override fun initUI()
    {
        progress= Progress(activity,R.string.please_wait)
        (activity as AppCompatActivity).supportActionBar!!.hide()

        view?.findViewById<Button>(R.id.btnSendOtp)?.isEnabled=true

        handleHelpDeskView()

        // The non-null assertion throws if the fragment's view is not yet created.
        view?.findViewById<TextView>(R.id.tvRegisteredMobile)!!.text=getString(R.string.pls_enter_mob_no)

        val userType=Paper.book().read<String>("User Language")
        val userBranch=Paper.book().read<String>("User Language")


        // The entered number is trimmed of surrounding whitespace before the presenter validates
        // it.
        view?.findViewById<Button>(R.id.btnSendOtp)?.setOnClickListener {
            val mobileNo= view?.findViewById<EditText>(R.id.etMobileNumber)?.text.toString().trim()
            userMobileVerificationPresenter.validateMobileNumber(mobileNo)

        }
    }

    /**
     * Makes the help-desk views and the mobile number field visible and registers this fragment as
     * the click handler for the help-desk number.
     */
    private fun handleHelpDeskView() {
        view?.findViewById<LinearLayout>(R.id.help_desk_layout)?.setVisible(true)
        view?.findViewById<TextView>(R.id.help_desk_text)?.setVisible(true)
        view?.findViewById<TextView>(R.id.help_desk_one)?.setVisible(true)
        view?.findViewById<EditText>(R.id.etMobileNumber)?.setVisible(true)
        view?.findViewById<LinearLayout>(R.id.llHelpDeskTest)?.setVisible(true)

        view?.findViewById<TextView>(R.id.help_desk_one)?.setOnClickListener(this)

    }

    override fun onResume() {
        // Re-enables the send button each time the fragment returns to the foreground.
        view?.findViewById<Button>(R.id.btnSendOtp)?.isEnabled=true
        super.onResume()
    }

    override fun showProgress()
    {
        progress.show()
    }

    override fun stopProgress()
    {
        progress.dismiss()
    }
    override fun showToast(toast: String)
    {
        AppUtils.showToast(requireActivity(),toast)

    }
    override fun injectDependencies()
    {
        (requireActivity().application as App).applicationComponent.inject(this)
    }
    override fun initPresenter(): UserMobileVerificationPresenter
    {
        return userMobileVerificationPresenter
    }

    override fun getLayoutResId(): Int
    {
        return R.layout.fragment_forgot_password
    }

    override fun hideKeyboard()
    {
        AppUtils.hideKeyboard(requireActivity())
    }

    override fun navigateToOtpFragment() {
        // Adds the OTP fragment first and then the OTP dialog fragment to the same container, so
        // the dialog is added last.
        addFragment(activity as RegistrationActivity, OtpFragment(), com.valbelix.barcode_reader.R.id.content, this, 1)

        val otpDialogFragment = OtpDialogFragment()
        addFragment(activity as RegistrationActivity,otpDialogFragment,com.valbelix.barcode_reader.R.id.content,this,1)
    }

    override fun onClick(v: View?) {
        // Compares against the help-desk TextView looked up again, so only taps on that view start
        // a call.
        if (v==view?.findViewById<TextView>(R.id.help_desk_one))
        {
            // Does nothing when the fragment has no context, for example after it is detached.
            context?.let {
                AppUtils.doPhoneCall(it,view?.findViewById<TextView>(R.id.help_desk_one)?.text.toString())
            }
        }
    }
}
