/*
 * Shows pack categories in a two-column grid, filtered by two spinners: a fixed vertical segment
 * choice and a vehicle segment list loaded through the presenter. On start the vertical spinner is
 * filled and vehicle segments are requested for id "1". When they arrive, setSpinner fills the
 * vehicle spinner and requests categories for the first segment. Later spinner selections repeat
 * these requests. A tapped category is passed to packsPresenter.getPackProducts.
 */
package com.valbelix.minda.ui.components.packs

import android.content.Intent
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import androidx.recyclerview.widget.GridLayoutManager
import com.valbelix.minda.R
import com.valbelix.minda.custom.CustomSpinner
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.PackCategory
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.participatingPacks.PackProductListingActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import kotlinx.android.synthetic.main.fragment_product_category.*
import javax.inject.Inject

class PacksActivity : BaseActivity<PacksContract.View, PacksContract.Presenter>(),
    PacksContract.View, AdapterView.OnItemSelectedListener {
    private lateinit var progress: Progress
    /**
     * The vertical segment id is derived from the spinner position and sent with every request; it
     * starts at "1" to match spinner position 0.
     */
    private var verticaleSegmentId = "1"
    /**
     * Order matters: index 0 maps to id "1" and index 1 to id "2" in onItemSelected.
     */
    private var verticalSegmentList: Array<Any> = arrayOf("Spares", "Accessories")
    /**
     * This is the last list given to setSpinner; onItemSelected indexes it by spinner position, so
     * it must match the order of the vehicle spinner's adapter.
     */
    private var vehicleSegmentList = listOf<String>()

    @Inject
    lateinit var packsPresenter: PacksPresenter
    private lateinit var adapter: PacksAdapter
    /**
     * Both spinners share this activity as their listener and are told apart by view id in
     * onItemSelected. The adapter is created once here and reused by setAdapter and showNoData, so
     * those need initUI to have run.
     */
    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(context = this, titleRes = R.string.please_wait)
        segment_include_view.findViewById<Spinner>(R.id.vertical_spinner).onItemSelectedListener = this
        segment_include_view.findViewById<Spinner>(R.id.vehicle_spinner).onItemSelectedListener = this
        adapter = PacksAdapter {
            packsPresenter.getPackProducts(it)
        }
        setVerticalSegmentList()
        presenter?.getVerticalSegmentList(verticaleSegmentId)
    }

    private fun setVerticalSegmentList() {
        val adapter = CustomSpinner(
            this, android.R.layout.simple_list_item_1,
            verticalSegmentList, "vehicle_segment"
        )
        segment_include_view.findViewById<Spinner>(R.id.vertical_spinner).adapter = adapter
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

    override fun initPresenter(): PacksPresenter {
        return packsPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_product_category
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on the UI thread. Each call installs a new two-column GridLayoutManager, replaces the
     * adapter's whole list, then notifies.
     */
    override fun setAdapter(it: List<PackCategory>) {
        runOnUiThread {
            rcvProductCategory.setVisible(true)
            tvNoData.setVisible(false)
            val layoutManager = GridLayoutManager(this, 2)
            rcvProductCategory.layoutManager = layoutManager
            rcvProductCategory.adapter = adapter
            adapter.mList = it
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Clearing the list as well as hiding the grid keeps old categories from reappearing when the
     * grid is shown again.
     */
    override fun showNoData() {
        runOnUiThread {
            rcvProductCategory.setVisible(false)
            tvNoData.setVisible(true)
            adapter.mList = listOf()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The chosen vehicle segment is read from the spinner and cast to String, so that spinner's
     * adapter must hold strings.
     */
    override fun navigateToProductListing(productDetails: PackCategory) {
        Intent(this, PackProductListingActivity::class.java).apply {
            putExtra("packCategoryId", productDetails.id)
            putExtra("packCategoryName", productDetails.name)
            putExtra("vehicle_segment", findViewById<Spinner>(R.id.vehicle_spinner).selectedItem as String)
        }.also {
            startActivityForResult(it, -1, null)
        }
    }

    override fun showSpinner(show: Boolean) {
        segment_include_view.setVisible(show)
    }

    /**
     * Only the adapter swap is posted to the UI thread; storing the list and requesting categories
     * happen on the calling thread. For example, ["A", "B"] requests categories for "A" with the
     * current vertical id.
     */
    override fun setSpinner(it: List<String>) {
        runOnUiThread {
            val adapter = CustomSpinner(
                this, android.R.layout.simple_list_item_1,
                it.toTypedArray(), "vehicle_segment"
            )
            segment_include_view.findViewById<Spinner>(R.id.vehicle_spinner).adapter = adapter
        }
        vehicleSegmentList = it
        presenter?.getPackCategoryList(it[0], verticaleSegmentId)
    }

    /**
     * For the vehicle spinner, position 1 looks up vehicleSegmentList[1]. For the vertical
     * spinner, position 1 becomes id "2" and triggers a new vehicle segment request, which reloads
     * categories through setSpinner.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.vehicle_spinner -> {
                presenter?.getPackCategoryList(vehicleSegmentList[position], verticaleSegmentId)
            }
            R.id.vertical_spinner -> {
                verticaleSegmentId = "${position + 1}" //1 : spare ,2 :accessories
                presenter?.getVerticalSegmentList(verticaleSegmentId)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }
}
