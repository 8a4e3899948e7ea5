/*
 * Shows the home dashboard, whose four buttons each open UsersListActivity with a different
 * "UserType" code. The presenter comes from the App's application component and is handed to
 * BaseFragment through initPresenter. For a cached login user of type "HO" whose isAccessories is
 * true, the ASC and IWS buttons are hidden.
 */
package com.valbelix.minda.ui.components.home

import android.app.Activity
import android.content.Intent
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.usersList.UsersListActivity
import com.valbelix.minda.utils.CacheUtils
import kotlinx.android.synthetic.main.fragment_dashboard.*
import javax.inject.Inject

class DashBoardFragment : BaseFragment<HomeContract.View, HomeContract.Presenter>(), HomeContract.View {

    @Inject
    lateinit var homePresenter: HomePresenter

    override fun getLayoutResId(): Int {
        return R.layout.fragment_dashboard
    }

    /**
     * This needs an attached activity whose application is App, because the result is cast to App.
     */
    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    /**
     * homePresenter is lateinit, so injectDependencies must run before this call, or reading the
     * field throws.
     */
    override fun initPresenter(): HomePresenter {
        return homePresenter
    }

    override fun initUI() {
        val user = CacheUtils.loginUser
        // Both conditions must hold; any other user keeps all four buttons visible.
        if (user.userType =="HO" && user.isAccessories == true) {
            btnASC.setVisible(false)
            btnIWS.setVisible(false)
        }

        // The four handlers differ only in the UserType code: retailer sends "DIS", mechanic
        // "RET", IWS "IWS" and ASC "ASC". The activity?.let skips the launch when the fragment is
        // detached.
        btnRetailer.setOnClickListener {
            activity?.let {
                val intent = Intent(it, UsersListActivity::class.java)
                intent.putExtra("UserType", "DIS")
                it.startActivityForResult(intent, Activity.RESULT_OK)
            }
        }

        btnMechanic.setOnClickListener {
            activity?.let {
                val intent = Intent(it, UsersListActivity::class.java)
                intent.putExtra("UserType", "RET")
                it.startActivityForResult(intent, Activity.RESULT_OK)
            }
        }

        btnIWS.setOnClickListener {
            activity?.let {
                val intent = Intent(it, UsersListActivity::class.java)
                intent.putExtra("UserType", "IWS")
                it.startActivityForResult(intent, Activity.RESULT_OK)
            }
        }

        btnASC.setOnClickListener {
            activity?.let {
                val intent = Intent(it, UsersListActivity::class.java)
                intent.putExtra("UserType", "ASC")
                it.startActivityForResult(intent, Activity.RESULT_OK)
            }
        }
    }
}
