/*
 * Shows product categories in a two-column, searchable grid, with a segment spinner whose current
 * choice is passed on to the product listing screen. The presenter's onCreated calls initUI, which
 * sets everything up and then asks the presenter for the list. The presenter answers through
 * setAdapter or showNoData. A tapped category goes through the presenter and back to
 * navigateToProductListing.
 */
package com.valbelix.minda.ui.components.productCategory

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView

import androidx.recyclerview.widget.GridLayoutManager

import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.custom.CustomSpinner
import com.valbelix.minda.extensions.toast
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.ProductCategory
import com.valbelix.minda.models.Segments
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.productListing.ProductListingActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress
import com.valbelix.minda.utils.SearchViewUtil

import kotlinx.android.synthetic.main.fragment_product_category.*

import javax.inject.Inject

class ProductCategoryFragment : BaseFragment<ProductCategoryContract.View, ProductCategoryContract.Presenter>(),
ProductCategoryContract.View, AdapterView.OnItemSelectedListener{

    @Inject
    lateinit var productCategoryPresenter: ProductCategoryPresenter
    private lateinit var adapter: ProductCategoryAdapter
    private lateinit var  progress : Progress
    override fun getLayoutResId(): Int {
        return R.layout.fragment_product_category
    }

    override fun initUI() {
        // Built first because this same instance goes to the presenter below, which shows it on
        // subscribe and dismisses it when the request ends.
        progress = Progress(activity as Context,R.string.please_wait)
        val segments = CacheUtils.segments
        spGarageSegment.onItemSelectedListener = this
        // With no cached segments, or an empty string made from them, segmentText keeps its empty
        // default until the spinner reports a selection.
        if (!segments.isNullOrEmpty()){
            val segmentArray=CacheUtils.getSegmentString(segments)
            if (segmentArray.isNotEmpty()){
                segmentText=segmentArray
            }
        }

        // A tapped category goes to the presenter, which calls navigateToProductListing back on
        // this view.
        adapter = ProductCategoryAdapter(listener = {
            productCategoryPresenter.getProducts(it)
        })

        getPresenter()?.getProductCategoryList(progress)

        val segmentCategoryProducts=CacheUtils.segmentCategoryProduct
        if (segmentCategoryProducts.isNotEmpty()){
            setSegmentsSpinner(segmentCategoryProducts)
        }else{
            val segmentProduct=AppUtils.getSegmentProductCategory()
            setSegmentsSpinner(segmentProduct)
        }

        searchAdapter()
    }
    /**
     * This is the segment value sent to the product listing, and onItemSelected replaces it each
     * time the spinner reports a choice.
     */
    var segmentText:String=""
    override fun initPresenter(): ProductCategoryPresenter = productCategoryPresenter

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        activity?.toast(toast)
    }

    override fun setAdapter(it: List<ProductCategory>) {

        // Runs on the UI thread because views are changed here.
        activity!!.runOnUiThread {
            rcvProductCategory.setVisible(true)
            llGarageSegment.setVisible(true)
            tvNoData.setVisible(false)
            val mLayoutManager = GridLayoutManager(activity!!, 2)
            rcvProductCategory.layoutManager = mLayoutManager
            rcvProductCategory.adapter = adapter

            // Both fields start as the same list, and tempList is the full list that closing the
            // search puts back into mList.
            adapter.mList = it
            adapter.tempList = it

            adapter.notifyDataSetChanged()
        }

    }

    private fun setSegmentsSpinner(listOfSegments: ArrayList<Segments>) {
        val spSpinnerAdapter = CustomSpinner(
            activity!!
            , android.R.layout.simple_list_item_1,
            listOfSegments.toTypedArray(), "segment"
        )

        this.spGarageSegment.adapter = spSpinnerAdapter
    }

    override fun navigateToProductListing(productDetails: ProductCategory) {
        activity?.let{myActivity->
            val intent = Intent(myActivity , ProductListingActivity::class.java)
            intent.run {
                putExtra("productCategory" , productDetails.t_dsca)
                putExtra("productCategoryName" , productDetails.t_citg)
                putExtra("segment" , segmentText)
            }
            // A negative request code means no result is returned, so this acts like
            // startActivity.
            myActivity.startActivityForResult(intent, -1, null)
        }

    }

    override fun showNoData() {

        // The segment row stays as it is, and only the grid and the no-data text change.
        rcvProductCategory.setVisible(false)
        tvNoData.setVisible(true)

    }

    private fun searchAdapter() {

        searchView.setIconifiedByDefault(true)
        searchView.isIconified = true
        searchView.setOnCloseListener {
            // Closing the search restores the unfiltered list, and returning false keeps
            // SearchView's default close behaviour.
            adapter.mList = adapter.tempList
            adapter.notifyDataSetChanged()
            false
        }
        searchView.setOnQueryTextListener(object : SearchViewUtil() {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Each text change runs the adapter's filter again with the current text, which
                // may be null.
                adapter.filter.filter(newText)
                return false
            }
        })
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        showToast("Please select the GarageSegment")
    }

    override fun finishView() {
        super.finishView()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {

        // Only the garage segment spinner is handled here, and its selected item must be a
        // Segments or the cast throws.
        when(parent?.id){

            R.id.spGarageSegment -> {
                segmentText =
                    (parent!!.selectedItem as Segments).segment.toString()
            }
        }
    }

}
