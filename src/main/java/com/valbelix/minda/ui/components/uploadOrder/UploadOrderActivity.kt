/*
 * Runs the order upload screen: it shows a distributor spinner, captures a photo for the order and
 * submits an Order built from the chosen distributor and the cached logged-in user. initUI first
 * fills the spinner with cached entries, then asks the presenter for users. Tapping the upload row
 * starts a capture whose request code is Constants.PHOTO_FROM_CAMERA plus uploadFile.
 * onActivityResult matches that same code, compresses the picture at AppUtils.mCurrentPhotoPath,
 * stores the path with FileUtils.setToFileUploader and shows the file name and a preview. Submit
 * checks only the distributor choice and the file label before handing the order to the presenter.
 */
package com.valbelix.minda.ui.components.uploadOrder

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.MenuItem
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.valbelix.minda.R
import com.valbelix.minda.custom.CustomSpinner
import com.valbelix.minda.models.Order
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Constants
import com.valbelix.minda.utils.FileUtils
import com.valbelix.minda.utils.PermissionUtils
import com.valbelix.minda.utils.Progress
import java.io.File
import javax.inject.Inject

class UploadOrderActivity : BaseActivity<UploadOrderContract.View, UploadOrderContract.Presenter>() ,UploadOrderContract.View {

    /**
     * Filled by injectDependencies and returned to the base class from initPresenter.
     */
    @Inject
    lateinit var uploadOrderPresenter: UploadOrderPresenter
    /**
     * The upload slot of the order photo. The capture request code is Constants.PHOTO_FROM_CAMERA
     * plus this value.
     */
    private var uploadFile = 5
    /**
     * Created in initUI, so calling showProgress or stopProgress before initUI throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progress: Progress

    override fun getLayoutResId() = R.layout.activity_upload_order

    override fun initUI() {
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        progress = Progress(this, R.string.please_wait)
        // Gives the spinner entries before the presenter's user list arrives.
        setUsersToSpinner(CacheUtils.getFirstUser(this))
        // Read once and captured by the submit listener, so the order uses the login user cached
        // at this moment.
        val loginUser = CacheUtils.loginUser
        uploadOrderPresenter.getUsers()

        findViewById<LinearLayout>(R.id.llUploadFile).setOnClickListener {
            AppUtils.takePhotoFromCameraNative(Constants.PHOTO_FROM_CAMERA + uploadFile, this, this)
        }

        findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            val user = findViewById<Spinner>(R.id.spDistributor).selectedItem as User
            when {
                user.username == getString(R.string.select) -> {
                    showToast(getString(R.string.select_user))
                }
                // The label, not the uploader, decides whether a file was chosen. onActivityResult
                // replaces the upload text with the captured file's name.
                findViewById<TextView>(R.id.tvUploadFile).text.toString().trim() == getString(R.string.upload) -> {
                    showToast(getString(R.string.select_or_capture_file))
                }
                else -> {
                    // The order carries only distributor and login-user ids and names. The photo
                    // path was stored earlier through FileUtils.setToFileUploader.
                    val order = Order()
                    order.disId = user.id
                    order.disName = user.username
                    order.userId = loginUser.id
                    order.userName = loginUser.username
                    uploadOrderPresenter.uploadOrder(order)
                }
            }
        }
    }

    override fun initPresenter(): UploadOrderPresenter = uploadOrderPresenter

    override fun injectDependencies() {
        applicationComponent.inject(this)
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

    override fun showToast(toast: String) {
        AppUtils.showToast(this, toast)
    }

    override fun setUsersToSpinner(it: MutableList<User>) {
        // A new adapter is set on each call, so the given list fully replaces the spinner's
        // previous entries.
        findViewById<Spinner>(R.id.spDistributor).adapter = CustomSpinner(this, android.R.layout.simple_list_item_1, it.toTypedArray(), "UPLOAD_ORDER")
    }

    private fun takePhotoFromCamera(value: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // Ensure that there's a camera activity to handle the intent
                    if (takePictureIntent.resolveActivity(packageManager) != null) {
                        startActivityForResult(takePictureIntent, value)
                    }
                } else {
                    startActivityForResult(Intent(this, CameraActivity::class.java), value)
                }
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 1)
            }
        }else {
            startActivityForResult( Intent(MediaStore.ACTION_IMAGE_CAPTURE), value)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed capture returns here and also skips super.onActivityResult.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // The picture is read from AppUtils.mCurrentPhotoPath rather than from the returned
        // intent.
        val contentUri = Uri.parse(AppUtils.mCurrentPhotoPath)
        val bitmap = MediaStore.Images.Media.getBitmap(contentResolver, contentUri)
        var compressImagePath:String?
        compressImagePath = try {
            FileUtils.compressImage(this, AppUtils.mCurrentPhotoPath)
        } catch (e: Exception) {
            bitmap?.let {  FileUtils.getFilePath(it) }
        }

        if (compressImagePath == null) return
        compressImagePath?.let {
            val file = File(compressImagePath)
            val mCurrentPhotoPath = AppUtils.mCurrentPhotoPath

            // Only the order-photo request code is handled. Any other code falls through to super
            // with no change to the screen.
            when(requestCode) {
                Constants.PHOTO_FROM_CAMERA + uploadFile -> {
                    // The uploader slot gets the compressed path, while Glide previews the
                    // uncompressed photo at mCurrentPhotoPath.
                    FileUtils.setToFileUploader(uploadFile, compressImagePath)
                    AppUtils.checkNullAndSetText(findViewById<TextView>(R.id.tvUploadFile), file.name, getString(R.string.file))

                    Glide
                        .with(this)
                        .load(mCurrentPhotoPath)
                        .into(findViewById<ImageView>(R.id.ivUploadFile))
                }
                else -> {}
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow acts like back, and the result still comes from super.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}
