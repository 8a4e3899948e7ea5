/*
 * Screen that lists the products of one pack category, optionally narrowed to a vehicle segment,
 * with a search box that filters the list. initUI reads the category id, category name and segment
 * from the intent extras, sets the title, and asks the presenter for either the segment-filtered
 * list or the full list. The presenter answers through setToAdapter or showNoData. The adapter
 * keeps mList as the rows shown and tempList as the full result. Search filters through the
 * adapter's filter, and closing the search restores mList from tempList.
 */
package com.valbelix.minda.ui.components.participatingPacks

import android.app.Activity
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.PackProduct
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SearchViewUtil
import kotlinx.android.synthetic.main.activity_product_listing.*
import javax.inject.Inject

class PackProductListingActivity : BaseActivity<PackProductListingContract.View, PackProductListingContract.Presenter>(),
    PackProductListingContract.View {
    // Injections
    @Inject
    lateinit var productListingPresenter: PackProductListingPresenter

    private lateinit var adapter: PackProductListingAdapter
    private lateinit var progress: Progress
    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        adapter = PackProductListingAdapter()
        // Missing keys give 0 and "", but if the intent has no extras at all these values are
        // null.
        val packCatId = intent?.extras?.getLong("packCategoryId", 0)
        val packCatName = intent?.extras?.getString("packCategoryName", "")
        val segment = intent?.extras?.getString("vehicle_segment", "")
        // The title is first set to the name alone, and both branches below then set it again.
        AppUtils.checkNullAndSetText(tvProduct, packCatName, "")
        // A blank segment or "ALL" in any case means no filter, so "all" loads the full list. Any
        // other segment, such as "X", gives a title joining the name and "X" through
        // append_two_strings and requests that segment's products.
        if(segment!!.isNotEmpty() && !segment.equals("ALL",true)){
            AppUtils.checkNullAndSetText(tvProduct, getString(R.string.append_two_strings, packCatName, segment), "")
            presenter?.getSelectedSegmentList(segment,packCatId)
        } else{
            AppUtils.checkNullAndSetText(tvProduct, packCatName, "")
            productListingPresenter.getProductsList(packCatId!!)
        }

    }

    override fun initPresenter(): PackProductListingPresenter = productListingPresenter

    override fun injectDependencies() = applicationComponent.inject(this)

    override fun finishView() = finish()

    override fun getActivity(): Activity = this

    override fun showProgress() = progress.show()

    override fun stopProgress() = progress.dismiss()

    override fun showToast(toast: String) = AppUtils.showToast(this, toast)

    override fun getLayoutResId() = R.layout.activity_product_listing

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Home is handled as back, and the item is still passed on to super.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Set data to adapter
     */
    override fun setToAdapter(it: MutableList<PackProduct>) {
        // Posted to the UI thread, so the presenter may deliver the result from any thread.
        runOnUiThread {
            rcvProductDetails.setVisible(true)
            tvNoData.setVisible(false)
            // The layout manager and adapter are set again on every delivery.
            rcvProductDetails.layoutManager = LinearLayoutManager(this)
            rcvProductDetails.adapter = adapter
            // Both fields point to the same list instance, and that full list is what closing the
            // search restores.
            adapter.mList = it
            adapter.tempList = it
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * No data found setting visibility
     */
    override fun showNoData() {
        rcvProductDetails.setVisible(false)
        tvNoData.setVisible(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_search, menu)
        searchProducts(menu)
        // Returning true makes the inflated menu visible.
        return true
    }

    /**
     * Search products
     */
    private fun searchProducts(menu: Menu?) {
        val searchItem = menu!!.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.setIconifiedByDefault(true)
        searchView.isIconified = true
        // Restores the unfiltered list, and returns false so SearchView's own close handling still
        // runs.
        searchView.setOnCloseListener {
            adapter.mList = adapter.tempList
            adapter.notifyDataSetChanged()
            false
        }
        searchView.setOnQueryTextListener(object : SearchViewUtil() {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Matching is done entirely by the adapter's Filter, which narrows mList from the
                // typed text.
                adapter.filter.filter(newText)
                return false
            }

        })
    }

}
