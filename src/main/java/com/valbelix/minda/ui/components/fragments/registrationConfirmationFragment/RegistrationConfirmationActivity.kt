/*
 * Runs as a fragment despite the class name, shown after registration: it greets the cached user
 * by name and, on proceed, opens LogInActivity and finishes the current host activity. The
 * injected presenter reaches the base fragment via initPresenter, and its onCreated triggers
 * initUI, which creates the progress dialog and wires the click listener.
 */
package com.valbelix.minda.ui.components.fragments.registrationConfirmationFragment

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.extensions.toast
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress
import kotlinx.android.synthetic.main.registration_confirmation_layout.*
import javax.inject.Inject

class RegistrationConfirmationActivity : BaseFragment<RegistrationConfirmationContract.View, RegistrationConfirmationContract.Presenter>(), RegistrationConfirmationContract.View {
    private lateinit var progress: Progress

    @Inject
    lateinit var registrationConfirmationPresenter: RegistrationConfirmationPresenter

    override fun initUI() {
        // Created here only; progress calls made before initUI throw because the field is
        // lateinit.
        progress = Progress(activity as Context, R.string.please_wait)
        (activity as AppCompatActivity).supportActionBar!!.hide()
        // Reads the username from CacheUtils when the UI is built, so a username of ab shows
        // "Welcome ab!".
        tvOtpSent1.text = "Welcome ${CacheUtils.user.username}!"

        tvProceed.setOnClickListener {
            navigateToOtpFragment()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.registration_confirmation_layout
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        activity?.toast(toast)
    }

    private var otpCount = 0

    override fun initPresenter(): RegistrationConfirmationPresenter {
        return registrationConfirmationPresenter
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent
            .inject(this)
    }


    override fun hideKeyboard() {
        AppUtils.hideKeyboard(activity!!)
    }

    /**
     * Dismisses progress first, then finishes the host activity if the fragment is still attached.
     */
    override fun finish() {
        stopProgress()
        activity?.finish()
    }

    /**
     * Starts LogInActivity before finishing the current one, and does nothing at all when the
     * fragment is detached from its activity.
     */
    fun navigateToOtpFragment() {
        activity?.let {
            it.startActivity(Intent(it, LogInActivity::class.java))
            finish()
        }
    }
}
