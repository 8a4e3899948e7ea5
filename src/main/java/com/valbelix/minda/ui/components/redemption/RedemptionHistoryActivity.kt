/*
 * Shows a user's redemption orders, first limited to those ordered in the last thirty days, and
 * lets the user narrow them by a chosen from/to date range or a search query. initUI asks the
 * presenter for the history, and the presenter hands the list back through setToAdapter, which
 * caches it in full. Date submits re-filter that cached list through setAdapterAccordingDates.
 * Both filters set the adapter's mList and tempList, and tempList is restored when search closes.
 * Confirming a payment sends the order through the presenter, and showUpdatedList then marks the
 * cached order and reapplies whichever filter is active.
 */
package com.valbelix.minda.ui.components.redemption

import android.app.AlertDialog
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SearchViewUtil
import kotlinx.android.synthetic.main.activity_redemption_history.*
import javax.inject.Inject

class RedemptionHistoryActivity : BaseActivity<RedemptionHistoryContract.View, RedemptionHistoryContract.Presenter>(),
    RedemptionHistoryContract.View {

    @Inject
    lateinit var redemptionHistoryPresenter: RedemptionHistoryPresenter

    private lateinit var adapter: RedemptionHistoryAdapter
    private lateinit var progress: Progress
    /**
     * Full unfiltered list from the presenter, kept so each date filter runs against every order
     * rather than the subset on screen.
     */
    private var redemptionList: List<RedemptionOrder> = emptyList()
    /**
     * Set only by the dialog's Ok button, and read by showUpdatedList to find which cached order
     * to mark as confirmed.
     */
    private var confirmedOrderId: String? = ""

    override fun getLayoutResId() = R.layout.activity_redemption_history

    override fun initUI() {

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        progress = Progress(this, R.string.please_wait)

        // Item actions from the adapter go to the presenter; if the presenter is null the action
        // is dropped.
        adapter = RedemptionHistoryAdapter{
            presenter?.performAction(it)
        }

        var userTyp = CacheUtils.loginUserType
        var pendingApprovalVisibility = true

        // Matching is case-sensitive: only these exact four user types hide the confirm-payment
        // label, and any other value, null included, leaves it visible.
        if (userTyp.equals("HO", false) || userTyp.equals("ZO", false) || userTyp.equals("RO", false) || userTyp.equals("APM", false)) {
            pendingApprovalVisibility = false
        }
        tvConfirmPayment.setVisible(pendingApprovalVisibility)

        // A missing userObject extra falls back to a default User for the history request.
        var userObj =
            intent.getSerializableExtra("userObject") as User?
        if(userObj == null){
            redemptionHistoryPresenter.getRedemptionHistory(User())
        }else{
            redemptionHistoryPresenter.getRedemptionHistory(userObj)
        }

        setOnClickListener()
    }

    private fun setOnClickListener() {

        tvFromDate.setOnClickListener {
            AppUtils.getDate(this, tvFromDate, false)
        }

        tvToDate.setOnClickListener {
            AppUtils.getDate(this, tvToDate, false)
        }

        btnSubmitDates.setOnClickListener {
            when {
                tvFromDate.text.toString().isNotEmpty() && tvToDate.text.toString().isNotEmpty() -> {
                    // Compares the texts lexicographically, so it orders dates correctly only as
                    // far as the text written by AppUtils.getDate sorts chronologically.
                    if(tvFromDate.text.toString() > tvToDate.text.toString()){
                        showToast("From Date can not be greater than to Date")
                    }else{
                        setAdapterAccordingDates(redemptionList)
                    }
                }
                // Checked before the single-field cases, so reaching else means only the To date
                // is empty.
                tvFromDate.text.toString().isEmpty() && tvToDate.text.toString().isEmpty() -> {
                    showToast("Please select From and To Date")
                }
                tvFromDate.text.toString().isEmpty() -> {
                    showToast("Please select From Date")
                }
                else -> {
                    showToast("Please select To Date")
                }
            }
        }
    }
    override fun initPresenter() = redemptionHistoryPresenter

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun finishView() {
        finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun showNoData() {
        tvNoData.setVisible(true)
        llList.setVisible(false)
        tvThirtyDayData.setVisible(true)
    }

    override fun setToAdapter(redemptionList: List<RedemptionOrder>) {
        this.redemptionList = redemptionList

        val thirtyDaysBeforeDate : String = AppUtils.getThirtyDaysBeforeDate()
        val todaysDate = AppUtils.getTodaysDate()

        val redemptionListFiltered = redemptionList.filter {rd ->
            val ovedateYYYYMMDDHHMMSS = rd.orderedDate!!
            val ovedateYYYYMMDDHHMMSSList = ovedateYYYYMMDDHHMMSS.split(" ")
            // Keeps only the text before the first space, so the time of day is ignored in the
            // thirty-day window.
            val ovedateYYYYMMDD = ovedateYYYYMMDDHHMMSSList[0]
            // Both ends are inclusive string comparisons against the dates from AppUtils.
            ovedateYYYYMMDD >= thirtyDaysBeforeDate && ovedateYYYYMMDD <= todaysDate
        }

        // UI changes are posted to the main thread, so this method may be called from any thread.
        runOnUiThread {
            rcvRedemption.layoutManager = LinearLayoutManager(this)
            rcvRedemption.adapter = adapter
            adapter.mList = redemptionListFiltered
            adapter.tempList = redemptionListFiltered
            adapter.notifyDataSetChanged()
            tvNoData.setVisible(redemptionListFiltered.isEmpty())
            llList.setVisible(redemptionListFiltered.isNotEmpty())
            tvThirtyDayData.setVisible(true)
        }
    }

    fun setAdapterAccordingDates(redemptionList: List<RedemptionOrder>){

        val fromDate = tvFromDate.text.toString()
        val toDate = tvToDate.text.toString()

        val redemptionListFiltered = redemptionList.filter { rd ->
            val ovedateYYYYMMDDHHMMSS = rd.orderedDate!!
            // Compares the full timestamp. For an order whose text is toDate followed by a space
            // and a time, the space sorts below the appended "1", so orders on the To date itself
            // are kept. fromDate is a prefix of such a timestamp and sorts below it, so orders on
            // the From date are kept too.
            ovedateYYYYMMDDHHMMSS >= fromDate && ovedateYYYYMMDDHHMMSS <= (toDate+"1")
        }

        runOnUiThread {
            rcvRedemption.layoutManager = LinearLayoutManager(this)
            rcvRedemption.adapter = adapter
            adapter.mList = redemptionListFiltered
            adapter.tempList = redemptionListFiltered
            adapter.notifyDataSetChanged()
            tvNoData.setVisible(redemptionListFiltered.isEmpty())
            llList.setVisible(redemptionListFiltered.isNotEmpty())
            // The thirty-day note is hidden because the range shown is now user-chosen.
            tvThirtyDayData.setVisible(false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        // Home triggers back navigation but still returns the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        searchRedemptions(menu)
        return true
    }

    private fun searchRedemptions(menu: Menu?) {
        // A null menu throws here.
        val searchView = menu!!.findItem(R.id.action_search).actionView as SearchView

        searchView.setIconifiedByDefault(true)
        searchView.isIconified = true

        // Restores tempList, the last date-filtered list, and returns false so the SearchView
        // still runs its default close handling.
        searchView.setOnCloseListener {
            adapter.mList = adapter.tempList
            adapter.notifyDataSetChanged()
            false
        }

        searchView.setOnQueryTextListener(object : SearchViewUtil() {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Each query change refilters the adapter's list, and returning false leaves
                // default handling to the SearchView.
                adapter.filter.filter(newText)
                return false
            }
        })
    }

    override fun showConfirmationDialog(transactionDetails: RedemptionOrder) {

        // The dialog can't be dismissed by touch or back, and the No and Ask-me-later buttons are
        // hidden after show, so Ok is the only exit.
        val confirmDialog = AlertDialog.Builder(this).setMessage("Dear Customer, the payment of the Last Redemption was transferred successfully. In case if it’s cancelled, the points will be rolled back.")
            .setNeutralButton("Ask me later"){ dalog, _ ->
                dalog.dismiss()
            }
            .setPositiveButton("Ok") { _, _ ->
                transactionDetails.isConfirm = "1"
                // Remembered so showUpdatedList can mark this order once the presenter reports the
                // update.
                confirmedOrderId = transactionDetails.orderId
                presenter?.updatePendingApproval(transactionDetails)
            }
            .setNegativeButton(getString(R.string.no)) { _, _ ->
                transactionDetails.isConfirm = "2"
                presenter?.updatePendingApproval(transactionDetails)
            }
            .setCancelable(false).show()

        // getButton returns the buttons only after show(), so hiding them has to follow it.
        confirmDialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setVisible(false)
        confirmDialog.getButton(AlertDialog.BUTTON_NEUTRAL)?.setVisible(false)
    }

    override fun showUpdatedList() {
        // Marks only the first cached order whose id matches case-sensitively.
        for (transactionDetails in redemptionList) {
            if (transactionDetails.orderId.equals(confirmedOrderId, false)) {
                transactionDetails.isConfirm = "1"
                break
            }
        }

        val fromDate = tvFromDate.text.toString()
        val toDate = tvToDate.text.toString()

        // Reapplies the user's date range when both fields are filled, and otherwise the default
        // thirty-day window.
        if(fromDate.isNotEmpty() && toDate.isNotEmpty()){
            setAdapterAccordingDates(redemptionList)
        }else{
            setToAdapter(redemptionList)
        }
    }

}
