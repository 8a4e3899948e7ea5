/*
 * Lets the user pick a distributor, enter an invoice number, date and amount, and attach an
 * invoice photo, then hands these values to UploadInvoicePresenter for validation. initUI wires up
 * the spinner, the date picker and the upload area. selectOrCaptureImage starts either a gallery
 * pick or a camera capture with a request code. onActivityResult then uses that code to route the
 * returned image into FileUtils' uploader, the file label and the preview. Later, validateData
 * sends the label's text as the file name.
 */
package com.valbelix.minda.ui.components.uploadInvoice

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.MenuItem

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.valbelix.minda.R
import com.valbelix.minda.custom.CustomSpinner
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.AppUtils.checkNullAndSetText
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Constants
import com.valbelix.minda.utils.FileUtils
import com.valbelix.minda.utils.PermissionUtils
import com.valbelix.minda.utils.Progress

import kotlinx.android.synthetic.main.activity_upload_invoice.*

import java.io.File

import javax.inject.Inject

class UploadInvoiceActivity : BaseActivity<UploadInvoiceContract.View, UploadInvoiceContract.Presenter>(), UploadInvoiceContract.View {

    /**
     * Request code for the invoice image: a gallery pick uses it as is, while a camera capture
     * adds Constants.PHOTO_FROM_CAMERA, which lets onActivityResult tell the two apart.
     */
    private var invoicePhoto: Int = 6
    private lateinit var progress: Progress
    @Inject
    lateinit var uploadInvoicePresenter: UploadInvoicePresenter

    override fun getLayoutResId(): Int {
        return R.layout.activity_upload_invoice
    }

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // showProgress and stopProgress fail if they are called before this assignment, because
        // the field is lateinit.
        progress = Progress(this@UploadInvoiceActivity, R.string.please_wait)
        // Fills the spinner from the cached user list straight away, before the presenter's
        // getUsers request runs.
        setUsersToSpinner(CacheUtils.getFirstUser(this@UploadInvoiceActivity))
        uploadInvoicePresenter.getUsers()

        btnSubmit.setOnClickListener {
            validateData()
        }
        ivInvoiceDate.setOnClickListener {
            hideKeyboard()
            AppUtils.getDate(this, tvInvoiceDate, false)
        }
        llUploadInvoice.setOnClickListener {
            hideKeyboard()
            selectOrCaptureImage(invoicePhoto)
        }
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initPresenter(): UploadInvoicePresenter {
        return uploadInvoicePresenter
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

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this@UploadInvoiceActivity, toast)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The Up arrow acts as Back, and the item still goes on to super afterwards.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setUsersToSpinner(it: List<User>) {
        spDistributor.adapter = CustomSpinner(this, android.R.layout.simple_list_item_1, it.toTypedArray(),"UPLOAD_ORDER")
    }

    private fun selectOrCaptureImage(requestCode: Int) {
        hideKeyboard()
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.select_action))
        val pictureDialogItems = arrayOf(getString(R.string.select_from_gallery), getString(R.string.capture_from_camera))
        // Item 0 opens the gallery with the plain request code. Item 1 calls the camera helper
        // with PHOTO_FROM_CAMERA added, so 6 becomes PHOTO_FROM_CAMERA + 6.
        builder.setItems(pictureDialogItems) { _, which ->
            when (which) {
                0 -> {
                    choosePhotoFromGallery(requestCode)
                }
                1 -> {
                    AppUtils.takePhotoFromCameraNative(Constants.PHOTO_FROM_CAMERA + requestCode, this@UploadInvoiceActivity, this@UploadInvoiceActivity)
                }
            }
        }
        builder.show()
    }
    private fun choosePhotoFromGallery(requestCode: Int) {
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, requestCode)
    }
    private fun takePhotoFromCamera(requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (takePictureIntent.resolveActivity(packageManager) != null) {
                        startActivityForResult(takePictureIntent, requestCode)
                    }
                } else {
                    val intent = Intent(this, CameraActivity::class.java)
                    startActivityForResult(intent, requestCode)
                }
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
            }
        } else {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(takePictureIntent, requestCode)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results return here without reaching super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        var file = File("")
        var imagePath: String? = null
        // Codes below 100 carry the image in the intent; codes below 200 use the photo saved at mCurrentPhotoPath
        if (requestCode < 100) {
            var imageUri: Uri? = data!!.data
            var photo: Bitmap? = null
            // When the result carries no URI, the image is read as a Bitmap from the extras under
            // "data" and turned into a URI through AppUtils.getImageUri, for compression and the
            // preview.
            if (imageUri == null) {
                photo = data.extras!!["data"] as Bitmap?
                imageUri = AppUtils.getImageUri(this@UploadInvoiceActivity, photo!!)
            }
            try {
                imagePath = FileUtils.compressImage(this@UploadInvoiceActivity, imageUri.toString())
            } catch (e: Exception) {
                // The fallback path only applies to the extras Bitmap. If a gallery URI fails to
                // compress, imagePath stays null and the next check ends the handling.
                if (photo != null) {
                    imagePath = FileUtils.getFilePath(photo)
                }
            }
            if (imagePath == null) return
            file = File(imagePath)
            // Only the invoice code updates the screen; any other code below 100 is compressed and
            // then ignored.
            if (requestCode == invoicePhoto) {
                FileUtils.setToFileUploader(requestCode, imagePath)
                checkNullAndSetText(tvUploadInvoice, file.name, getString(R.string.file))
                Glide.with(this).load(imageUri).into(ivUploadInvoice)
            }
        } else if (requestCode < 200) {
            // Both the bitmap and the compression source come from AppUtils.mCurrentPhotoPath,
            // which is parsed as a URI here and passed as a string to compressImage.
            val photo = MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(AppUtils.mCurrentPhotoPath))
            try {
                imagePath = FileUtils.compressImage(this@UploadInvoiceActivity, AppUtils.mCurrentPhotoPath!!)
            } catch (e: Exception) {
                if (photo != null) {
                    imagePath = FileUtils.getFilePath(photo)
                }
            }
            if (imagePath == null) return
            file = File(imagePath)
            val uri = AppUtils.mCurrentPhotoPath
            if (requestCode == invoicePhoto + Constants.PHOTO_FROM_CAMERA) {
                // The uploader is keyed by invoicePhoto rather than the camera code, so gallery
                // and camera images are stored under the same key.
                FileUtils.setToFileUploader(invoicePhoto, imagePath)
                checkNullAndSetText(tvUploadInvoice, file.name, getString(R.string.file))
                Glide.with(this).load(uri).into(ivUploadInvoice)
            }

        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Reads the form as it stands and leaves every check to the presenter. The selected spinner
     * item must be a User with a non-null id, or this throws. fileName is the text of
     * tvUploadInvoice, which onActivityResult sets to the attached file's name.
     */
    private fun validateData() {
        val user = spDistributor.selectedItem as User
        val distributorName = user.companyName.toString()
        val invoiceNo = etInvoiceNo.text.toString().trim()
        val invoiceDate = tvInvoiceDate.text.toString().trim()
        val invoiceAmount = etInvoiceAmount.text.toString().trim()
        val fileName = tvUploadInvoice.text.toString().trim()
        uploadInvoicePresenter.validateData(distributorName,user.id!!,invoiceNo,invoiceDate,invoiceAmount,fileName)
    }

}
