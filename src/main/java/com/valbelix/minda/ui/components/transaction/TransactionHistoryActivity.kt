/*
 * Shows a user's transactions in a list, first limited to the last thirty days, then to a date
 * range the user picks, with a search box that narrows the rows by coupon code. initUI asks the
 * injected presenter for the history of the user passed in the intent. Results arrive through the
 * contract's setToAdapter or showNoData. setToAdapter keeps the full list so the date button can
 * filter it again later. Both display paths load the chosen slice into the adapter's mList and
 * tempList, and the search box filters against tempList.
 */
package com.valbelix.minda.ui.components.transaction

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.TransactionHistory
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SearchViewUtil
import kotlinx.android.synthetic.main.activity_transaction_history.*
import javax.inject.Inject

class TransactionHistoryActivity : TransactionHistoryContract.View,
    BaseActivity<TransactionHistoryContract.View, TransactionHistoryContract.Presenter>() {

    @Inject
    lateinit var transactionHistoryPresenter: TransactionHistoryPresenter
    private lateinit var adapter: TransactionHistoryAdapter
    private lateinit var progress: Progress
    /**
     * Full list from the last setToAdapter call. It stays empty until then, so submitting dates
     * before any data has arrived shows the no-data view.
     */
    private var transactionList: List<TransactionHistory> = emptyList()

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        adapter = TransactionHistoryAdapter()
        // The "userObject" extra is optional; without it a default User() is sent to the
        // presenter.
        val user = intent.getSerializableExtra("userObject")
        if (user == null)
            transactionHistoryPresenter.getTransactionHistory(User())
        else
            transactionHistoryPresenter.getTransactionHistory(user as User)

        setOnClickListner()
    }

    private fun setOnClickListner() {
        tvFromDate.setOnClickListener {
            AppUtils.getDate(this, tvFromDate, false)
        }
        tvToDate.setOnClickListener {
            AppUtils.getDate(this, tvToDate, false)
        }
        // Both dates must be set. The message says which of the two is missing, or that both are.
        btnSubmitDates.setOnClickListener {
            if (tvFromDate.text.toString().isEmpty() || tvToDate.text.toString().isEmpty()) {
                if (tvFromDate.text.toString().isEmpty() && tvToDate.text.toString().isEmpty()) {
                    showToast("Please select From and To Date")
                } else if (tvFromDate.text.toString().isEmpty()) {
                    showToast("Please select From Date")
                } else {
                    showToast("Please select To Date")
                }
            } else {
                // Dates are compared as text, which matches date order only when the picker writes
                // them year first with fixed-width fields.
                if (tvFromDate.text.toString().compareTo(tvToDate.text.toString()) > 0)
                    showToast("From Date can not be greater than to Date")
                else
                    setAdapterAccordingDates(transactionList)
            }
        }
    }

    fun setAdapterAccordingDates(transactionList: List<TransactionHistory>) {
        val fromDate: String = tvFromDate.text.toString()
        val toDate: String = tvToDate.text.toString()
        // addedOn is cut at its first space to keep only the date part, and both range ends are
        // inclusive.
        val chosenRangeList =
            transactionList.filter { it.addedOn!!.split(" ")[0] >= fromDate && it.addedOn!!.split(" ")[0] <= toDate }
                .toList()
        // View changes are posted to the UI thread. Setting tempList as well means that closing
        // the search or clearing the query returns to this range, not to the thirty-day list.
        runOnUiThread {
            rcvTransaction.layoutManager = LinearLayoutManager(this)
            rcvTransaction.adapter = adapter
            adapter.mList = chosenRangeList
            adapter.tempList = chosenRangeList
            adapter.notifyDataSetChanged()
            tvNoData.setVisible(chosenRangeList.isEmpty())
            llList.setVisible(!chosenRangeList.isEmpty())
            // The thirty-day label is hidden because the list now shows a chosen range.
            tvThirtyDaysData.setVisible(false)
        }
    }

    override fun initPresenter() = transactionHistoryPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId() = R.layout.activity_transaction_history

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
        llList.setVisible(false)
        tvNoData.setVisible(true)
        tvThirtyDaysData.setVisible(true)
    }

    override fun setToAdapter(transactionList: List<TransactionHistory>) {
        this.transactionList = transactionList
        // The default window runs from thirty days before today through today, inclusive at both
        // ends, using the same text comparison as the date button.
        val todaysDate: String? = AppUtils.getTodaysDate()
        val thirtyDaysBefore: String = AppUtils.getThirtyDaysBeforeDate()
        val lastThirtyDaysList =
            transactionList.filter { it.addedOn!!.split(" ")[0] >= thirtyDaysBefore && it.addedOn!!.split(" ")[0] <= todaysDate!! }
                .toList()
        runOnUiThread {
            rcvTransaction.layoutManager = LinearLayoutManager(this)
            rcvTransaction.adapter = adapter
            adapter.mList = lastThirtyDaysList
            adapter.tempList = lastThirtyDaysList
            adapter.notifyDataSetChanged()
            tvNoData.setVisible(lastThirtyDaysList.isEmpty())
            llList.setVisible(!lastThirtyDaysList.isEmpty())
            tvThirtyDaysData.setVisible(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        /**
         *  handling menu item select event
         * */
        val id: Int = item.getItemId()
        // The toolbar's up arrow behaves like back; the super call still runs for every item.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        /**
         *  add our menu to toolbar
         * */
        menuInflater.inflate(R.menu.menu_search, menu)
        // The search listeners can only be attached once the menu has been inflated, since the
        // SearchView is the menu item's action view.
        searchTransactions(menu)
        return true
    }

    private fun searchTransactions(menu: Menu?) {
        val item = menu!!.findItem(R.id.action_search)
        val searchView = item.actionView as SearchView
        searchView.setIconifiedByDefault(true)
        searchView.isIconified = true
        // Closing the search restores the unfiltered tempList. Returning false leaves SearchView
        // to do its usual close handling.
        searchView.setOnCloseListener {
            adapter.mList = adapter.tempList
            adapter.notifyDataSetChanged()
            false
        }
        searchView.setOnQueryTextListener(object : SearchViewUtil() {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Each text change starts the adapter's filter, which updates mList when it
                // finishes.
                adapter.filter.filter(newText)
                return false
            }
        })
    }

}
