/*
 * Lists invoices in a RecyclerView with a search box in the menu. initUI creates the progress
 * dialog and adapter, then asks the presenter for the list. The list comes back through
 * setToAdapter, or the empty state is shown through showNoData. A tapped row goes to the
 * presenter's getInvoice, and navigateToInvoiceDetailScreen opens the details screen with the key
 * that InvoiceDetailsActivity reads. Search filters the adapter, and closing the search restores
 * the full list.
 */
package com.valbelix.minda.ui.components.invoiceList

import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.InvoiceDetails
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.invoiceDetails.InvoiceDetailsActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SearchViewUtil
import kotlinx.android.synthetic.main.activity_invoice_list.*
import javax.inject.Inject

class InvoiceListActivity : BaseActivity<InvoiceListContract.View, InvoiceListContract.Presenter>(), InvoiceListContract.View {

    override fun getLayoutResId(): Int =
        R.layout.activity_invoice_list

    @Inject lateinit var invoiceListPresenter: InvoiceListPresenter

    /**
     * The search callbacks use this adapter, so they rely on initUI having run before the menu is
     * used.
     */
    private lateinit var adapter: InvoiceListAdapter
    private lateinit var progress: Progress

    override fun initUI() {

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        progress = Progress(this, R.string.please_wait)
        // A row tap hands the invoice to the presenter instead of navigating directly.
        adapter = InvoiceListAdapter {
            invoiceListPresenter.getInvoice(it)
        }
        // This request comes last so the adapter and progress already exist when the results
        // arrive.
        invoiceListPresenter.getInvoiceList()
    }

    override fun initPresenter(): InvoiceListPresenter {
        return invoiceListPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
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
        llList.setVisible(false)
        tvNoData.setVisible(true)
    }

    override fun setToAdapter(list: List<InvoiceDetails>) {
        // runOnUiThread lets this be called from a background callback, since views may only be
        // changed on the main thread.
        this.runOnUiThread {
            llList.setVisible(true)
            tvNoData.setVisible(false)
            rcvList.layoutManager = LinearLayoutManager(this)
            rcvList.adapter = adapter
            // Both fields start as the same list; tempList keeps the full list that the close
            // listener puts back into mList after filtering.
            adapter.mList = list
            adapter.tempList = list
            adapter.notifyDataSetChanged()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        searchInvoices(menu)
        return true
    }

    private fun searchInvoices(menu: Menu?) {

        (menu!!.findItem(R.id.action_search).actionView as SearchView).apply {
            setIconifiedByDefault(true)
            // The search box starts collapsed to an icon.
            isIconified = true
            setOnCloseListener {
                adapter.mList = adapter.tempList
                adapter.notifyDataSetChanged()
                // Returning false keeps SearchView's default close behaviour, which clears the
                // query and collapses the box.
                false
            }
            setOnQueryTextListener(object : SearchViewUtil() {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // Filtering runs on every keystroke, and a null query is passed through to the
                    // adapter's filter.
                    adapter.filter.filter(newText)
                    return false
                }
            })
        }
    }

    override fun navigateToInvoiceDetailScreen(invoiceDetails: InvoiceDetails) {
        val intent = Intent(this, InvoiceDetailsActivity::class.java)
        intent.putExtra("INVOICE_DETAILS", invoiceDetails)
        // A negative request code means no result is delivered back, so this behaves like
        // startActivity.
        startActivityForResult(intent, -1, null)
    }
}
