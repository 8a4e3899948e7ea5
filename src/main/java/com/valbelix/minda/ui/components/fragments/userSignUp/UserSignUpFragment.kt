/*
 * Drives the sign-up form for a new account: it labels the fields and fills the ID-card spinner by
 * the cached user type, gathers the ID-card, user and shop photos, and passes the typed values to
 * the presenter. Photos leave through the gallery picker or the camera helper and come back in
 * onActivityResult. There they are compressed, registered with FileUtils under the photo's index,
 * named in a text view and previewed with Glide. The names in those text views are what
 * validateInfo later sends as the photo fields, so a photo only counts once its result has been
 * handled. Injection must run before initPresenter, and initUI must run before the progress
 * methods.
 */
package com.valbelix.minda.ui.components.fragments.userSignUp

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.CheckBox

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.extensions.addFragment
import com.valbelix.minda.extensions.toast
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.fragments.userWorkShop.UserWorkShopFragment
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.Constants
import com.valbelix.minda.utils.FileUtils
import com.valbelix.minda.utils.PermissionUtils
import com.valbelix.minda.utils.Progress

import kotlinx.android.synthetic.main.fragment_user_signup_2.*

import java.io.File

import javax.inject.Inject

/**
 * Acts as the view side of UserSignUpContract. The presenter gets the trimmed form values and
 * answers through the overridden view methods such as showToast and navigateToNextFragment.
 */
class UserSignUpFragment : BaseFragment<UserSignUpContract.View, UserSignUpContract.Presenter>(), UserSignUpContract.View {
    /**
     * Filled by injectDependencies through the application component. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userSignUpPresenter: UserSignUpPresenter
    /**
     * Created in initUI. Calling showProgress or stopProgress before that throws.
     */
    private lateinit var progress: Progress
    /**
     * Request index for the ID-card photo. The same index serves as the gallery request code, as
     * the offset added to PHOTO_FROM_CAMERA, and as the FileUtils uploader key.
     */
    private var idCardPhoto = 1
    /**
     * Index for the user photo. It is only ever captured by camera, so it appears only as
     * PHOTO_FROM_CAMERA + 2.
     */
    private var userPhoto = 2
    /**
     * Index for the shop photo, used in the same way as userPhoto.
     */
    private var shopPhoto = 3
    /**
     * Relabels the shared form for the current user type and wires every click handler. The label
     * and spinner branches key on CacheUtils.userType, while the garage-photo override below reads
     * CacheUtils.loginUser.userType.
     */
    override fun initUI() {

        progress = Progress(activity, R.string.please_wait)

        // When the when block below also takes its "DIS" branch, it replaces this label with its
        // own text.
        if (CacheUtils.loginUser.userType == "DIS") {
            tvGaragePhoto.text = getString(R.string.garage_photo_man)
        }

        val user = CacheUtils.user
        // Prefills the mobile field from the cached user, unless that number is null or empty.
        if (!user.mobileNo1.isNullOrEmpty())
            etMobileNo.setText(user.mobileNo1)

        (requireActivity() as AppCompatActivity).supportActionBar!!.show()

        Log.d("UserSignUpFragment", "From line 62 CacheUtils.userType : " + CacheUtils.userType)

        // Each type gets its own labels and ID-card list. A type outside these five leaves the
        // layout's default labels and gives spIdCard no adapter.
        when (CacheUtils.userType) {
            "DIS" -> {
                tvName.text = getString(R.string.retailer_or_workshop_name_man)
                tvGarageName.text = getString(R.string.shop_name_man)
                tvGaragePhoto.text = getString(R.string.shop_photo_garage_photo)
                tvMechanicPhotoText.text = getString(R.string.retailer_photo)
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, resources.getStringArray(R.array.select_id_card_ret))
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spIdCard.adapter = adapter
            }
            "RET" -> {
                tvName.text = getString(R.string.mechanic_name_man)
                tvGaragePhoto.text = getString(R.string.shop_photo_garage_photo)
                tvGarageName.text = getString(R.string.garage_name_man)
                tvMechanicPhotoText.text = getString(R.string.mechanic_photo)
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, resources.getStringArray(R.array.select_id_card_mech))
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spIdCard.adapter = adapter
            }
            "IWS" -> {
                tvName.text = getString(R.string.iws_name)
                tvGarageName.text = getString(R.string.shop_name_man)
                tvMechanicPhotoText.text = getString(R.string.iws_owner_photo)
                tvGaragePhoto.text = getString(R.string.iws_photo)
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, resources.getStringArray(R.array.select_id_card_ret))
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spIdCard.adapter = adapter
            }
            "DSR" -> {
                tvName.text = getString(R.string.dsr_name_only)
                tvGarageName.text = getString(R.string.distributor_shop_name_man_only)
                tvMechanicPhotoText.text = getString(R.string.distributor_photo_only)
                tvGaragePhoto.text = getString(R.string.distributor_shop_photo_only)
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, resources.getStringArray(R.array.select_id_card_dsr))
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spIdCard.adapter = adapter
            }
            "ASC" -> {
                tvName.text = getString(R.string.uno_minda_care_name)
                tvGarageName.text = getString(R.string.asc_owner_name_mandatory)
                tvMechanicPhotoText.text = getString(R.string.uno_minda_care_photo)
                tvGaragePhoto.text = getString(R.string.asc_workshop_photo)
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_item, resources.getStringArray(R.array.select_id_card_asc))
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spIdCard.adapter = adapter
            }
        }

        // Validation goes only through the presenter. Moving to the next screen depends on the
        // presenter calling navigateToNextFragment.
        btnNext.setOnClickListener { validateInfo() }

        iv_dob.setOnClickListener {
            hideKeyboard()
            AppUtils.getDate(requireActivity(), tvDob, true)
        }
        // Only the ID card offers a choice between gallery and camera.
        llUploadIdCard.setOnClickListener {
            hideKeyboard()
            selectOrCaptureImage(idCardPhoto)
        }
        // User and shop photos skip the chooser and go straight to the camera helper with
        // PHOTO_FROM_CAMERA + index. Their results therefore land in the camera branch of
        // onActivityResult.
        llUploadPhoto.setOnClickListener {
            hideKeyboard()
            AppUtils.takePhotoFromCameraNative(Constants.PHOTO_FROM_CAMERA + userPhoto, requireContext(), requireActivity())
        }
        llShopPhoto.setOnClickListener {
            hideKeyboard()
            AppUtils.takePhotoFromCameraNative(Constants.PHOTO_FROM_CAMERA + shopPhoto, requireContext(), requireActivity())
        }

        // The DSR layout holds cbRemember and the other layout holds cbRemember1, so only the
        // checkbox of the inflated layout gets a listener.
        if (CacheUtils.userType == "DSR") {
            cbRemember.setOnClickListener {
                val checkBox: CheckBox = cbRemember
                val isCheck = checkBox.isChecked
                // When checked, the WhatsApp number copies the untrimmed mobile text. An empty
                // mobile, or unchecking, clears it.
                if (isCheck) {
                    if (etMobileNo.text.toString().trim().isNotEmpty()) {
                        etWhatsappNo.setText(etMobileNo.text.toString())
                    } else {
                        etWhatsappNo.setText("")
                    }

                } else if (!isCheck) {
                    etWhatsappNo.setText("")
                }

                println("isCheck ======> $isCheck")
            }
        } else {
            // Same mirroring as the DSR checkbox: a non-blank mobile is copied, and anything else
            // clears the WhatsApp field.
            cbRemember1.setOnClickListener {
                val checkBox: CheckBox = cbRemember1
                val isCheck = checkBox.isChecked
                if (isCheck) {
                    if (etMobileNo.text.toString().trim().isNotEmpty()) {
                        etWhatsappNo.setText(etMobileNo.text.toString())
                    } else {
                        etWhatsappNo.setText("")
                    }

                } else if (!isCheck) {
                    etWhatsappNo.setText("")
                }

                println("isCheck ======> $isCheck")
            }
        }
    }

    override fun showProgress() {
        progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    /**
     * Uses the safe call on activity, so a toast asked for after detaching is silently dropped.
     */
    override fun showToast(toast: String) {
        activity?.toast(toast)
    }

    /**
     * Returns the injected presenter, so injectDependencies must already have run.
     */
    override fun initPresenter(): UserSignUpPresenter {

        return userSignUpPresenter
    }

    /**
     * Throws if the fragment has no activity or if the application is not App.
     */
    override fun injectDependencies() {
        (activity?.application as App).applicationComponent.inject(this)
    }

    /**
     * DSR users get their own layout. The synthetic view references come from the
     * fragment_user_signup_2 import, so both layouts need views with the ids used here.
     */
    override fun getLayoutResId(): Int {
        return if (CacheUtils.userType == "DSR") {
            R.layout.fragment_dsr_user_signup
        } else {
            R.layout.fragment_user_signup_2
        }
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(requireActivity())
    }

    private fun acceptAlphabetInput() {

    }


    /**
     * Shows a two-item dialog. Item 0 opens the gallery with the raw index as request code, and
     * item 1 opens the camera with PHOTO_FROM_CAMERA + index. Example: for the ID card, gallery
     * returns requestCode 1, and the camera returns PHOTO_FROM_CAMERA + 1.
     */
    private fun selectOrCaptureImage(index: Int) {
        hideKeyboard()

        val d = AlertDialog.Builder(this.requireView().context)
        d.setTitle(getString(R.string.select_action))

        d.setItems(arrayOf(getString(R.string.select_from_gallery), getString(R.string.capture_from_camera))) { _, which ->
            when (which) {
                0 -> {
                    choosePhotoFromGallery(index)
                }
                1 -> {
                    val photoFromCamera = Constants.PHOTO_FROM_CAMERA + index
                    AppUtils.takePhotoFromCameraNative(photoFromCamera, requireContext(), requireActivity())
                }
            }
        }
        d.show()
    }

    /**
     * ACTION_PICK on external images. The result comes back with the picked image's URI in
     * data.data.
     */
    private fun choosePhotoFromGallery(index: Int) {
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), index)
    }

    /**
     * Reads every field as trimmed text and hands it to the presenter. Inside this method, the
     * locals idCardPhoto, userPhoto and shopPhoto hide the request-code fields and hold file names
     * shown on screen. If presenter is null, nothing happens.
     */
    private fun validateInfo() {
        val name = etName.text.toString().trim()
        val mobile = etMobileNo.text.toString().trim()
        val whatsapp = etWhatsappNo.text.toString().trim()
        val dob = tvDob.text.toString().trim()
        val email = etEmail.text.toString().trim()
        val idCard = spIdCard.selectedItem.toString()
        val idCardNo = etIdCardNo.text.toString().trim()
        val idCardPhoto = tvIdCardPhoto.text.toString().trim()
        val userPhoto = tvMechanicPhoto.text.toString().trim()
        val shopName = etGarageName.text.toString().trim()
        val shopPhoto = tvShopPhoto.text.toString().trim()

        presenter?.validateData(name, mobile, whatsapp, dob, email, idCard, idCardNo, idCardPhoto, userPhoto, shopName, shopPhoto)
    }

    /**
     * On M and above without CAMERA permission, it only requests the permission with code 1 and
     * launches nothing, so the user must tap again. On Q and above it uses the system capture
     * intent, but only if some activity resolves it. Between M and Q it uses the square-camera
     * CameraActivity. Below M it fires the capture intent unchecked.
     */
    private fun takePhotoFromCamera(imageRequest: Int) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(requireContext(), Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivityForResult(takePictureIntent, imageRequest)
                    }
                } else {
                    val i = Intent(activity, CameraActivity::class.java)
                    startActivityForResult(i, imageRequest)
                }
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.CAMERA),
                    1
                )
            }
        } else {
            val takePicture = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            startActivityForResult(takePicture, imageRequest)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed results return before any handling, and super is not called for
        // them.
        if (resultCode != Activity.RESULT_OK) return
        var file = File("")
        // Codes below 100 are the raw gallery indices. Codes from 100 up to 199 are matched as
        // PHOTO_FROM_CAMERA + index, so camera codes must land in that range to be handled.
        if (requestCode < 100) {// Image from gallery
            var bitmap: Bitmap? = null
            // If the returned intent has no URI, the thumbnail Bitmap in its "data" extra is
            // turned into a URI through AppUtils.getImageUri.
            val uri = data!!.data ?: run {
                // Image from native camera
                bitmap = data.extras!!["data"] as Bitmap
                AppUtils.getImageUri(requireContext(), bitmap!!)
            }

            var filePath: String? = null
            try {
                filePath = FileUtils.compressImage(requireContext(), uri.toString())
            } catch (e: Exception) {
                bitmap?.let {
                    filePath = FileUtils.getFilePath(bitmap!!)
                }
            }
            // If neither compression nor the fallback produced a path, the method returns,
            // skipping the UI update and super.
            if (filePath == null) return
            filePath?.let {
                file = File(it)
                when (requestCode) {
                    // Only the ID-card code is handled here, matching the only gallery picker,
                    // which selectOrCaptureImage opens solely for idCardPhoto.
                    idCardPhoto -> {
                        // Registers the compressed file under key 1, the same key the camera
                        // branch uses for the ID card.
                        FileUtils.setToFileUploader(
                            requestCode,
                            it
                        )
                        AppUtils.checkNullAndSetText(
                            tvIdCardPhoto,
                            file.name,
                            getString(R.string.file)
                        )
                        // Previews the source URI, not the compressed file.
                        Glide.with(requireActivity()).load(uri).into(ivIdCard)
                    }
                    else -> {}
                }
            }
        } else if (requestCode < 200) { // Image from native camera

            // Loads the full image at AppUtils.mCurrentPhotoPath before compressing, so that this
            // bitmap can serve as the fallback when compression throws.
            val bitmap: Bitmap? =
                MediaStore.Images.Media.getBitmap(
                    requireContext().contentResolver,
                    Uri.parse(AppUtils.mCurrentPhotoPath)
                )

            var filePath: String? = null

            try {
                filePath =
                    FileUtils.compressImage(requireContext(), AppUtils.mCurrentPhotoPath)
            } catch (e: Exception) {
                if (bitmap != null) filePath = FileUtils.getFilePath(bitmap)
            }

            if (filePath == null) return
            filePath?.let {
                file = File(it)
                // The shared photo path is read after the capture returns. The previews below show
                // the uncompressed original while the compressed file is registered for upload.
                val mCurrentPhotoPath = AppUtils.mCurrentPhotoPath
                when (requestCode) {
                    // Results are sorted by the offset code back to the photo slot. For example,
                    // PHOTO_FROM_CAMERA + 2 fills the user-photo label, key and preview.
                    Constants.PHOTO_FROM_CAMERA + userPhoto -> {
                        FileUtils.setToFileUploader(
                            userPhoto,
                            it
                        )
                        AppUtils.checkNullAndSetText(
                            tvMechanicPhoto,
                            file.name,
                            getString(R.string.file)
                        )
                        Glide.with(requireActivity()).load(mCurrentPhotoPath).into(ivMechanicPhoto)
                    }
                    Constants.PHOTO_FROM_CAMERA + idCardPhoto -> {
                        FileUtils.setToFileUploader(
                            idCardPhoto,
                            it
                        )
                        AppUtils.checkNullAndSetText(
                            tvIdCardPhoto,
                            file.name,
                            getString(R.string.file)
                        )
                        Glide.with(requireActivity()).load(mCurrentPhotoPath).into(ivIdCard)
                    }
                    Constants.PHOTO_FROM_CAMERA + shopPhoto -> {
                        FileUtils.setToFileUploader(
                            shopPhoto,
                            it
                        )
                        AppUtils.checkNullAndSetText(
                            tvShopPhoto,
                            file.name,
                            getString(R.string.file)
                        )
                        Glide.with(requireActivity()).load(mCurrentPhotoPath).into(ivShopPhoto)
                    }
                    else -> {}
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Adds the workshop step into the content container of the barcode_reader module's resources,
     * with this fragment and the value 3 passed on to addFragment.
     */
    override fun navigateToNextFragment() {
        val fragment = UserWorkShopFragment()
        addFragment(activity as RegistrationActivity, fragment, com.valbelix.barcode_reader.R.id.content, this, 3)
    }
}
