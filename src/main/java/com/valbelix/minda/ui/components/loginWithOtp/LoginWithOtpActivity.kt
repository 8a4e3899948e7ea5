/*
 * Starts the OTP login flow. The base activity injects it and takes its presenter, and the
 * presenter's onCreated calls initUI, which puts LoginWithOtpFragment into R.id.content under the
 * tag "LoginWithOtp".
 */
package com.valbelix.minda.ui.components.loginWithOtp

import com.valbelix.minda.R
import com.valbelix.minda.extensions.replaceFragment
import com.valbelix.minda.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Hosts LoginWithOtpFragment, then the OTP fragment it adds, in the fragment-host layout that
 * registration uses.
 */
class LoginWithOtpActivity : BaseActivity<LoginWithOtpContract.View, LoginWithOtpContract.Presenter>(),
    LoginWithOtpContract.View {

    @Inject
    lateinit var loginWithOtpPresenter: LoginWithOtpPresenter

    override fun getLayoutResId(): Int = R.layout.activity_customer_reg

    override fun initPresenter(): LoginWithOtpPresenter = loginWithOtpPresenter

    /**
     * initPresenter returns a lateinit field, so reading it before this injection has run throws.
     */
    override fun injectDependencies() = applicationComponent.inject(this)

    override fun initUI() {
        replaceFragment(this, LoginWithOtpFragment(), R.id.content, "LoginWithOtp")
    }
}
