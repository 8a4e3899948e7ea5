/*
 * Lists the products of one category and lets the user search them and open one. initUI reads the
 * category id, display name and segment from the intent extras, shows the name and asks the
 * presenter for that category's products. The presenter answers through setToAdapter or
 * showNoData. Row clicks go back to the presenter, and goToProductDetail opens
 * ProductDetailActivity with the chosen product. The search box filters the adapter as the text
 * changes, and closing it puts back the full list kept in tempList.
 */
package com.valbelix.minda.ui.components.productListing

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.ProductDetails
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.productDetail.ProductDetailActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SearchViewUtil
import kotlinx.android.synthetic.main.activity_product_listing.*
import javax.inject.Inject

class ProductListingActivity : BaseActivity<ProductListingContract.View, ProductListingContract.Presenter>(),
        ProductListingContract.View{

    @Inject
    lateinit var productListingPresenter: ProductListingPresenter
    private lateinit var adapter: ProductListingAdapter
    private lateinit var progress: Progress

    /**
     * This is the segment from the intent; when it is empty or "ALL", setToAdapter applies no
     * segment filter.
     */
    private var segment: String = ""

    override fun initUI() {

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        progress = Progress(this, R.string.please_wait)

        // Each row click is passed to the presenter's getProductDetails. The adapter has to exist
        // before any list arrives, because setToAdapter attaches it.
        adapter = ProductListingAdapter {
            productListingPresenter.getProductDetails(it)
        }

        val category = intent?.extras?.getString("productCategory", "")
        val categoryName = intent?.extras?.getString("productCategoryName", "")
        segment = intent?.extras?.getString("segment", "").toString()

        AppUtils.checkNullAndSetText(tvProduct, categoryName, "")

        //Get products of the category
        getPresenter()?.getProductsList(category!!)
    }

    override fun initPresenter(): ProductListingPresenter {
        return productListingPresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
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
        AppUtils.showToast(this@ProductListingActivity, toast)
    }

    override fun getLayoutResId(): Int = R.layout.activity_product_listing

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun goToProductDetail(it: ProductDetails) {
        val intent = Intent(this, ProductDetailActivity::class.java)
        intent.putExtra("product", it)
        // A negative request code makes this behave like startActivity, so no result comes back.
        startActivityForResult(intent, -1)
    }

    override fun setToAdapter(it: MutableList<ProductDetails>) {
        runOnUiThread {
            rcvProductDetails.setVisible(true)
            tvNoData.setVisible(false)

            rcvProductDetails.layoutManager = LinearLayoutManager(this)
            rcvProductDetails.adapter = adapter
            // Both fields take the same list, and tempList is what the search close listener puts
            // back into mList.
            adapter.mList = it
            adapter.tempList = it

            // The segment filter is applied before notifyDataSetChanged, so the first drawing
            // already shows only that segment.
            if (segment.isNotEmpty() && segment != "ALL")
                adapter.setSegmentData(segment)

            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Unlike setToAdapter, this touches the views directly, so it must be called on the main
     * thread.
     */
    override fun showNoData() {
        rcvProductDetails.setVisible(false)
        tvNoData.setVisible(true)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_search, menu)

        search(menu)

        return true
    }

    private fun search(menu: Menu?) {
        val myActionMenuItem = menu!!.findItem(R.id.action_search)
        val searchView = myActionMenuItem.actionView as SearchView

        // The search field starts collapsed to its icon.
        searchView.setIconifiedByDefault(true)
        searchView.setIconified(true)

        // Returning false lets SearchView carry on with its own close handling.
        searchView.setOnCloseListener {
            adapter.mList = adapter.tempList
            adapter.notifyDataSetChanged()
            false
        }

        searchView.setOnQueryTextListener(object : SearchViewUtil() {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Every change to the query text, including clearing it, runs the adapter's filter
                // again.
                adapter.getFilter().filter(newText)

                return false
            }
        })
    }
}
