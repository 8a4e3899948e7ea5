/*
 * Shows cashback scheme details and performance counts, and sends a coupon code to the presenter.
 * initUI builds both lists, asks the presenter for their data, and wires the scan and submit
 * controls. The presenter answers through showSchemeDetails, showCashbackPerformance and
 * processCouponResponse. A code read by BarcodeReaderActivity is written into etBarcode, and the
 * submit button sends that field's current text.
 */
package com.valbelix.minda.ui.components.cashbackOffer

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.vision.barcode.Barcode
import com.valbelix.barcode_reader.BarcodeReaderActivity
import com.valbelix.minda.R
import com.valbelix.minda.models.CashbackPerformanceList
import com.valbelix.minda.models.CouponResponse
import com.valbelix.minda.models.SchemeDetails
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import kotlinx.android.synthetic.main.activity_cashback_offer.*
import javax.inject.Inject

class CashbackOfferActivity :
    BaseActivity<CashbackOfferContract.View, CashbackOfferContract.Presenter>(),
    CashbackOfferContract.View {

    /**
     * Filled by applicationComponent.inject in injectDependencies and handed to the base class
     * through initPresenter.
     */
    @Inject
    lateinit var cashbackOfferPresenter: CashbackOfferPresenter

    private lateinit var schemeDetailsAdapter: SchemeDetailsAdapter
    private lateinit var performanceDetailsAdapter: PerformanceDetailsAdapter
    private lateinit var progress: Progress
    /**
     * Tags the scanner launch so onActivityResult can tell its result apart.
     */
    private val barCodeActivityRequest = 1208

    override fun getLayoutResId(): Int {
        return R.layout.activity_cashback_offer
    }

    /**
     * Progress and both adapters are assigned before the presenter requests start, because the
     * show methods write to these lateinit fields and would throw if they were read unset.
     */
    override fun initUI() {

        // The !! throws if the theme gives this activity no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        progress = Progress(this@CashbackOfferActivity, R.string.please_wait)
        schemeDetailsAdapter = SchemeDetailsAdapter(this@CashbackOfferActivity)
        performanceDetailsAdapter = PerformanceDetailsAdapter(this@CashbackOfferActivity)
        rvSchemeDetails.layoutManager = LinearLayoutManager(this@CashbackOfferActivity)
        rvSchemeDetails.adapter = schemeDetailsAdapter

        rvPerformanceDetails.layoutManager = LinearLayoutManager(this@CashbackOfferActivity)
        rvPerformanceDetails.adapter = performanceDetailsAdapter

        cashbackOfferPresenter.getSchemeDetails()
        cashbackOfferPresenter.getPerformanceCounts()

        ivScanQrCode.setOnClickListener { openBarcodeScanner() }
        llScanCodeLbl.setOnClickListener { openBarcodeScanner() }
        btnSubmit.setOnClickListener {
            // The text is sent as typed, even when empty; the presenter decides what to do with
            // it.
            cashbackOfferPresenter.sendCashbackCouponCode(etBarcode.text.toString())
        }
    }

    /**
     * An empty list leaves the screen unchanged. For four items, item 0 fills the two header views
     * and items 1 to 3 are copied into new SchemeDetails for the list.
     */
    override fun showSchemeDetails(it: List<SchemeDetails>) {
        if (it.isNotEmpty()) {
            tvScheme0.text = it[0].col1
            tvScheme00.text = it[0].col2

            val schemeList = ArrayList<SchemeDetails>()

            for (idx in 1 until it.size) {
                val schemeDetails = SchemeDetails()
                schemeDetails.col1 = it[idx].col1
                schemeDetails.col2 = it[idx].col2
                schemeList.add(schemeDetails)
            }

            schemeDetailsAdapter.mList = schemeList
            schemeDetailsAdapter.notifyDataSetChanged()
        }
    }

    override fun showCashbackPerformance(it: List<CashbackPerformanceList>?) {
        // A null list throws here instead of clearing the adapter.
        performanceDetailsAdapter.mList = it!!
        performanceDetailsAdapter.notifyDataSetChanged()
    }

    override fun processCouponResponse(it: CouponResponse?) {

        // The string template turns a null response or a null errorMsg into the text "null".
        val message = "${it?.errorMsg}"

        AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { dialog, which -> dialog.cancel() }
            .setCancelable(true)
            .show()
    }

    override fun initPresenter(): CashbackOfferPresenter {
        return cashbackOfferPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun finishView() {
        finish()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    private fun openBarcodeScanner() {
        // The launch intent comes from BarcodeReaderActivity.getLaunchIntent with its flags passed
        // as they are.
        val launchIntent = BarcodeReaderActivity.getLaunchIntent(this, true, false)
        startActivityForResult(launchIntent, barCodeActivityRequest)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Back is triggered here, and the item is still passed to super.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result that is not RESULT_OK returns before super.onActivityResult is called.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == barCodeActivityRequest) {
            if (data != null) {

                val barcode: Barcode? = data.getParcelableExtra(BarcodeReaderActivity.KEY_CAPTURED_BARCODE)

                // A missing barcode or an empty raw value both end in the invalid-barcode toast.
                if (barcode?.rawValue.isNullOrEmpty()) {
                    showToast(getString(R.string.invalid_barcode))
                } else {
                    etBarcode.setText("")
                    // Codes longer than 19 characters: keep everything after the first 9
                    if (barcode?.rawValue!!.length > 19) {
                        val text = barcode!!.rawValue!!.substring(9)
                        etBarcode.setText(text)
                    } else {
                        etBarcode.setText(barcode?.rawValue)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}
