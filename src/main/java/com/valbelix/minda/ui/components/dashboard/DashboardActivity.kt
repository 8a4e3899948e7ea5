package com.valbelix.minda.ui.components.dashboard

import com.valbelix.minda.R
import com.valbelix.minda.extensions.replaceFragment
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.home.DashBoardFragment
import javax.inject.Inject

/**
 * Staff dashboard as a screen of its own: it shows DashBoardFragment in the fragment-host layout
 * that registration uses. Nothing starts it.
 */
class DashboardActivity : BaseActivity<DashboardContract.View, DashboardContract.Presenter>(),
    DashboardContract.View {

    @Inject
    lateinit var dashboardPresenter: DashboardPresenter

    override fun getLayoutResId(): Int = R.layout.activity_customer_reg

    override fun initPresenter(): DashboardPresenter = dashboardPresenter

    override fun injectDependencies() = applicationComponent.inject(this)

    override fun initUI() {
        replaceFragment(this, DashBoardFragment(), R.id.content, "DashboardFragment")
    }
}
