/*
 * Shows the order list with search and asks for confirmation before an order is marked delivered.
 * initUI creates the adapter, points its image and button callbacks at the presenter and then asks
 * the presenter for the orders. The presenter's results come back through setToAdapter, or through
 * showNoData when there is nothing to show. The search menu item filters the adapter as the user
 * types, and closing the search puts the full list back.
 */
package com.valbelix.minda.ui.components.viewOrders

import android.content.DialogInterface
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.Order
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.FileUtils
import com.valbelix.minda.utils.Progress
import javax.inject.Inject

class ViewOrderActivity : BaseActivity<ViewOrderContract.View, ViewOrderContract.Presenter>(),
    ViewOrderContract.View {

    /**
     * initPresenter returns this field, so injectDependencies must run before it, or the lateinit
     * read throws.
     */
    @Inject
    lateinit var viewOrderPresenter: ViewOrderPresenter
    private lateinit var adapter: ViewOrderAdapter
    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_view_order
    }

    override fun initPresenter(): ViewOrderPresenter {
        return viewOrderPresenter
    }

    /**
     * Set only in initUI, so showProgress and stopProgress must not run before initUI.
     */
    private lateinit var progress: Progress

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        adapter = ViewOrderAdapter()
        // Bound method references send row clicks to the presenter, which then holds the logic for
        // both actions.
        adapter.zoomImage = viewOrderPresenter::zoomImage
        adapter.updateOrder = viewOrderPresenter::updateOrderClick
        // This runs last because the results are put into the adapter created above.
        viewOrderPresenter.getOrderList()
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
        findViewById<LinearLayout>(R.id.llList).setVisible(false)
        findViewById<TextView>(R.id.tvNoData).setVisible(true)
    }

    /**
     * The work is posted to the UI thread, so a caller on any thread can deliver the list.
     */
    override fun setToAdapter(list: MutableList<Order>) {
        runOnUiThread {
            findViewById<LinearLayout>(R.id.llList).setVisible(true)
            findViewById<TextView>(R.id.tvNoData).setVisible(false)
            findViewById<RecyclerView>(R.id.rcvList).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rcvList).adapter = adapter
            adapter.mList = list
            // tempList is the list that filtering and closing the search start from.
            adapter.tempList = list
            adapter.notifyDataSetChanged()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        searchOrders(menu)
        return true
    }

    private fun searchOrders(menu: Menu?) {
        // The menu_search menu must contain action_search with a SearchView as its action view, or
        // the cast throws.
        val searchView = menu!!.findItem(R.id.action_search).actionView as SearchView
        searchView.setIconifiedByDefault(true)
        searchView.isIconified = true
        // Closing the search restores the unfiltered list
        searchView.setOnCloseListener {
            adapter.mList = adapter.tempList
            adapter.notifyDataSetChanged()
            false
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Filtering runs off the main thread, and the shown rows change only when the
                // filter publishes its results.
                adapter.filter.filter(newText)
                return false
            }
        })

    }

    /**
     * The dialog is kept so that the No button can cancel it.
     */
    private var dialog: AlertDialog? = null
    override fun zoomImage(order: Order) {
        FileUtils.zoomImage(this, ApiService.getOrderImageURL() + order.fileName)
    }

    /**
     * Yes passes the order's id to the presenter's updateOrder. No only closes the dialog.
     */
    override fun updateOrderClick(order: Order) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.confirm_delivered))
        builder.setPositiveButton(getString(R.string.yes)) { _: DialogInterface, _: Int ->
            viewOrderPresenter.updateOrder(order.id)
        }
        builder.setNegativeButton(getString(R.string.no)) { _: DialogInterface, _: Int ->
            dialog?.cancel()
        }

        this.dialog = builder.create()
        dialog?.show()
    }

}
