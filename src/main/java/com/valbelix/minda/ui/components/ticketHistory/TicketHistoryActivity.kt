/*
 * Shows the logged-in user's ticket history with a header holding their name and profile photo. A
 * search box filters the list through the adapter's filter. initUI builds the progress dialog and
 * adapter and fills the header. It then maps the saved language position to a name and asks the
 * presenter for history in that language. The presenter answers through setTicketHistory,
 * showProgress, stopProgress and the toast methods. The progress dialog and adapter are created in
 * initUI, so they must exist before the presenter calls back or a search query arrives.
 */
package com.valbelix.minda.ui.components.ticketHistory

import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.extensions.toast
import com.valbelix.minda.models.Ticket
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SearchViewUtil

import kotlinx.android.synthetic.main.activity_ticket_history.*

import javax.inject.Inject

class TicketHistoryActivity :
    BaseActivity<TicketHistoryContract.View, TicketHistoryContract.Presenter>(),
    TicketHistoryContract.View {

    /**
     * Filled by injectDependencies and handed to the base class through initPresenter.
     */
    @Inject
    lateinit var ticketHistoryPresenter: TicketHistoryPresenter
    private lateinit var ticketHistoryAdapter: TicketHistoryAdapter
    /**
     * Keeps the last list received so setTicketHistory can decide whether to show the empty
     * message.
     */
    private var ticketHistory = listOf<Ticket>()

    private lateinit var progress: Progress
    private var language = ""

    override fun getLayoutResId() = R.layout.activity_ticket_history

    override fun initPresenter() = ticketHistoryPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        // Throws if the activity's theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        ticketHistoryAdapter = TicketHistoryAdapter {

        }
        setUi()
        val selectedPosition = AppUtils.getSelectedLangPos()
        // For example, position 4 gives "Telugu", and any position outside 0 to 10 falls back to
        // "English".
        language = when (selectedPosition) {
            0 -> "English"
            1 -> "Hindi"
            2 -> "Gujrati"

            3 -> "Tamil"
            4 -> "Telugu"
            5 -> "Kannada"

            6 -> "Malayalam"
            7 -> "Marathi"
            8 -> "Bengali"

            9 -> "Assamese"
            10 -> "Oriya"

            else -> "English"

        }
        // Sent only after language is set, so the request never carries the empty default.
        ticketHistoryPresenter.getTicketHistory(language)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        val searchView = menu!!.findItem(R.id.action_search).actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchViewUtil() {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Returning false leaves the SearchView's own handling of the text change in
                // place.
                ticketHistoryAdapter.filter.filter(newText)
                return false
            }
        })
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // The base class still sees every item, including home after going back.
        return super.onOptionsItemSelected(item)
    }


    private fun setUi() {
        val user = CacheUtils.loginUser
        tvName.text = user.username
        var userImage = user.photo

        // For example, userType "RET" with photo "a.jpg" loads mechanicProfileURL plus "a.jpg".
        // Any unlisted type uses userProfileURL.
        userImage = when (user.userType) {
            "ASC" -> ApiService.ascProfileURL + userImage
            "IWS" -> ApiService.iwsProfileURL + userImage
            "DIS" -> ApiService.retailerProfileURL + userImage
            "RET" -> ApiService.mechanicProfileURL + userImage
            else -> ApiService.userProfileURL + userImage
        }
        // The people drawable is shown while the image loads.
        Glide
            .with(ivProfilePictureHistory)
            .load(userImage)
            .placeholder(R.drawable.people)
            .into(ivProfilePictureHistory)
    }

    override fun setTicketHistory(list: List<Ticket>) {
        ticketHistory = list
        // The layout manager and adapter are reattached on each call, not once in initUI.
        rcvTicketHistory.apply {
            layoutManager = LinearLayoutManager(this@TicketHistoryActivity)
            adapter = ticketHistoryAdapter
        }
        ticketHistoryAdapter.apply {
            // Both adapter lists receive the same full list on every update.
            mList = list
            tempList = list
            notifyDataSetChanged()
        }
        // Hidden first, so a non-empty list clears an empty message left from a previous call.
        tvNoData.visibility = View.GONE
        if (ticketHistory.isEmpty()) tvNoData.visibility = View.VISIBLE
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
        // Used for failures where the presenter passes no message of its own.
        toast(getString(R.string.something_wrong))
    }
}
