/*
 * Shows a vehicle's products in a list, or a no-data message when there are none, while the
 * presenter decides which. The base class needs injectDependencies to fill vehiclePresenter before
 * initPresenter returns it. A row tap goes from the adapter to the presenter's getProductDetails,
 * which calls back goToProductDetail to open the detail screen.
 */
package com.valbelix.minda.ui.components.vehicle

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.ProductDetails
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.productDetail.ProductDetailActivity
import com.valbelix.minda.ui.components.productListing.ProductListingAdapter
import javax.inject.Inject

class VehicleFragment : BaseFragment<VehicleContract.View, VehicleContract.Presenter>(),
    VehicleContract.View {

    @Inject
    lateinit var vehiclePresenter: VehiclePresenter
    private lateinit var adapter: ProductListingAdapter


    override fun initPresenter(): VehiclePresenter {
        return vehiclePresenter
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_vehicle
    }

    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    override fun initUI() {
        // The adapter is built once here, and setToAdapter later attaches it and refills its
        // lists, so this must run first.
        adapter = ProductListingAdapter {
            vehiclePresenter.getProductDetails(it)
        }
    }

    override fun goToProductDetail(it: ProductDetails) {
        // The product travels as the "product" extra, and a negative request code means no result
        // comes back.
        activity?.also { activity ->
            Intent(activity,ProductDetailActivity::class.java).apply {
                putExtra("product",it)
            }.also { intent->
                activity.startActivityForResult(intent, -1, null)
            }
        }
    }


    override fun setToAdapter(it: List<ProductDetails>) {
        // The work is posted to the main thread, since views and the adapter may only change
        // there.
        activity?.runOnUiThread {
            view!!.findViewById<RecyclerView>(R.id.rcvProductDetails1).setVisible(true)
            view!!.findViewById<TextView>(R.id.tvNoData).setVisible(false)
            view!!.findViewById<RecyclerView>(R.id.rcvProductDetails1).layoutManager=LinearLayoutManager(context)
            view!!.findViewById<RecyclerView>(R.id.rcvProductDetails1).adapter=adapter
            // Each list gets its own copy of the incoming data.
            adapter.mList=it.toMutableList()
            adapter.tempList=it.toMutableList()
            adapter.notifyDataSetChanged()
        }
    }

    override fun showNoData() {
        // This is the reverse of setToAdapter, and both need the fragment's view to exist.
        view!!.findViewById<RecyclerView>(R.id.rcvProductDetails1).setVisible(false)
        view!!.findViewById<TextView>(R.id.tvNoData).setVisible(true)
    }

}
