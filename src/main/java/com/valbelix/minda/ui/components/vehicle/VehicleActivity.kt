/*
 * Lists products for one vehicle segment or for a free-text search, chosen by the "vehicle type"
 * intent extra. initUI sets the toolbar title, asks the presenter for the full product list and
 * creates the adapter. The presenter hands the list back through setToAdapter, which filters it in
 * one of two ways and binds the result. A row tap goes through the presenter, and
 * goToProductDetail opens the detail screen.
 */
package com.valbelix.minda.ui.components.vehicle

import android.annotation.SuppressLint
import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager

import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.NewSchemeInfo
import com.valbelix.minda.models.ProductDetails
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.ui.components.productDetail.ProductDetailActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress

import kotlinx.android.synthetic.main.activity_vehicle.*

import java.util.Locale

import javax.inject.Inject

class VehicleActivity() :
    BaseActivity<VehicleContract.View, VehicleContract.Presenter>(), VehicleContract.View {
    /**
     * Holds a segment code such as "CAR", or "search::" followed by a query. setToAdapter strips
     * the prefix, so after the first search result this holds only the query, and any later call
     * takes the segment path.
     */
    private var vehicleType: String = ""

    @Inject
    lateinit var vehiclePresenter: VehiclePresenter
    private var user: User? = null

    private lateinit var adapter: VehicleListingAdapter
    private lateinit var progress: Progress

    private var newSchemeInfo:NewSchemeInfo? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_vehicle
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initUI() {
        progress = Progress(this, R.string.please_wait)
        // A missing extra gives null, which toString() turns into the text "null", so this field
        // is never null.
        vehicleType = intent.getStringExtra("vehicle type").toString()
        println("vehicleType is -----> $vehicleType")
        println("vehicleType is -----> ${CacheUtils.twoWheeler}")
        supportActionBar?.hide()
        var title = vehicleType
        // Known codes map to localized titles, for example "2WH" becomes the two_wheeler string,
        // and an unknown code is shown unchanged.
        if (!vehicleType.contains("search::")) {
            if (vehicleType.equals("TTR")) {
                title = getString(R.string.tractor)
            } else if (vehicleType.equals("CAR")) {
                title = getString(R.string.car)
            } else if (vehicleType.equals("COM")) {
                title = getString(R.string.com)
            } else if (vehicleType.equals("2WH")) {
                title = getString(R.string.two_wheeler)
            } else if (vehicleType.equals("3WH")) {
                title = getString(R.string.three_wheeler)
            }
        }
        // For a search the title is the bare query, so "search:: brake" shows "brake".
        toolbar_title.text = if (vehicleType.contains("search::")) vehicleType.replace("search::", "")
            .trim() else title

        ivBack.setOnClickListener {
            // A negative request code means no result comes back, so this behaves like a plain
            // start of the home screen.
            startActivityForResult(Intent(this, HomeActivity::class.java), -1, null)
            finish()

        }
        // This always loads every product, and narrowing to the segment or query happens locally
        // in setToAdapter.
        vehiclePresenter.getProductsList("ALL")

        // The adapter must exist before setToAdapter reads it. Its row click passes the tapped
        // product to the presenter.
        adapter = VehicleListingAdapter {
            vehiclePresenter.getProductDetails(it)
        }
    }

    override fun goToProductDetail(it: ProductDetails) {
        var intent = Intent(this, ProductDetailActivity::class.java)
        // ProductDetails travels as an intent extra, so it has to stay Serializable or Parcelable.
        intent.putExtra("product", it)
        startActivityForResult(intent, -1, null)
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setToAdapter(it: List<ProductDetails>) {
        var productlist: List<ProductDetails> = listOf()
        // The prefix is removed first because filterBySearch compares products against vehicleType
        // itself.
        productlist = if (vehicleType.contains("search::")) {
            vehicleType = vehicleType.replace("search::", "").trim()
            filterBySearch(it)
        } else {
            filter(it)
        }
        // View updates are posted to the UI thread whichever thread the presenter calls from.
        // mList and tempList both get the same filtered list.
        runOnUiThread {
            tvNoData.setVisible(false)
            val linearLayoutManager = LinearLayoutManager(this)
            rcvProductDetails1.layoutManager = linearLayoutManager
            rcvProductDetails1.adapter = adapter
            adapter.mList = productlist
            adapter.tempList = productlist
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Case-insensitive substring search over segment, application, subGroup, productDescription
     * and item. For example, the query "car" matches the segment "Passenger CAR". A null field
     * matches no query but an empty one.
     */
    private fun filterBySearch(productDetailsList: List<ProductDetails>) : List<ProductDetails>{
        var productlist: MutableList<ProductDetails> = ArrayList()
        for (i in productDetailsList.indices) {
            var product = productDetailsList[i]
            if ((product.segment.orEmpty().lowercase(Locale.getDefault()).trim().contains(vehicleType.lowercase(Locale.getDefault()).trim())) ||
                (product.application.orEmpty().lowercase(Locale.getDefault()).trim().contains(vehicleType.lowercase(Locale.getDefault()).trim())) ||
                (product.subGroup.orEmpty().lowercase(Locale.getDefault()).trim().contains(vehicleType.lowercase(Locale.getDefault()).trim())) ||
                (product.productDescription.orEmpty().lowercase(Locale.getDefault()).trim()
                    .contains(vehicleType.lowercase(Locale.getDefault()).trim())) ||
                (product.productDescription.orEmpty().lowercase(Locale.getDefault()).trim()
                    .contains(vehicleType.lowercase(Locale.getDefault()).trim())) ||
                (product.item.orEmpty().lowercase(Locale.getDefault()).trim().contains(vehicleType.lowercase(Locale.getDefault()).trim()))
            ) {
                productlist.add(productDetailsList[i])
            }
        }
        return productlist
    }

    /**
     * Keeps a product only when its trimmed segment exactly matches vehicleType, case included.
     * For example " CAR " matches "CAR" but "Car" does not, and a null segment never matches.
     */
    private fun filter( productDetailsList: List<ProductDetails>): List<ProductDetails>{
        var productlist: MutableList<ProductDetails> = ArrayList()
        for (i in productDetailsList.indices) {
            var product = productDetailsList[i]
            val segment = product.segment
            if (segment?.trim() == vehicleType) {
                productlist.add(productDetailsList[i])
            }
        }
        return productlist
    }

    override fun showNoData() {
        // Hides the list and shows the empty-state text in its place.
        rcvProductDetails1.setVisible(false)
        tvNoData.setVisible(true)
    }

    override fun initPresenter(): VehiclePresenter {
        return vehiclePresenter
    }

    /**
     * Fills vehiclePresenter through the application component, and initPresenter returns it.
     */
    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun finishView() {
        finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }
}
