/*
 * Shows one invoice that arrives through the launching intent under the key "INVOICE_DETAILS". It
 * loads the invoice photo from ApiService.invoiceURL plus the photo name, fills each text field
 * with "N/A" as the fallback, and opens a zoomed copy of the photo when the image is tapped.
 * initUI is reached through the presenter's onCreated, and the rest of the activity only carries
 * out the contract's progress, toast and finish callbacks.
 */
package com.valbelix.minda.ui.components.invoiceDetails

import android.view.MenuItem
import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.models.InvoiceDetails
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.FileUtils
import com.valbelix.minda.utils.Progress
import kotlinx.android.synthetic.main.activity_invoice_details.*
import javax.inject.Inject

class InvoiceDetailsActivity : BaseActivity<InvoiceDetailsContract.View, InvoiceDetailsContract.Presenter>(), InvoiceDetailsContract.View {

    /**
     * This is lateinit and is filled by injectDependencies, so initPresenter throws if it runs
     * before injection has happened.
     */
    @Inject lateinit var invoiceDetailsPresenter: InvoiceDetailsPresenter

    /**
     * Assigned in initUI, so calling showProgress or stopProgress before initUI throws an
     * uninitialized-property error.
     */
    private lateinit var progress: Progress

    override fun getLayoutResId(): Int =
        R.layout.activity_invoice_details

    override fun initUI() {

        // The !! assumes the activity's theme provides an action bar; the up arrow shown here is
        // handled in onOptionsItemSelected.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        progress = Progress(this, R.string.please_wait)
        // The non-null cast throws if the extra is missing or has another type;
        // InvoiceListActivity writes it under this same key.
        val invoiceDetails = this.intent.getSerializableExtra("INVOICE_DETAILS") as InvoiceDetails

        setUI(invoiceDetails)

        ivInvoiceImage.setOnClickListener {
            // The URL is built the same way as in setUI, so the zoomed image is the same file as
            // the thumbnail.
            FileUtils.zoomImage(this, ApiService.invoiceURL + invoiceDetails.strInvoicePhoto)
        }
    }

    override fun initPresenter(): InvoiceDetailsPresenter {
        return invoiceDetailsPresenter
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

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Makes the up arrow act like back, then still passes the item to super.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUI(invoiceDetails: InvoiceDetails) {

        // The placeholder drawable is shown while the photo loads.
        Glide.with(this)
                .load(ApiService.invoiceURL + invoiceDetails.strInvoicePhoto)
                .placeholder(R.drawable.no_image)
                .into(ivInvoiceImage)

        AppUtils.checkNullAndSetText(tvCompanyName, invoiceDetails.strCompanyName, "N/A")
        AppUtils.checkNullAndSetText(tvRetailerName, invoiceDetails.strUserName, "N/A")
        AppUtils.checkNullAndSetText(tvMobileNo, invoiceDetails.strUserId, "N/A")
        AppUtils.checkNullAndSetText(tvLocation, invoiceDetails.address, "N/A")
        AppUtils.checkNullAndSetText(tvDistrict, invoiceDetails.strDistrictName, "N/A")
        AppUtils.checkNullAndSetText(tvState, invoiceDetails.strStateNAme, "N/A")
        AppUtils.checkNullAndSetText(tvTerritoryName, invoiceDetails.territory, "N/A")
        // The !! throws on a null date. Splitting on a space keeps only the first word, so "A B"
        // shows "A". A value with no space gives a one-element list, so dates[0] is then the whole
        // string.
        val dates = invoiceDetails.dtInvoiceDate!!.split(" ")
        AppUtils.checkNullAndSetText(tvInvoiceNumber, invoiceDetails.strInvoiceNo, "N/A")
        AppUtils.checkNullAndSetText(tvInvoiceDate, dates[0], "N/A")
        AppUtils.checkNullAndSetText(tvDistributorName, invoiceDetails.strDistributorName, "N/A")
        AppUtils.checkNullAndSetText(tvInvoiceAmount, invoiceDetails.numinvoiceAmount, "N/A")
    }
}
