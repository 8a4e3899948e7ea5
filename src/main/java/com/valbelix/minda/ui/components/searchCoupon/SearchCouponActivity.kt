/*
 * Lets the user type or scan a coupon barcode and shows the matching coupon's details. Three
 * separate views each open the barcode reader for a result. The scanned value comes back in
 * onActivityResult and is put into the text field; the user still has to press Search. Search
 * hands the trimmed text to the presenter, which calls back into this view to show progress,
 * toasts, the coupon details, or a cleared screen.
 */
package com.valbelix.minda.ui.components.searchCoupon

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import com.google.android.gms.vision.barcode.Barcode
import com.valbelix.barcode_reader.BarcodeReaderActivity
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.SearchCoupon
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.Progress
import kotlinx.android.synthetic.main.activity_search_coupon.*
import javax.inject.Inject

class SearchCouponActivity : BaseActivity<SearchCouponContract.View, SearchCouponContract.Presenter>(),
    SearchCouponContract.View {

    /**
     * Assigned in initUI, which the presenter calls from onCreated. Calling showProgress or
     * stopProgress before that would throw, because the lateinit property is still unset.
     */
    private lateinit var progress: Progress
    /**
     * Request code passed when launching the reader, and checked again in onActivityResult so that
     * only scanner results are handled there.
     */
    private val barCodeActivityRequest = 1208

    @Inject
    lateinit var searchCouponPresenter: SearchCouponPresenter

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        ivBarcode.setOnClickListener {
            startActivityForResult(
                BarcodeReaderActivity.getLaunchIntent(this, true, false),
                barCodeActivityRequest
            )
        }
        llScanCodeLbl.setOnClickListener {
            startActivityForResult(
                BarcodeReaderActivity.getLaunchIntent(this, true, false),
                barCodeActivityRequest
            )
        }
        ivScanCode.setOnClickListener {
            startActivityForResult(
                BarcodeReaderActivity.getLaunchIntent(this, true, false),
                barCodeActivityRequest
            )
        }
        btnSearch.setOnClickListener {
            val barcode = etBarcode.text.toString().trim()
            searchCouponPresenter.processCoupon(barcode)
        }
    }

    /**
     * Returns the injected instance. The lateinit field throws if it is read before
     * injectDependencies has run.
     */
    override fun initPresenter(): SearchCouponPresenter = searchCouponPresenter

    override fun getLayoutResId(): Int = R.layout.activity_search_coupon

    override fun injectDependencies() = applicationComponent.inject(this)

    override fun finishView() {
        finish()
    }

    override fun hideKeyboard() = AppUtils.hideKeyboard(this)

    override fun showProgress() = progress.show()

    override fun stopProgress() = progress.dismiss()

    override fun showToast(toast: String) = AppUtils.showToast(this, toast)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than OK, such as a cancelled scan, returns here, so
        // super.onActivityResult is not reached for it.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == barCodeActivityRequest && data != null) {
            val barcode = data.getParcelableExtra<Barcode>(BarcodeReaderActivity.KEY_CAPTURED_BARCODE)
            // A missing Barcode extra and an empty raw value both end up here.
            if (barcode?.rawValue.isNullOrEmpty()) {
                AppUtils.showToast(this, getString(R.string.invalid_barcode))
            } else {
                etBarcode.setText("")
                // Codes longer than 19 characters: drop the first nine
                if (barcode?.rawValue != null && barcode.rawValue.length > 19) {
                    // For example, a 21-character scan becomes 12 characters and a 28-character
                    // one becomes 19. These are the two lengths the presenter accepts.
                    etBarcode.setText(barcode.rawValue.substring(9))
                } else {
                    etBarcode.setText(barcode?.rawValue)
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow behaves like the system back button.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Presenter calls this when the search returns no coupon. It hides the details block and
     * resets every field, with "NA" passed as the fallback.
     */
    override fun clearUI() {
        llDetails.setVisible(false)
        AppUtils.checkNullAndSetText(tvStatus, "", "NA")
        AppUtils.checkNullAndSetText(tvCoupon, "", "NA")
        AppUtils.checkNullAndSetText(tvName, "", "NA")
        AppUtils.checkNullAndSetText(tvTerritory, "", "NA")
        AppUtils.checkNullAndSetText(tvPartNumber, "", "NA")
        AppUtils.checkNullAndSetText(tvPoints, "", "NA")
    }

    override fun setCouponUI(coupon: SearchCoupon) {
        // Empties the input field so the next code starts from a blank field.
        etBarcode.setText("")
        AppUtils.checkNullAndSetText(tvStatus, coupon.status, "NA")
        AppUtils.checkNullAndSetText(tvCoupon, coupon.coupon, "NA")
        AppUtils.checkNullAndSetText(tvName, coupon.name, "NA")
        AppUtils.checkNullAndSetText(tvTerritory, coupon.territory, "NA")
        AppUtils.checkNullAndSetText(tvPartNumber, coupon.partNumber, "NA")
        AppUtils.checkNullAndSetText(tvPoints, coupon.points, "NA")
        llDetails.setVisible(true)
    }
}
