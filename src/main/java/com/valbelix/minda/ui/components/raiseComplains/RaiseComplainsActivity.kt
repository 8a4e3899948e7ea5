/*
 * Shows the complaint form: the user's name and photo, an issue-type spinner filled in the
 * selected language, a description box and an optional issue photo. initUI wires the buttons and
 * asks the presenter for issue types. getInputs packs the spinner choice and the description into
 * a Ticket and hands it to the presenter to validate. The photo comes from the gallery or the
 * camera; onActivityResult compresses it, stores it in the shared file uploader held by CacheUtils
 * and shows a preview. The presenter drives progress, toasts, errors and closing through the View
 * methods.
 */
package com.valbelix.minda.ui.components.raiseComplains

import android.Manifest
import android.annotation.SuppressLint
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
import com.valbelix.minda.extensions.launchActivity
import com.valbelix.minda.extensions.toast
import com.valbelix.minda.models.IssueType
import com.valbelix.minda.models.Ticket
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.ticketHistory.TicketHistoryActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Constants.PHOTO_FROM_CAMERA
import com.valbelix.minda.utils.FileUtils
import com.valbelix.minda.utils.PermissionUtils
import com.valbelix.minda.utils.Progress
import kotlinx.android.synthetic.main.activity_raise_complains.*
import java.io.File
import javax.inject.Inject

class RaiseComplainsActivity :
    BaseActivity<RaiseComplainsContract.View, RaiseComplainsContract.Presenter>(),
    RaiseComplainsContract.View {

    /**
     * Filled by injectDependencies. initPresenter returns this same instance, so injection has to
     * happen before the presenter is requested.
     */
    @Inject
    lateinit var raiseComplainsPresenter: RaiseComplainsPresenter
    private lateinit var progress: Progress
    /**
     * Language name passed to getIssueTypes, set once in initUI.
     */
    private var language = ""

    override fun initPresenter(): RaiseComplainsContract.Presenter {
        return raiseComplainsPresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun getLayoutResId() = R.layout.activity_raise_complains

    override fun initUI() {
        // The !! requires a theme with an action bar. The up arrow arrives in
        // onOptionsItemSelected as android.R.id.home.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Created before the presenter is called, so showProgress and stopProgress always have a
        // dialog to work on.
        progress = Progress(this, R.string.please_wait)

        val langPos = AppUtils.getSelectedLangPos()
        setUi()
        language = "English"
        // Maps the saved language position to a name. For example, position 3 gives "Tamil"; any
        // position outside 0 to 10 keeps the "English" default set just above.
        when (langPos) {
            0 -> language = "English"
            1 -> language = "Hindi"
            2 -> language = "Gujrati"
            3 -> language = "Tamil"
            4 -> language = "Telugu"
            5 -> language = "Kannada"
            6 -> language = "Malayalam"
            7 -> language = "Marathi"
            8 -> language = "Bengali"
            9 -> language = "Assamese"
            10 -> language = "Oriya"

        }
        // The presenter answers by calling setIssueTypeSpinner, which fills the spinner that
        // getInputs reads later.
        raiseComplainsPresenter.getIssueTypes(language)

        btnTicketHistory.setOnClickListener { this@RaiseComplainsActivity.launchActivity<TicketHistoryActivity>() }
        // issuePhotoFile is the request code that onActivityResult uses to route the chosen
        // picture to the issue photo.
        llIssuePhoto.setOnClickListener { selectOrCaptureImage(issuePhotoFile) }
        btnSubmit.setOnClickListener {
            getInputs()
        }
        // The uploader is cleared on every setup; onActivityResult later fetches it, fills it and
        // stores it back.
        CacheUtils.clearFileUploader()
    }

    private fun getInputs() {
        val ticket = Ticket()
        // Requires the spinner to have been filled by setIssueTypeSpinner, because the selected
        // item is cast to IssueType. The name, the id and the position all come from the same
        // selection.
        ticket.issueType = (spIssueType.selectedItem as (IssueType)).issueType
        ticket.issueTypeId = (spIssueType.selectedItem as (IssueType)).issueTypeId
        ticket.issueTypePosition = spIssueType.selectedItemPosition
        ticket.description = etDescription.text.toString()

        // Validation and submission belong to the presenter, which reports back through showToast,
        // showError and endActivity.
        raiseComplainsPresenter.validateTicketData(ticket)

    }

    override fun endActivity() {
        finish()
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        toast(toast)
    }

    override fun showError() {
        toast(getString(R.string.something_wrong))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow behaves like back, but the returned value still comes from super.
            android.R.id.home -> onBackPressed()
            else -> {
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setUi() {
        // Requires a cached login user; the !! throws if there is none.
        val user = CacheUtils.loginUser
        tvUserName.text = user!!.username
        // The base URL is chosen by user type and the photo name is appended to it. Each of the
        // four listed codes picks its own base, and any other value, including null, uses
        // userProfileURL. The people drawable shows while the image loads.
        when (user.userType) {

            "ASC" -> Glide.with(ivProfilePicture)
                .load(ApiService.ascProfileURL + user.photo)
                .placeholder(R.drawable.people)
                .into(ivProfilePicture)

            "IWS" -> Glide.with(ivProfilePicture)
                .load(ApiService.iwsProfileURL + user.photo)
                .placeholder(R.drawable.people)
                .into(ivProfilePicture)

            "DIS" ->
                Glide.with(ivProfilePicture)
                    .load(ApiService.retailerProfileURL + user.photo)
                    .placeholder(R.drawable.people)
                    .into(ivProfilePicture)

            "RET" ->
                Glide.with(ivProfilePicture)
                    .load(ApiService.mechanicProfileURL + user.photo)
                    .placeholder(R.drawable.people)
                    .into(ivProfilePicture)

            else ->
                Glide.with(ivProfilePicture)
                    .load(ApiService.userProfileURL + user.photo)
                    .placeholder(R.drawable.people)
                    .into(ivProfilePicture)
        }
    }

    override fun setIssueTypeSpinner(arrayList: ArrayList<IssueType>) {
        // The list is passed to CustomSpinner as an array together with the "issueType" key.
        spIssueType!!.adapter = CustomSpinner(
            this,
            R.layout.support_simple_spinner_dropdown_item,
            arrayList.toTypedArray(),
            "issueType"
        )
    }


    /**
     * Request code for the issue photo: gallery results come back as 9 and camera results as
     * PHOTO_FROM_CAMERA + 9. Property initializers run during construction, so the value is
     * already set when initUI uses it.
     */
    private var issuePhotoFile = 9

    private fun selectOrCaptureImage(imageRequest: Int) {

        val pictureDialog = AlertDialog.Builder(this)
        pictureDialog.setTitle(getString(R.string.select_action))
        val pictureDialogItems = arrayOf(
            getString(R.string.select_from_gallery), getString(
                R.string.capture_from_camera
            )
        )
        // Choice 0 opens the gallery and choice 1 opens the camera. The camera request code is
        // offset by PHOTO_FROM_CAMERA so onActivityResult can tell the two sources apart.
        pictureDialog.setItems(pictureDialogItems) { _, which ->
            when (which) {
                0 -> choosePhotoFromGallery(imageRequest)
                1 ->
                    AppUtils.takePhotoFromCameraNative(
                        PHOTO_FROM_CAMERA + imageRequest,
                        this,
                        this
                    )
            }
        }
        pictureDialog.show()
    }


    /**
     * Picks from the external image store; the picked item's URI comes back in the result intent's
     * data.
     */
    private fun choosePhotoFromGallery(imageRequest: Int) {
        startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), imageRequest
        )
    }

    /**
     * From Android M on, a camera permission is required. If it is granted, Android Q and later
     * use the system capture intent, and only when some activity resolves it; earlier versions use
     * the library CameraActivity. Before M the system capture intent starts directly.
     */
    private fun takePhotoFromCamera(imageRequest: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Ensure that there's a camera activity to handle the intent
                    if (cameraIntent.resolveActivity(packageManager) != null) {
                        startActivityForResult(cameraIntent, imageRequest)
                    }
                } else {
                    startActivityForResult(
                        Intent(
                            this,
                            CameraActivity::class.java
                        ), imageRequest
                    )
                }
            } else {
                // Without the permission it is requested with code 1, and no photo is taken in
                // this call.
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    1
                )
            }
        } else {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), imageRequest)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Fetched before the result check, so it reflects what earlier results stored.
        val fileUploader = CacheUtils.getFileUploader()
        // A cancelled or failed pick leaves the uploader and the views untouched and returns
        // without reaching super.
        if (resultCode != Activity.RESULT_OK) return
        var file: File?
        var mBitmap: Bitmap? = null



        // Codes from 100 to 199 are handled as camera results and codes below 100 as gallery
        // results; codes of 200 and above pass straight to super. For example, a gallery pick with
        // code 9 goes to the else branch.
        if (requestCode >= 100) {

            if (requestCode < 200) {

                // Path of the captured photo held by AppUtils. The bitmap loaded from it serves
                // only as a fallback if compression throws.
                val photoURI = AppUtils.mCurrentPhotoPath
                val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(photoURI))

                var picturePath: String? = null

                try {
                    picturePath = FileUtils.compressImage(this, photoURI)

                } catch (e: Exception) {
                    if (bitmap != null) {
                        picturePath = FileUtils.getFilePath(bitmap)
                    }
                }

                // If neither compression nor the fallback produced a file, processing stops and
                // the uploader is not written.
                if (picturePath == null) {
                    return
                }

                file = File(picturePath)
                val mCurrentPhotoPath = AppUtils.mCurrentPhotoPath

                // Only PHOTO_FROM_CAMERA + 9 updates the uploader. Other camera codes still
                // compress the image and write the uploader back unchanged.
                when (requestCode) {

                    PHOTO_FROM_CAMERA + issuePhotoFile -> {

                        fileUploader.setIssuePhotoFile(file)
                        AppUtils.checkNullAndSetText(
                            tvIssuePhoto,
                            file.name,
                            getString(R.string.file)
                        )
                        // The preview loads the original capture path, not the compressed file.
                        Glide.with(this).load(mCurrentPhotoPath).into(ivIssuePhoto!!)
                    }

                }

                CacheUtils.setFileUploader(fileUploader)
            }

        } else {
            var filePath1: String? = null
            // A gallery result must carry an intent; the !! throws otherwise.
            var contentURI: Uri? = data!!.data


            val segments = FileUtils.getRealPathFromURI(this, contentURI.toString())?.split(
                "/"
            )
            // When the result has no URI but a bitmap in the "data" extra, the bitmap is turned
            // into a URI so the same compression path applies. mBitmap is kept for the fallback.
            if (contentURI == null) {
                val extras = data.extras
                mBitmap = extras?.get("data") as Bitmap
                contentURI = AppUtils.getImageUri(this, mBitmap)
            }
            try {
                filePath1 = FileUtils.compressImage(this, contentURI.toString())
            } catch (e: Exception) {
                // The fallback only exists when the image came as an extra bitmap; a gallery URI
                // that fails to compress ends at the null check below.
                if (mBitmap != null) {
                    filePath1 = FileUtils.getFilePath(mBitmap)

                }
            }

            if (filePath1 == null) {
                return
            }
            file = File(filePath1)

            when (requestCode) {
                issuePhotoFile -> {

                    fileUploader.setIssuePhotoFile(file)
                    AppUtils.checkNullAndSetText(
                        tvIssuePhoto,
                        file.name,
                        getString(R.string.file)
                    )
                    // The preview loads from the content URI, not from the compressed file.
                    Glide.with(this).load(contentURI).into(ivIssuePhoto!!)
                }
            }
            CacheUtils.setFileUploader(fileUploader)
        }
        // Reached only for RESULT_OK results.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
