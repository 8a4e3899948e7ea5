/*
 * Screen where the user types or scans a coupon code and submits it for checking. Three scan
 * targets start the barcode reader for a result, and the returned value is written into the code
 * field. The submit button passes the trimmed field text, together with the cached login user
 * type, to the presenter. The presenter then drives progress, toasts, the keyboard and closing the
 * screen through the View methods implemented here.
 */
package com.valbelix.minda.ui.components.accessoriesCoupon

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout

import com.google.android.gms.vision.barcode.Barcode
import com.valbelix.barcode_reader.BarcodeReaderActivity
import com.valbelix.minda.R
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Progress

import javax.inject.Inject

class AccessoriesCouponActivity : BaseActivity<AccessoriesCouponContract.View, AccessoriesCouponContract.Presenter>(),AccessoriesCouponContract.View {

    private lateinit var progress: Progress
    @Inject
    lateinit var accessoriesCouponPresenter: AccessoriesCouponPresenter
    /**
     * Request code that lets onActivityResult recognise the reply from the barcode reader it
     * started.
     */
    private val barCodeActivityRequest = 1208

    override fun getLayoutResId(): Int =
        R.layout.activity_accessories_coupon

    override fun initUI() {
        this.supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // progress is lateinit, so calling showProgress or stopProgress before initUI would throw
        // UninitializedPropertyAccessException.
        progress = Progress(this, R.string.please_wait)
        onClicks()
    }

    override fun initPresenter() = accessoriesCouponPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun finishView(){
        finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(message: String) {
        AppUtils.showToast(this,message)
    }

    override fun showLongToast(message: String) {
        AppUtils.showLongToast(this,message)
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    //region private function
    private fun onClicks(){
        findViewById<ImageView>(R.id.ivBarcode).setOnClickListener{
            openBarcodeScanner()
        }

        findViewById<LinearLayout>(R.id.llScanCodeLbl).setOnClickListener{
            openBarcodeScanner()
        }

        findViewById<ImageView>(R.id.ivScanCode).setOnClickListener{
            openBarcodeScanner()
        }
        findViewById<Button>(R.id.btnSubmitCode).setOnClickListener{
            validateCoupon()
        }
    }

    private fun validateCoupon() {
        val loginUserType = CacheUtils.loginUserType

        val strEnteredBarcode = findViewById<EditText>(R.id.etBarcode).text.toString().trim()
        // A missing cached user type becomes an empty string, which matches neither presenter
        // branch, so the submit silently does nothing.
        presenter?.isValidBarcode(loginUserType ?: "",strEnteredBarcode)
    }

    private fun openBarcodeScanner(){
        startActivityForResult(BarcodeReaderActivity.getLaunchIntent(this, true, false), barCodeActivityRequest)
    }
    //endregion

    //region override activity methods
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results return here without reaching the super call at the end.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == barCodeActivityRequest  && data != null) {
            val barcode = data.getParcelableExtra<Barcode>(BarcodeReaderActivity.KEY_CAPTURED_BARCODE)
            // A null barcode or an empty raw value shows the invalid-barcode toast and leaves the
            // field unchanged.
            if(barcode?.rawValue.isNullOrEmpty()){
                val strErrorMsg: String = getString(R.string.invalid_barcode)
                showToast(strErrorMsg)
            }else{
                findViewById<EditText>(R.id.etBarcode).setText("")

                // Only values longer than 19 characters are cut, keeping everything after the
                // first 9; for example, a 28-character scan leaves 19, which is one of the two
                // lengths the presenter accepts.
                if(barcode!!.rawValue.length > 19){
                    val barCodeValue  = barcode.rawValue.substring(9)

                    findViewById<EditText>(R.id.etBarcode).setText(barCodeValue)
                }else{
                    findViewById<EditText>(R.id.etBarcode).setText(barcode.rawValue)
                }

            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Every menu item, including the home-as-up arrow enabled in initUI, triggers back navigation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }
    //endregion
}
