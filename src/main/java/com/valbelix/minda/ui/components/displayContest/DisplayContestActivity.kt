/*
 * Lets a user attach two contest photos, each picked from the gallery or taken with the camera,
 * and send them with a retailer name and mobile number to the presenter for validation. On start
 * it reads the logged-in user from CacheUtils and installs a new FileUploader. DIS and IWS users
 * get their contest details at once, while APM users get them after searching by mobile number.
 * onActivityResult compresses each returned image, stores its path in that FileUploader under slot
 * 7 or 8, and shows a preview. validate later reads both files back from the same uploader. The
 * presenter calls setDisplayContestDetails and resetUi to fill or clear the form.
 */
package com.valbelix.minda.ui.components.displayContest

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.DisplayContest
import com.valbelix.minda.models.FileUploader
import com.valbelix.minda.models.User
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Constants
import com.valbelix.minda.utils.FileUtils
import com.valbelix.minda.utils.PermissionUtils
import com.valbelix.minda.utils.Progress

import kotlinx.android.synthetic.main.activity_display_contest.*

import javax.inject.Inject

class DisplayContestActivity : BaseActivity<DisplayContestContract.View, DisplayContestContract.Presenter>(),DisplayContestContract.View {


    @Inject
    lateinit var displayContestPresenter: DisplayContestPresenter

    private lateinit var progress: Progress
    private lateinit var user: User
    /**
     * Request codes that double as FileUploader slot keys: gallery picks use them as is, and
     * camera captures add Constants.PHOTO_FROM_CAMERA.
     */
    private val firstPhoto = 7
    private val secondPhoto = 8
    /**
     * Image names from the last fetched contest, passed to validateData alongside any newly picked
     * files.
     */
    var existingFirstImage: String?=null
    var existingSecondImage: String?=null

    override fun getLayoutResId(): Int {
        return R.layout.activity_display_contest
    }

    override fun initPresenter(): DisplayContestContract.Presenter {
        return displayContestPresenter
    }

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        user = CacheUtils.loginUser
        // Replaces the cached uploader, so validate only sees files that onActivityResult stored
        // during this screen.
        CacheUtils.setFileUploader(FileUploader())

        val userType = user.userType
        // APM users look up a contest by mobile number, so only they see the search row and phone
        // header.
        if (userType == "APM") {
            llSearch.visibility = View.VISIBLE
            llPhoneHeader.visibility = View.VISIBLE
        }
        // DIS and IWS users fetch their own contest with apmId 0 and their own mobileNo1; the !!
        // throws if that number is null.
        if (userType == "DIS" || userType == "IWS") {
            val mobileNo = user.mobileNo1
            displayContestPresenter.fetchDisplayContestDetails(0, mobileNo!!, userType)
        }


        ivFirstPhoto.setOnClickListener { selectOrCaptureImage(firstPhoto) }

        ivSecondPhoto.setOnClickListener { selectOrCaptureImage(secondPhoto) }

        btnSubmit.setOnClickListener { validate() }

        // The APM search sends the logged-in user's id as apmId, plus the trimmed typed number.
        btnSearchMobile.setOnClickListener {
            val mobileNo = etMobileNo.text.toString().trim()
            val id = user.id
            displayContestPresenter.fetchDisplayContestDetails(id!!, mobileNo, userType!!)
        }

    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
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

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


    private fun selectOrCaptureImage(type: Int) {
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(getString(R.string.select_action))
        val menuItems = arrayOf(getString(R.string.select_from_gallery), getString(R.string.capture_from_camera))
        // Index 0 is the gallery item and 1 the camera item; the camera request code is the slot
        // plus Constants.PHOTO_FROM_CAMERA, so its result takes the second branch below.
        alertDialogBuilder.setItems(menuItems) { dialog, which ->
            when (which) {
                0 -> choosePhotoFromGallery(type)
                1 -> AppUtils.takePhotoFromCameraNative(Constants.PHOTO_FROM_CAMERA + type, this, this)
            }
        }

        alertDialogBuilder.show()

    }

    private fun choosePhotoFromGallery(code: Int) {
        val galleryIntent = Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(galleryIntent, code)
    }

    private fun takePhotoFromCamera(code: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (takePictureIntent.resolveActivity(packageManager) != null) {
                        startActivityForResult(takePictureIntent, code)
                    }
                } else {
                    startActivityForResult(Intent(this, CameraActivity::class.java), code)
                }
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
            }
        } else {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), code)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed picks leave the previews and the uploader untouched.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        var filePath: String? = null
        // Codes below 100 are gallery results, for example 7 for the first photo.
        if (requestCode < 100) {
            var selectedImageUri = data!!.data
            var bitmap: Bitmap? = null
            // With no Uri, the result carries only a bitmap under the "data" extra, which is
            // turned into a Uri so that compression and Glide can load it.
            if (selectedImageUri == null) {
                bitmap = data.extras?.get("data") as Bitmap
                selectedImageUri = AppUtils.getImageUri(this, bitmap)
            }

            try {

                filePath = FileUtils.compressImage(this, selectedImageUri.toString())
            } catch (e: Exception) {
                // Falls back to writing the raw bitmap only when one was taken from the extras.
                if (bitmap != null) {
                    filePath = FileUtils.getFilePath(bitmap)
                }
            }

            // If no file could be produced, nothing is stored and super is not called.
            if (filePath == null)
                return
            if (requestCode == firstPhoto) {
                FileUtils.setToFileUploader(requestCode, filePath)
                Glide.with(this).load(selectedImageUri).into(ivFirstPhoto)

            } else if (requestCode == secondPhoto) {
                FileUtils.setToFileUploader(requestCode, filePath)
                Glide.with(this).load(selectedImageUri).into(ivSecondPhoto)

            }

        } else if (requestCode < 200) {
            // Codes from 100 to 199 are camera results; the photo is read from the path held in
            // AppUtils.mCurrentPhotoPath.
            val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, Uri.parse(AppUtils.mCurrentPhotoPath))
            try {

                filePath = FileUtils.compressImage(this, AppUtils.mCurrentPhotoPath)
            } catch (e: Exception) {
                if (bitmap != null) {
                    filePath = FileUtils.getFilePath(bitmap)
                }
            }


            if (filePath == null)
                return
            val selectedImageUri = AppUtils.mCurrentPhotoPath
            // The offset is dropped when storing, for example 7 + PHOTO_FROM_CAMERA is saved under
            // slot 7. validate therefore finds camera and gallery photos the same way.
            if (requestCode == firstPhoto + Constants.PHOTO_FROM_CAMERA) {
                FileUtils.setToFileUploader(firstPhoto,  filePath)
                Glide.with(this).load(selectedImageUri).into(ivFirstPhoto)
            } else if (requestCode == secondPhoto + Constants.PHOTO_FROM_CAMERA) {
                FileUtils.setToFileUploader(secondPhoto, filePath)
                Glide.with(this).load(selectedImageUri).into(ivSecondPhoto)
            }
        }
        // Reached only after a file was stored or the code matched no branch.
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Either photo file may be null when no new image was picked for that slot.
     */
    private fun  validate(){
        val retailerName = tvName.text.toString().trim()
        val mobileNumber = tvMobileNumber.text.toString().trim()
        val firstPhotoFile = CacheUtils.getFileUploader().getContestFirstPhotoFile()
        val secondPhotoFile = CacheUtils.getFileUploader().getContestSecondPhotoFile()

        displayContestPresenter.validateData(user,retailerName,mobileNumber,firstPhotoFile,secondPhotoFile,existingFirstImage,existingSecondImage)

    }

    override fun setDisplayContestDetails(displayContest: DisplayContest) {
        existingFirstImage = displayContest.image1
        existingSecondImage = displayContest.image2
        // Status 1 hides the submit button and shows the server's message; errorMsg must then be
        // non-null or the !! throws.
        if (displayContest.contestStatus!=null){
            if (displayContest.contestStatus == 1){
                btnSubmit.setVisible(false)
                showToast(displayContest.errorMsg!!)
            }
        }
        // The view updates are posted to the UI thread, so this method can be called from any
        // thread.
        runOnUiThread{
            // Only APM users have the name and number filled from the result; an empty string
            // replaces null.
            if (user.userType == "APM"){
                AppUtils.checkNullAndSetText(tvName, displayContest.retailerName,"")
                AppUtils.checkNullAndSetText(tvMobileNumber, displayContest.mobileNo,"")
            }
            // Image names are appended to the base URL, and the add_image drawable shows while
            // each image loads.
            Glide.with(this).load(ApiService.displayContestURL+ displayContest.image1).placeholder(R.drawable.add_image).into(ivFirstPhoto)
            Glide.with(this).load(ApiService.displayContestURL+ displayContest.image2).placeholder(R.drawable.add_image).into(ivSecondPhoto)
        }
    }

    /**
     * Only the views are reset; the cached FileUploader and the existing image names keep their
     * values.
     */
    override fun resetUi() {
        runOnUiThread {
            tvName.text=""
            tvMobileNumber.text=""
            Glide.with(this).load(R.drawable.add_image).into(ivFirstPhoto)
            Glide.with(this).load(R.drawable.add_image).into(ivSecondPhoto)

        }
    }
}
