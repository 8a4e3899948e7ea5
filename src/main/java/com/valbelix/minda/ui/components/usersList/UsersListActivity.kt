/*
 * Shows a list of users of one type, picked by the "UserType" extra, and sends each row's actions
 * to other screens. initUI builds the adapter with callbacks that go to the injected presenter,
 * then fetchUsers builds a FilterObject from the type and the cached login user and asks the
 * presenter for users, which answers through setToAdapter or showNoData. The adapter holds mList,
 * the rows shown, and tempUserList, the full set that closing the search restores. Results from
 * the filter screen arrive in onActivityResult, which reads the list from CacheUtils rather than
 * from the intent.
 */
package com.valbelix.minda.ui.components.usersList

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.filter.FilterActivity
import com.valbelix.minda.ui.components.redemption.RedemptionHistoryActivity
import com.valbelix.minda.ui.components.tagDsr.TagDsrActivity
import com.valbelix.minda.ui.components.transaction.TransactionHistoryActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SearchViewUtil

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_user_list.*

class UsersListActivity :
    BaseActivity<UsersListContract.View, UsersListContract.Presenter>(),
    UsersListContract.View {

    private lateinit var adapter: UsersListAdapter
    private lateinit var progress: Progress
    // Set from the intent in initUI, so it is null when the extra is missing; fetchUsers then
    // sends no request and setToAdapter uses an empty label.
    private var userType: String? = ""

    @Inject
    lateinit var usersListPresenter: UsersListPresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_user_list
    }

    override fun initPresenter(): UsersListPresenter {
        return usersListPresenter
    }

    override fun initUI() {
        // The !! throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)

        adapter = UsersListAdapter {
            usersListPresenter.showUserDetails(it)
        }
        val bundle = intent?.extras
        // The same "UserType" key is passed on to the filter screen in onOptionsItemSelected.
        userType = bundle?.getString("UserType")
        fetchUsers(userType)
        adapter.showTransactionList = {
            usersListPresenter.showTransactionHistory(it)
        }
        adapter.showRedemptionList = {
            usersListPresenter.showRedemptionHistory(it)
        }
        adapter.showTagDsrList = {
            usersListPresenter.showTagDsr(it)
        }
        // Only mobileNo1 is passed on, so a user's other numbers are never dialled from here.
        adapter.callToMobile = {
            usersListPresenter.callToMobile(it.mobileNo1)
        }

    }

    private fun fetchUsers(userType: String?) {
        if (userType != null) {
            val filterObject = FilterObject()

            // A type outside these four leaves the title as it was and filterObject.userType at
            // its default, yet the request below is still sent.
            when (userType) {
                "ASC" -> {
                    supportActionBar?.setTitle(com.valbelix.minda.R.string.uno_minda_care)
                    filterObject.userType = "ASC"
                }
                "DIS" -> {
                    supportActionBar?.setTitle(com.valbelix.minda.R.string.retailers)
                    filterObject.userType = "DIS"
                }
                "IWS" -> {
                    supportActionBar?.setTitle(com.valbelix.minda.R.string.independent_workshop)
                    filterObject.userType = "IWS"
                }
                "RET" -> {
                    supportActionBar?.setTitle(com.valbelix.minda.R.string.mechanics)
                    filterObject.userType = "RET"
                }
            }

            // Assumes a login user is already cached; the request is scoped by that user's type
            // and id.
            val user = CacheUtils.loginUser
            filterObject.loginUserType = user.userType
            filterObject.loginUserId = user.id
            // The safe call drops the request silently while presenter is null.
            presenter?.getUsers(filterObject)
        }
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun finishView() {
        finish()
    }

    override fun getActivity(): Activity {
        return this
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

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_activity, menu)
        val mFilterItem = menu!!.findItem(R.id.action_filter)
        val user = CacheUtils.loginUser
        // The filter item is shown only for HO and ZO logins; for any other type it keeps whatever
        // visibility the menu resource gives it.
        if (user.userType == "HO" || user.userType == "ZO") {
            mFilterItem.isVisible = true
        }
        searchUser(menu)
        return true
    }

    override fun showNoData() {
        rcvUserList.setVisible(false)
        tvNoData.setVisible(true)
        llTotalCount.setVisible(false)
    }

    // Both adapter lists get the same list, so a later search filters the whole result and closing
    // it brings all rows back.
    override fun setToAdapter(it: List<User>) {
        val count = it.size
        var totalUser = ""
        // Any other type leaves totalUser empty, so the count shows with only a leading space.
        when (userType) {
            "ASC" -> {
                totalUser = getString(R.string.total_asc)
            }
            "RET" -> {
                totalUser = getString(R.string.total_mechanics)
            }
            "DIS" -> {
                totalUser = getString(R.string.total_retailers)
            }
            "IWS" -> {
                totalUser = getString(R.string.total_iws)
            }
        }
        // For example, type "DIS" with 5 users shows the total_retailers text followed by " 5".
        tvTotalUserCount.text = "$totalUser $count"
        llTotalCount.setVisible(true)
        rcvUserList.setVisible(true)
        tvNoData.setVisible(false)
        // The layout manager and adapter are set again on each call, including after a refresh.
        rcvUserList.layoutManager = LinearLayoutManager(this)
        rcvUserList.adapter = adapter
        adapter.mList = it
        adapter.tempUserList = it
        adapter.notifyDataSetChanged()
    }

    override fun showRedemptionHistory(user: User) {
        val intent = Intent(this, RedemptionHistoryActivity::class.java)
        intent.putExtra("userObject", user)
        startActivity(intent)
    }

    override fun showTransactionHistory(user: User) {
        val intent = Intent(this, TransactionHistoryActivity::class.java)
        intent.putExtra("userObject", user)
        startActivity(intent)
    }

    override fun showTagDsr(user: User) {
        val intent = Intent(this, TagDsrActivity::class.java)
        intent.putExtra("userObject", user)
        startActivity(intent)
    }

    override fun callToMobile(mobileNo: String?) {
        AppUtils.doPhoneCall(this, mobileNo)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }

            R.id.action_filter -> {
                val intent = Intent(this, FilterActivity::class.java)
                intent.putExtra("UserType", userType)
                // Request code 1 is the value onActivityResult checks for.
                startActivityForResult(intent, 1)
            }

            R.id.action_refresh -> {
                // A refresh repeats the query for the screen's own type, which replaces any list
                // the filter screen loaded.
                fetchUsers(userType)
            }

        }
        // Handled items still fall through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun searchUser(menu: Menu?) {
        val searchView = menu!!.findItem(R.id.action_search).actionView as SearchView
        searchView.setIconifiedByDefault(true)
        searchView.isIconified = true
        // Returning false keeps the SearchView's default close behaviour after the full list is
        // restored.
        searchView.setOnCloseListener {
            var list = adapter.tempUserList
            adapter.mList = list
            adapter.notifyDataSetChanged()
            false
        }
        searchView.setOnQueryTextListener(object : SearchViewUtil() {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Filtering runs on the adapter's Filter; returning false leaves the event to the
                // SearchView's default handling.
                adapter.filter.filter(newText)
                return false
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 1 is the result of the filter screen
        if (requestCode == 1) {
            if (data != null) {
                // Only a "userList" extra equal to the R.string.userlist text triggers a reload;
                // resultCode is never checked.
                if (data.extras?.getString("userList") == getString(R.string.userlist)) {

                    val userList = CacheUtils.getFilteredUserList()

                    // A null or empty filtered list leaves the current rows and count unchanged.
                    if (!userList.isNullOrEmpty()) {
                        val count = userList.size
                        var totalUser = ""
                        // Only RET and DIS get a label here; other types show the count with an
                        // empty label.
                        when {
                            userType == "RET" -> {
                                totalUser = getString(R.string.total_mechanics)
                            }
                            userType == "DIS" -> {
                                totalUser = getString(R.string.total_retailers)
                            }
                        }
                        tvTotalUserCount.text = "$totalUser $count"

                        adapter.mList = userList
                        // tempUserList is replaced too, so closing a search returns to the
                        // filtered set rather than the original query.
                        adapter.tempUserList = userList

                        adapter.notifyDataSetChanged()
                        // Scrolls back to the first row so the new list is seen from its top.
                        rcvUserList.smoothScrollToPosition(0)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
