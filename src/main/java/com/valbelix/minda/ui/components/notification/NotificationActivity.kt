/*
 * Shows the user's notifications as a list in an activity with an up button. The injected
 * NotificationPresenter drives it: initUI asks it for notifications and builds an adapter whose
 * clicks are passed back to mark a notification read. The presenter answers through setAdapter,
 * showNoData, the progress methods or the toasts. setAdapter and showNoData flip between the list
 * and the empty-state text.
 */
package com.valbelix.minda.ui.components.notification

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.R
import com.valbelix.minda.extensions.toast
import com.valbelix.minda.models.Notification
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.Progress
import javax.inject.Inject

class NotificationActivity : BaseActivity<NotificationContract.View, NotificationContract.Presenter>(),
    NotificationContract.View {

    @Inject
    lateinit var notificationpresenter: NotificationPresenter

    private lateinit var adapter: NotificationAdapter

    private lateinit var progress: Progress

    /**
     * Returns the injected field, so it relies on injectDependencies having run first, because
     * reading an unset lateinit throws.
     */
    override fun initPresenter(): NotificationPresenter {
        return notificationpresenter
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_notification
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        // The !! throws if the activity has no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        supportActionBar?.title = getString(R.string.notifications)
        notificationpresenter.getNotifications()
        adapter = NotificationAdapter { notification ->
            notificationpresenter.updateReadNotification(notification)
        }
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        toast(toast)
    }

    override fun showError() {
        toast(resources.getString(R.string.something_wrong))
    }

    //Setting the recycler view up
    override fun setAdapter(notificationList: List<Notification>) {
        // The layout manager and adapter are attached on every call, then the list is swapped
        // wholesale and notifyDataSetChanged redraws every row.
        findViewById<RecyclerView>(R.id.rcvNotification).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcvNotification).adapter = adapter
        findViewById<RecyclerView>(R.id.rcvNotification).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tvNoData).visibility = View.GONE
        adapter.mNotificationList = notificationList
        adapter.notifyDataSetChanged()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Home is handled by going back, but the result still comes from super rather than a plain
        // true.
        return super.onOptionsItemSelected(item)

    }

    override fun showNoData() {
        findViewById<RecyclerView>(R.id.rcvNotification).visibility = View.GONE
        findViewById<TextView>(R.id.tvNoData).visibility = View.VISIBLE
    }

    //To view the notification
    override fun showNotification(notification: Notification) {
        val toast = Toast.makeText(this, notification.message, Toast.LENGTH_LONG)
        // Centres the long toast so the whole message reads as a popup in the middle of the
        // screen.
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
