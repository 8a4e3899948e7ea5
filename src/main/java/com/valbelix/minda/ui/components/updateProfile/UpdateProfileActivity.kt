/*
 * Lets the signed-in user edit birth date, anniversary date, two address lines and profile photo.
 * setUI fills the fields from CacheUtils.loginUser and loads any stored photo from a base URL
 * chosen by user type. A captured photo comes back through onActivityResult, which compresses it
 * to a file, registers it with FileUtils.setToFileUploader under slot userPhoto, and shows its
 * name and a preview. The update button passes the trimmed field texts to the injected presenter,
 * which answers through the contract's progress, toast and finishView callbacks.
 */
package com.valbelix.minda.ui.components.updateProfile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.MenuItem
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.ui.components.home.HomeActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Constants
import com.valbelix.minda.utils.FileUtils
import com.valbelix.minda.utils.PermissionUtils
import com.valbelix.minda.utils.Progress
import kotlinx.android.synthetic.main.activity_update_profile.*
import java.io.File
import javax.inject.Inject

class UpdateProfileActivity : BaseActivity<UpdateProfileContract.View, UpdateProfileContract.Presenter>(), UpdateProfileContract.View {

    @Inject
    lateinit var updateProfilePresenter: UpdateProfilePresenter

    private lateinit var progress: Progress
    /**
     * Request code and uploader slot for the profile photo. The camera request adds it to
     * Constants.PHOTO_FROM_CAMERA, and onActivityResult matches both forms.
     */
    private var userPhoto = 2

    override fun getLayoutResId(): Int {
        return R.layout.activity_update_profile
    }

    override fun initPresenter(): UpdateProfilePresenter {
        return updateProfilePresenter
    }

    override fun injectDependencies() {
        applicationComponent.inject(this)
    }

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // progress is lateinit, so showProgress or stopProgress would throw if the presenter
        // called them before this line ran.
        progress = Progress(this, R.string.please_wait)
        setUI()

        iv_dob.setOnClickListener {
            hideKeyboard()
            // Writes the chosen date into tvDob, and validateData later reads it back as text.
            AppUtils.getDate(this@UpdateProfileActivity, tvDob, true)
        }

        iv_doa.setOnClickListener {
            hideKeyboard()
            AppUtils.getDate(this@UpdateProfileActivity, tvDOA, false)
        }

        btnUpdate.setOnClickListener {
            hideKeyboard()
            validateData()
        }

        llUploadProfilePhoto.setOnClickListener {
            hideKeyboard()
            // The request code carries the photo slot so that onActivityResult can route this
            // result to the profile photo.
            AppUtils.takePhotoFromCameraNative(Constants.PHOTO_FROM_CAMERA + userPhoto, this, this)
        }
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        AppUtils.showToast(this@UpdateProfileActivity, toast)
    }

    override fun finishView() {
        finish()
        // A negative request code makes this act like a plain startActivity, so no result returns
        // to this activity, which is already finishing.
        startActivityForResult(Intent(this, HomeActivity::class.java), -1, null)
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(this)
    }

    override fun showProgress() {
        progress.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        // Home goes to onBackPressed, but control still falls through to super and returns its
        // value.
        return super.onOptionsItemSelected(item)
    }


    private fun takePhotoFromCamera(pos: Int) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                val intent: Intent
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

                    if (intent.resolveActivity(packageManager) != null) {
                        startActivityForResult(intent, pos)
                    }
                } else {
                    intent = Intent(this, com.desmond.squarecamera.CameraActivity::class.java)
                    startActivityForResult(intent, pos)
                }
            } else {
                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CAMERA),
                    1)
            }
        } else {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(intent, pos)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results leave the form unchanged and skip super.
        if (resultCode != Activity.RESULT_OK)
            return

        var mImagePath = File("")
        val bitmap: Bitmap?
        var mImageUri: Uri?
        // Codes below 100 deliver the image in the result intent; higher ones come from the native camera
        // and are read from AppUtils.mCurrentPhotoPath
        if (requestCode < 100) {

            // Non-null assertion: an OK result without an intent throws here.
            mImageUri = data!!.data

            if (mImageUri == null) {
                // With no URI, only the thumbnail bitmap in extras is available. It is saved
                // through AppUtils.getImageUri so that both cases continue with a URI.
                bitmap = data.extras?.get("data") as Bitmap
                mImageUri = AppUtils.getImageUri(this, bitmap)
            } else {
                bitmap = null
            }
            var filePath: String? = null
            try {
                filePath = FileUtils.compressImage(this, mImageUri!!.toString())
            } catch (e: Exception) {
                // Only the thumbnail case has a bitmap to fall back on. If compressing a returned
                // URI fails, filePath stays null.
                if (bitmap != null)
                    filePath = FileUtils.getFilePath(bitmap)
            }

            // With no usable file, the method returns before touching the form or calling super.
            if(filePath ==null)
                return

            mImagePath = File(filePath)

            when (requestCode) {
                // Only request code userPhoto (2) updates the form. Other codes below 100 are
                // compressed and then ignored.
                userPhoto -> {
                    FileUtils.setToFileUploader(requestCode, filePath)
                    AppUtils.checkNullAndSetText(tvProfilePhoto, mImagePath.name, "${getString(R.string.file)}")
                    Glide.with(this).load(mImageUri).into(ivProfilePhoto)
                }
            }

        } else {
            // The bitmap is used only as a fallback source if compressing the file at
            // mCurrentPhotoPath throws.
            bitmap = MediaStore.Images.Media.getBitmap(contentResolver, Uri.parse(AppUtils.mCurrentPhotoPath))
            var filePath: String? = null
            try {
                filePath = FileUtils.compressImage(this@UpdateProfileActivity, AppUtils.mCurrentPhotoPath)
            } catch (e: Exception) {
                if (bitmap != null)
                    filePath = FileUtils.getFilePath(bitmap)
            }

            if(filePath ==null)
                return

            mImagePath = File(filePath)

            val mCurrentPhotoPath = AppUtils.mCurrentPhotoPath

            when (requestCode) {
                (Constants.PHOTO_FROM_CAMERA + userPhoto) -> {
                    // The file is registered under userPhoto, not requestCode, so both branches
                    // fill the same uploader slot.
                    FileUtils.setToFileUploader(userPhoto, filePath)
                    // tvProfilePhoto now holds the new file name, which validateData sends as
                    // profilePhotoName.
                    AppUtils.checkNullAndSetText(tvProfilePhoto, mImagePath.name, "${getString(R.string.file)}")
                    Glide.with(this).load(mCurrentPhotoPath).into(ivProfilePhoto)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun validateData() {
        // This method only trims the five values and does no checks of its own.
        val dob = tvDob.text.toString().trim()
        val doa = tvDOA.text.toString().trim()
        val address1 = etAddress1.text.toString().trim()
        val address2 = etAddress2.text.toString().trim()
        val profilePhotoName = tvProfilePhoto.text.toString().trim()

        updateProfilePresenter.validateData(dob, doa, address1, address2, profilePhotoName)
    }

    private fun setUI() {
        val user = CacheUtils.loginUser

        AppUtils.checkNullAndSetText(tvDob, user.dob, "")
        AppUtils.checkNullAndSetText(tvDOA, user.anniversaryDate, "")
        AppUtils.checkNullAndSetText(etAddress1, user.address1, "")
        AppUtils.checkNullAndSetText(etAddress2, user.address2, "")

        if (!user.photo.isNullOrEmpty()) {
            // User type picks the base URL. For example, a RET user with photo a.jpg loads
            // mechanicProfileURL + "a.jpg", and unlisted types use userProfileURL.
            when (user.userType) {
                "DIS" -> {
                    Glide.with(this).load(ApiService.retailerProfileURL + "${user.photo}").placeholder(R.drawable.people).into(ivProfilePhoto)
                }
                "ASC" -> {
                    Glide.with(this).load(ApiService.ascProfileURL + "${user.photo}").placeholder(R.drawable.people).into(ivProfilePhoto)
                }
                "RET" -> {
                    Glide.with(this).load(ApiService.mechanicProfileURL + "${user.photo}").placeholder(R.drawable.people).into(ivProfilePhoto)
                }
                "IWS" -> {
                    Glide.with(this).load(ApiService.iwsProfileURL + "${user.photo}").placeholder(R.drawable.people).into(ivProfilePhoto)
                }
                else -> {
                    Glide.with(this).load(ApiService.userProfileURL + "${user.photo}").placeholder(R.drawable.people).into(ivProfilePhoto)
                }
            }

            // The stored file name fills tvProfilePhoto, so an update without a new photo sends
            // this name back.
            AppUtils.checkNullAndSetText(tvProfilePhoto, user.photo, "")
        }
    }
}
