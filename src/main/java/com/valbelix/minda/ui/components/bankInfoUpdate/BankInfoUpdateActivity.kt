/*
 * Lets the user edit bank details and attach a cheque-book photo, then hands the values to a
 * presenter. initUI wires the submit and photo taps and then pre-fills the form from the cached
 * login user. Submit gathers the field texts and passes them to validateData. The presenter
 * answers through the View methods for progress, toasts and showHomeScreen. A photo tap starts
 * capture through AppUtils with a request code, and onActivityResult reads the image from
 * AppUtils.mCurrentPhotoPath, which must already point at the captured file when the result
 * arrives.
 */
package com.valbelix.minda.ui.components.bankInfoUpdate

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.view.MenuItem

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.valbelix.minda.R
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.FileUtils
import com.valbelix.minda.utils.PermissionUtils
import com.valbelix.minda.utils.Progress

import kotlinx.android.synthetic.main.activity_update_bank_info.*

import java.io.File

import javax.inject.Inject

/**
 * The presenter type that BaseActivity uses is the injected BankInfoUpdatePresenter returned from
 * initPresenter.
 */
class BankInfoUpdateActivity : BaseActivity<BankInfoUpdateContract.View, BankInfoUpdateContract.Presenter>(), BankInfoUpdateContract.View {

    /**
     * This is filled by injectDependencies, so it must run before initPresenter reads it.
     */
    @Inject
    lateinit var bankInfoUpdatePresenter: BankInfoUpdatePresenter

    private lateinit var progress: Progress
    /**
     * This request code is sent with the capture and matched again in onActivityResult to route
     * the photo to the cheque-book views.
     */
    private var chequeBookPhoto = 4

    override fun initUI() {

        // The !! throws if the theme provides no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // progress is lateinit, so showProgress or stopProgress called before initUI would throw.
        progress = Progress(this, R.string.please_wait)
        Log.d("BankInfoUpdateActivity","From line 41 BankInfoUpdateActivity invoked...")
        btnSubmit.setOnClickListener {
            Log.d("BankInfoUpdateActivity","Clicked on submit...")
            validateInfo()
        }
        llChequeBook.setOnClickListener {
            // The keyboard is closed first so it does not stay over the camera screen.
            hideKeyboard()
            AppUtils.takePhotoFromCameraNative(chequeBookPhoto, this, this)

        }
        // The form is pre-filled only after the listeners are set.
        setUI()
    }

    override fun initPresenter(): BankInfoUpdatePresenter {
        return bankInfoUpdatePresenter
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_update_bank_info
    }

    override fun injectDependencies() {
        getApplicationComponent().inject(this)
    }

    override fun finishView() {
        finish()
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) = AppUtils.showToast(this, toast)

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar up arrow behaves like the back button, and super still gets the item.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Text fields are trimmed, so "  HDFC " is sent as "HDFC"; presenter.validateData judges the
     * values.
     */
    private fun validateInfo() {
        val bankName = etBankName.text.trim().toString()
        val accountHolderName = etAccountHolderName.text.trim().toString()
        val accountNumber = etAccountNumber.text.trim().toString()
        val accountType = spAccountType.selectedItem.toString()
        val ifscCode = etIFSCCode.text.trim().toString()
        val panNo = etPanNo.text.trim().toString()
        // This label holds either the captured file name or the cached photo name set by setUI, so
        // the presenter can tell if a photo exists.
        val chequeBook = tvChequeBook.text.toString()
        Log.d("BankInfoUpdateActivity","From line 85 validating bank info...")
        bankInfoUpdatePresenter.validateData(
            bankName,
            accountHolderName,
            accountNumber,
            accountType,
            ifscCode,
            panNo,
            chequeBook
        )
    }

    private fun takePhotoFromCamera(imageRequest: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                startActivityForResult(
                    Intent(this, CameraActivity::class.java),
                    imageRequest
                )
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (takePictureIntent.resolveActivity(packageManager) != null) {
                        startActivityForResult(
                            takePictureIntent,
                            imageRequest
                        )
                    }
                } else {
                    startActivityForResult(
                        Intent(this, CameraActivity::class.java),
                        imageRequest
                    )
                }
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    1
                )
            }
        } else {
            startActivityForResult(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE),
                imageRequest
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed capture leaves the form unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        // The bitmap is decoded before the request code is checked and is used only as the
        // fallback source below.
        val src = MediaStore.Images.Media.getBitmap(
            this.contentResolver,
            Uri.parse(AppUtils.mCurrentPhotoPath)
        )

        var filePath: String? = null

        // Fall back to the raw bitmap when compressing the captured file fails
        try {
            filePath = FileUtils.compressImage(this, AppUtils.mCurrentPhotoPath)
        } catch (e: Exception) {
            if (src != null) {
                filePath = FileUtils.getFilePath(src)
            }
        }

        // When both compression and the fallback give no path, nothing is shown or registered.
        if (filePath == null){
            return
        }

        val file = File(filePath)
        // The preview loads the original capture path, not the compressed file.
        val uri = AppUtils.mCurrentPhotoPath
        // Only the cheque-book request updates the views; other codes go straight to super.
        if (requestCode == chequeBookPhoto) {
            AppUtils.checkNullAndSetText(
                tvChequeBook, file.name,
                getString(R.string.file)
            )
            Glide.with(this).load(uri).into(ivChequeBook)
            // The compressed path is stored under the request code for the file uploader.
            FileUtils.setToFileUploader(requestCode,filePath)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun setUI() {
        // Each text field falls back to "" when the cached value is null.
        val user = CacheUtils.loginUser

        AppUtils.checkNullAndSetText(etBankName,user.bankName,"")
        AppUtils.checkNullAndSetText(etAccountHolderName,user.accountHolderName,"")
        AppUtils.checkNullAndSetText(etAccountNumber,user.accountNo,"")
        AppUtils.checkNullAndSetText(etIFSCCode,user.ifscCode,"")
        AppUtils.checkNullAndSetText(etPanNo,user.panNo,"")
        // An account type that is second in select_account gives index 1; indexOf returns -1 when
        // the type is not in the array.
        spAccountType.setSelection(resources.getStringArray(R.array.select_account).indexOf(user.acntType))

        // The server image URL is built from the stored name, e.g. name "c1.jpg" and userType "V"
        // give prodUrl + "file/c1.jpg/CHEQUE/V".
        if (user.checkbookPhoto.isNullOrEmpty().not()) {
            Glide.with(this).load(
                ApiService.prodUrl + "file/" + user.checkbookPhoto + "/CHEQUE/" + user.userType
            ).placeholder(R.drawable.camera)
                .into(ivChequeBook)
            AppUtils.checkNullAndSetText(
                tvChequeBook, user.checkbookPhoto,""
            )
        }
    }

    override fun showHomeScreen() {
        val intent = Intent(this, HomeActivity::class.java)
        // A negative request code means no result comes back, so this acts like startActivity
        // before the screen closes.
        startActivityForResult(intent, -1, null)
        finishView()
    }

}
