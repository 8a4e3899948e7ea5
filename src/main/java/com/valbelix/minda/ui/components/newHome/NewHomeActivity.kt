/*
 * Hosts a home screen with a navigation drawer and a vertical product list backed by
 * NewHomeAdapter. It answers the contract's view callbacks by showing or dismissing a progress
 * dialog, showing toasts and finishing itself. initPresenter returns the injected field that
 * injectDependencies fills from the application component, so injection must run before
 * initPresenter or the lateinit read throws. Logout clears the logged-in flag, the user stored
 * under "key_user" and the cached user details, then opens the login screen and finishes this
 * activity.
 */
package com.valbelix.minda.ui.components.newHome

import android.content.Intent
import android.view.Gravity
import android.widget.ImageView

import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.navigation.NavigationView
import com.valbelix.minda.R
import com.valbelix.minda.models.FileUploader
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.logIn.LogInActivity
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.PrefUtil
import com.valbelix.minda.utils.Progress

import io.paperdb.Paper

import javax.inject.Inject

class NewHomeActivity : BaseActivity<NewHomeContract.View, NewHomeContract.Presenter>(),
    NewHomeContract.View {

    @Inject
    lateinit var homePresenter: NewHomePresenter

    /**
     * Assigned in initUI, so showProgress or stopProgress called before initUI throws on the
     * uninitialized lateinit.
     */
    private lateinit var progress: Progress
    private lateinit var newHomeAdapter: NewHomeAdapter
    /**
     * A snapshot of CacheUtils.loginUser taken in initUI; later changes to the cached user do not
     * reach this field.
     */
    private lateinit var user: User

    override fun getLayoutResId(): Int {
        return R.layout.activity_home
    }

    override fun initUI() {
        progress = Progress(this, R.string.please_wait)

        // The click callback ignores the URL it receives. The adapter's list starts empty, so
        // nothing appears until mList is filled.
        newHomeAdapter = NewHomeAdapter() {
        }
        // Both lines look the RecyclerView up separately; the layout manager must be set for the
        // list to lay out rows.
        findViewById<RecyclerView>(R.id.rvTopRatedProducts).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvTopRatedProducts).adapter = newHomeAdapter


        user = CacheUtils.loginUser
        if (user.userType == "IWS") {

        } else if (user.userType == "DIS") {

        } else if (user.userType == "RET") {

        } else if (user.userType == "ASC") {

        }

        onSelectNavigationItem()
        // The menu icon opens the drawer and then closes it at once without animation. It also
        // clears the navigation icon tint so menu icons keep their own colours.
        findViewById<ImageView>(R.id.ivMenu).setOnClickListener {
            findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(Gravity.START)
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(Gravity.START, false)
            findViewById<NavigationView>(R.id.navigation_view).setItemIconTintList(null)
        }
    }

    override fun onResume() {
        CacheUtils.loginUser
        super.onResume()
    }

    override fun initPresenter(): NewHomePresenter {
        return homePresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun finishView() {
        finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    private fun onSelectNavigationItem() {
        // Every item tap only closes the drawers. Returning false tells NavigationView not to mark
        // the item as selected.
        findViewById<NavigationView>(R.id.navigation_view).setNavigationItemSelectedListener { item ->
            val id = item.itemId
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawers()
            false
        }
    }

    override fun hideMenuItems() {
        val nav_Menu = findViewById<NavigationView>(R.id.navigation_view).menu
        user.userType
    }

    /**
     * Before registration starts, cached user details are cleared and a fresh FileUploader is
     * installed. The chosen type travels as the "UserType" extra.
     */
    private fun addUser(userType: String) {
        CacheUtils.clearUserDetails()
        CacheUtils.setFileUploader(FileUploader())
        val intent = Intent(this, RegistrationActivity::class.java)
        intent.putExtra("UserType", userType)
        // A negative request code means onActivityResult is never called for this launch.
        startActivityForResult(intent, -1, null)
    }

    /**
     * Steps run in this order: logged-in flag off, stored "key_user" entry deleted, cache cleared,
     * login screen started, this activity finished.
     */
    override fun performLogout() {
        PrefUtil(this).setIsLoggedIn(false)
        Paper.book().delete("key_user")
        CacheUtils.clearUserDetails()
        val intent = Intent(this, LogInActivity::class.java)
        startActivityForResult(intent, -1, null)
        finishView()
    }
}
