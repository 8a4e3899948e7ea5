/*
 * Lets a logged-in user scan or type a coupon code and submit it to the presenter, with the layout
 * chosen from the cached user type and the "is_retailer_coupon" intent extra. initUI reads the
 * flag and user and toggles views, then onClicks wires scan triggers to the barcode reader and the
 * submit and search buttons to the presenter. Scan results come back through onActivityResult,
 * which fills the code field and, for retailer coupons, submits at once. The presenter answers
 * through the View callbacks: progress, looked-up user details, and the points or scratch-card
 * dialogs. Click and result handlers unwrap isRetailerCoupon with !!, so they rely on initUI
 * having set it first.
 */
package com.valbelix.minda.ui.components.scanCode

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.vision.barcode.Barcode
import com.valbelix.barcode_reader.BarcodeReaderActivity
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.CouponResponse
import com.valbelix.minda.models.User
import com.valbelix.minda.scratchCard.ScratchCard
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress
import javax.inject.Inject

class ScanCodeActivity : BaseActivity<ScanCodeContract.View, ScanCodeContract.Presenter>(),
    ScanCodeContract.View {

    private lateinit var progress: Progress

    @Inject
    lateinit var scanCodePresenter: ScanCodePresenter

    /**
     * Links startActivityForResult in openBarcodeScanner to the check in onActivityResult; results
     * carrying any other request code are not handled there.
     */
    private val barCodeActivityRequest = 1208

    /**
     * Read from the intent in initUI, where a missing "is_retailer_coupon" key gives false; the
     * value is passed to the presenter as a nullable Boolean.
     */
    private var isRetailerCoupon: Boolean? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_scan_code
    }

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        onClicks()

        isRetailerCoupon = intent?.extras?.getBoolean("is_retailer_coupon", false)
        val loginUser = CacheUtils.loginUser
        val userType = loginUser.userType
        // The title is set in order: DIS first gets the mechanic coupon title, and the
        // retailer-coupon branch below replaces it, so a DIS user with the flag set sees the
        // digital dhamaka title.
        if (userType == "DIS") {
            supportActionBar?.title = getString(R.string.mechanic_coupon)
        }
        // In retailer-coupon mode the manual code field and submit button are always shown; only
        // IWS, ASC and DIS get the rest of the layout changes, and other types fall through the
        // when untouched.
        if (isRetailerCoupon!!) {
            supportActionBar?.title= getString(R.string.digital_dhamaka_coupon)
            findViewById<TextView>(R.id.tvUserTypeName).text = getString(R.string.retailer_name)
            findViewById<EditText>(R.id.etBarcode).setVisible(true)
            findViewById<Button>(R.id.btnSubmitCodes).setVisible(true)
            when (userType) {
                "IWS","ASC", "DIS" -> {
                    findViewById<ImageView>(R.id.ivCoupon).setVisible(true)
                    findViewById<LinearLayout>(R.id.llPhoneHeader).setVisible(false)
                    findViewById<TextView>(R.id.tvClickToScan).setVisible(true)
                    findViewById<LinearLayout>(R.id.llSearch).setVisible(false)
                    findViewById<TextView>(R.id.tvDescription).setVisible(true)
                    findViewById<TextView>(R.id.tvCouponDescription).setVisible(true)

                    // The user's own name and number are shown because sendBarcode later reads
                    // tvMobileNumber as the mobile number sent with the code.
                    AppUtils.checkNullAndSetText(
                        findViewById<TextView>(R.id.tvName),
                        loginUser.username,
                        ""
                    )
                    AppUtils.checkNullAndSetText(
                        findViewById<TextView>(R.id.tvMobileNumber),
                        loginUser.mobileNo1,
                        ""
                    )
                }

            }
        } else if(userType == "RET"){
            // A retailer submits for their own account, so the mobile search row is hidden and
            // their own details are filled in.
            findViewById<LinearLayout>(R.id.llSearch).setVisible(false)
            AppUtils.checkNullAndSetText(
                findViewById<TextView>(R.id.tvName),
                loginUser.username,
                ""
            )
            AppUtils.checkNullAndSetText(
                findViewById<TextView>(R.id.tvMobileNumber),
                loginUser.mobileNo1,
                ""
            )
            showBarCodeScanner(true)
        } else if(userType == "APM"){
            // The search row is not hidden for APM, so this user looks up a mechanic or retailer
            // by mobile number, and the result arrives through setMechDetails.
            findViewById<TextView>(R.id.tvUserTypeName).text = getString(R.string.mechanic_or_retailer_name)
        }


        // Runs on every path, so the code entry views end up visible whatever branch was taken
        // above.
        showBarCodeScanner(true)
    }

    override fun initPresenter(): ScanCodeContract.Presenter {
        return scanCodePresenter
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun finishView() {
        this.finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(message: String) {
        AppUtils.showToast(this, message)
    }

    override fun showLongToast(message: String) {
        AppUtils.showLongToast(this, message)
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    /**
     * Four separate views open the scanner. The search button sends the trimmed mobile number and
     * the retailer flag to the presenter.
     */
    private fun onClicks() {
        findViewById<ImageView>(R.id.ivBarcode).setOnClickListener {
            openBarcodeScanner()
        }

        findViewById<LinearLayout>(R.id.llScanCodeLbl).setOnClickListener {
            openBarcodeScanner()
        }

        findViewById<ImageView>(R.id.ivScanCode).setOnClickListener {
            openBarcodeScanner()
        }

        findViewById<TextView>(R.id.tvClickToScan).setOnClickListener{
            openBarcodeScanner()
        }

        findViewById<Button>(R.id.btnSubmitCodes).setOnClickListener {
            sendBarcode()
        }

        findViewById<Button>(R.id.btnSearchMobile).setOnClickListener {
            val mobileNum = findViewById<EditText>(R.id.etMobileNo).text.toString().trim()
            scanCodePresenter.fetchMechanicDetails(mobileNum, isRetailerCoupon)
        }
    }

    /**
     * Set by setMechDetails from the looked-up user; both stay null until a lookup succeeds.
     */
    private var mMechanicLatitude: Float? = null
    private var mMechanicLongitude: Float? = null

    /**
     * Sends whatever number tvMobileNumber currently shows, either the user's own or a looked-up
     * mechanic's, so the code is submitted for the displayed account. Checking the code itself is
     * left to the presenter's isValidBarcode.
     */
    private fun sendBarcode() {
        val userType = CacheUtils.loginUserType
        val barCode = findViewById<EditText>(R.id.etBarcode).text.toString().trim()
        val mobileNo = findViewById<TextView>(R.id.tvMobileNumber).text.toString()
            scanCodePresenter.isValidBarcode(userType!!, barCode, mobileNo, isRetailerCoupon)
    }

    /**
     * Shows half the coupon points as rupees, using only the integer part. For example, "25.00"
     * becomes 25 / 2, giving "RS 12.5", and "7" gives "RS 3.5". If the points are null or empty,
     * the layout's own text stays.
     */
    override fun showRetOrIwsPointsDialog(it: CouponResponse?) {
        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dilog_ret_iws_points, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        // The transparent background is inset 55 pixels on each side, so the dialog content floats
        // with a margin instead of filling the window.
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 55)
        dialog.window!!.setBackgroundDrawable(inset)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val couponPointsView = dialogView.findViewById<TextView>(R.id.tvCouponPoints)
        val couponPoints = it?.couponPoints
        if (!couponPoints.isNullOrEmpty() && couponPoints.contains(".")) {
            couponPointsView.text = "RS " + (couponPoints.split(".")[0].toFloat() / 2)
        } else if (!couponPoints.isNullOrEmpty()) {
            couponPointsView.text = "RS " + (couponPoints.toFloat() / 2)
        }
        dialog.setCancelable(true)
        // Back can close the dialog, but a touch outside cannot.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    override fun scanningUnderLocation(isUnderLocation: Boolean) {

    }

    private fun openBarcodeScanner() {

        // Autofocus is on and the torch is off. The captured Barcode is read back under
        // KEY_CAPTURED_BARCODE in onActivityResult.
        val intent = BarcodeReaderActivity.getLaunchIntent(
            this,
            isAutoFocusEnabled = true,
            isTorchEnabled = false
        )
        startActivityForResult(intent, barCodeActivityRequest)
    }

    override fun clearText() {
        findViewById<EditText>(R.id.etMobileNo).setText("")
    }

    override fun clearCoupon() {
        findViewById<EditText>(R.id.etBarcode).setText("")
    }

    /**
     * Filling the displayed name and number means the next sendBarcode submits against this user.
     * A userTypeFullName of "Retailer" relabels the field as "Retailer Name".
     */
    override fun setMechDetails(user: User) {
        AppUtils.checkNullAndSetText(
            findViewById<TextView>(R.id.tvName),
            user.username,
            ""
        )
        AppUtils.checkNullAndSetText(
            findViewById<TextView>(R.id.tvMobileNumber),
            user.mobileNo1,
            ""
        )

        mMechanicLatitude = user.latitude
        mMechanicLongitude = user.longitude

        if (!user.userTypeFullName.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tvUserTypeName).text =
                user.userTypeFullName + " Name"
        }
    }

    /**
     * A result that is not RESULT_OK returns before super.onActivityResult is reached. An empty or
     * missing raw value only shows a toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == barCodeActivityRequest) {
            data?.let {
                val barcode = data.getParcelableExtra<Barcode>(
                    BarcodeReaderActivity.KEY_CAPTURED_BARCODE
                )
                if (barcode?.rawValue.isNullOrEmpty()) {
                    showToast(getString(R.string.invalid_barcode))
                } else {
                        // The field is cleared first so a stale code never stays alongside the new
                        // scan.
                        findViewById<EditText>(R.id.etBarcode).setText("")
                        val couponNo: String? = barcode?.rawValue
                        // Retailer coupons are submitted straight after the scan. Other codes are
                        // only placed in the field and wait for the submit button.
                        if(isRetailerCoupon!!){
                            findViewById<EditText>(R.id.etBarcode).setText(couponNo)
                            sendBarcode()
                        } else {
                            // Codes longer than 19 characters: drop the first 9 characters
                            if(couponNo!!.length > 19){
                                // A 20-character scan keeps its last 11 characters, while a code
                                // of exactly 19 characters is kept whole.
                                val substring = couponNo.substring(9)
                                findViewById<EditText>(R.id.etBarcode).setText(substring)
                            } else {
                                findViewById<EditText>(R.id.etBarcode).setText(couponNo)
                            }

                        }



                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow acts as back, but the item is still passed to super and its result
            // returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Also blanks the displayed name and number, so a submit right after this sends an empty
     * mobile number.
     */
    override fun clearMobileNumber() {
        findViewById<EditText>(R.id.etMobileNo).setText("")
        findViewById<TextView>(R.id.tvName).text = ""
        findViewById<TextView>(R.id.tvMobileNumber).text = ""
    }

    /**
     * The dialog shows only the integer part of the points, and only when they contain a dot:
     * "50.0" shows "50", while "50" keeps the layout's text.
     */
    override fun showScratchCard(it: CouponResponse?) {
        val builder = AlertDialog.Builder(this)
        val inflater = this.layoutInflater
        val dialogView = inflater.inflate(R.layout.dilog_scratch_card, null)
        builder.setView(dialogView)
        val dialog = builder.create()
        val inset = InsetDrawable(ColorDrawable(Color.TRANSPARENT), 55)
        dialog.window!!.setBackgroundDrawable(inset)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val scratchCard = dialogView.findViewById<ScratchCard>(R.id.ivScratchCard)
        val couponPointsView = dialogView.findViewById<TextView>(R.id.tvCouponPoints)
        val couponPoints = it?.couponPoints

        if (couponPoints?.isEmpty() == false && couponPoints.contains(".")) {
            couponPointsView.text = couponPoints.split(".")[0]
        }

        // Once more than 30% is scratched, hide the card and allow closing the dialog
        scratchCard.setOnScratchListener { _, visiblePercent ->
            if (visiblePercent > 0.3) {
                scratchCard.setVisibility(View.GONE)
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(true)
            }
        }

        // The dialog starts uncancellable so the user must scratch it; the scratch listener above
        // is the only place that makes it closable.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * The row, field and submit button are toggled together, and the calls shown all pass true.
     */
    private fun showBarCodeScanner(shouldShow: Boolean) {

        findViewById<LinearLayout>(R.id.llBarcode).setVisible(shouldShow)
        findViewById<EditText>(R.id.etBarcode).setVisible(shouldShow)
        findViewById<Button>(R.id.btnSubmitCodes).setVisible(shouldShow)
    }
}
