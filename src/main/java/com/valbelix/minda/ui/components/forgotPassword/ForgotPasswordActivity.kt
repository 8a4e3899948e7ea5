/*
 * A screen whose presenter comes from the application component and whose UI setup places the
 * first fragment of the flow in R.id.content.
 */
package com.valbelix.minda.ui.components.forgotPassword

import com.valbelix.minda.R
import com.valbelix.minda.extensions.replaceFragment
import com.valbelix.minda.ui.base.BaseActivity
import javax.inject.Inject

/**
 * Hosts ForgotPasswordFragment, then the OTP fragment it adds, in the fragment-host layout that
 * registration uses.
 */
class ForgotPasswordActivity : BaseActivity<ForgotPasswordContract.View, ForgotPasswordContract.Presenter>(),
    ForgotPasswordContract.View {

    /**
     * Filled by injectDependencies, and initPresenter returns it. Reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var forgotPasswordPresenter: ForgotPasswordPresenter

    override fun getLayoutResId(): Int = R.layout.activity_customer_reg

    override fun initPresenter(): ForgotPasswordPresenter = forgotPasswordPresenter

    override fun injectDependencies() = applicationComponent.inject(this)

    override fun initUI() {
        replaceFragment(this, ForgotPasswordFragment(), R.id.content, "ForgotPassword")
    }
}
