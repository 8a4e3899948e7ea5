/*
 * Shows a bank-details form prefilled from the cached user, takes a cheque-book photo, and hands
 * the entered values to the presenter. initUI must run first, because it creates the progress
 * dialog, registers this fragment as the activity's back handler and wires the listeners. Both
 * Submit and a back press go through validateInfo, which reads every field and calls
 * presenter.validateData. The presenter can then call back into showProgress, showPopUp,
 * navigateToNextFragment or closeAllActivity. Photo results arrive in onActivityResult, which
 * reads the shared AppUtils.mCurrentPhotoPath, updates the label and preview, and registers the
 * file with FileUtils.
 */
package com.valbelix.minda.ui.components.fragments.userBankInfo

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout

import androidx.core.app.ActivityCompat

import com.bumptech.glide.Glide
import com.desmond.squarecamera.CameraActivity
import com.valbelix.barcode_reader.R.id
import com.valbelix.minda.App
import com.valbelix.minda.R
import com.valbelix.minda.events.OnBackEvent
import com.valbelix.minda.extensions.addFragment
import com.valbelix.minda.extensions.toast
import com.valbelix.minda.ui.base.BaseFragment
import com.valbelix.minda.ui.components.fragments.otp.OtpFragment
import com.valbelix.minda.ui.components.registration.LoginPopUpDialog
import com.valbelix.minda.ui.components.registration.RegistrationActivity
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.FileUtils
import com.valbelix.minda.utils.PermissionUtils
import com.valbelix.minda.utils.Progress

import kotlinx.android.synthetic.main.fragment_user_bank_info.*

import java.io.File

import javax.inject.Inject

/**
 * Implements OnBackEvent so that RegistrationActivity can forward back presses here once initUI
 * has stored this fragment as its backClick.
 */
class UserBankInfoFragment: BaseFragment<UserBankInfoContract.View, UserBankInfoContract.Presenter>(),
    UserBankInfoContract.View, OnBackEvent {
    /**
     * Assigned in initUI, so calling showProgress or stopProgress earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var progress: Progress
    @Inject
    lateinit var userBankInfoPresenter: UserBankInfoPresenter
    private var selectAcc = ""
    /**
     * Request code for the cheque photo, and the only code onActivityResult's when branch acts on.
     */
    private var chequeBookPhoto = 4
    override fun getLayoutResId(): Int {
       return R.layout.fragment_user_bank_info
    }

    override fun initUI() {
        progress = Progress(activity, R.string.please_wait)
        (activity as RegistrationActivity).backClick = this
        val user = CacheUtils.user
        tvPanCard.text = getString(R.string.pan_no_without_asterik)
        // For any user type other than DSR, the six labels switch to the *_man_copy strings, while
        // DSR users keep the layout's own labels.
        if(user.userType != "DSR"){
            tvBankName.text = resources.getString(R.string.bank_name_man_copy)
            tvAccountHolderName.text = resources.getString(R.string.account_holder_name_man_copy)
            tvAccountType.text = resources.getString(R.string.account_type_man_copy)
            tvAccountNo.text = resources.getString(R.string.account_no_copy)
            tvIfscCode.text = resources.getString(R.string.ifsc_code_man_copy)
            tvChequeOrPassbook.text = resources.getString(R.string.chequeBook_man_photo_man_copy)
        }
        AppUtils.checkNullAndSetEditText(etBankName, user.bankName, "")
        AppUtils.checkNullAndSetEditText(etAccountHolderName, user.accountHolderName, "")
        AppUtils.checkNullAndSetEditText(etAccountNumber, user.accountNo, "")
        val acntType = resources.getStringArray(R.array.select_account)
        // indexOf gives -1 when the cached account type is not one of the array entries, including
        // when it is null.
        spAccountType.setSelection(acntType.indexOf(user.acntType))

        AppUtils.checkNullAndSetEditText(etIFSCCode, user.ifscCode, "")
        AppUtils.checkNullAndSetEditText(etPanNo, user.panNo, "")
        AppUtils.checkNullAndSetText(tvChequeBook, user.chequeBookPhotoText, "Upload")
        // The preview is loaded only when a cheque photo Uri is already cached, so a fresh form
        // keeps the layout's default image.
        CacheUtils.chequePhotoUri?.let{
            Glide.with(activity!!).load(it).into(ivChequeBook)
        }
        spAccountType.onItemSelectedListener = object: AdapterView.OnItemSelectedListener{
            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
            ) {
                selectAcc = parent.getItemAtPosition(position).toString()
                Log.d("UserBankInfoFragment", "From line 72 selectAcc : $selectAcc")
                println("From line 73 selectAcc : $selectAcc")

            }

        }

        // DSR users submit with validate=true and all other users with false. The cheque-book row
        // goes along in both cases.
        btnSubmit.setOnClickListener {

            if (user.userType == "DSR") {
                validateInfo(true, llChequeBook)
            } else {
                validateInfo(false, llChequeBook)
            }

        }
        // Hides the keyboard before starting the camera and passes request code 4, so a result
        // reaching onActivityResult lands in its chequeBookPhoto branch.
        llChequeBook.setOnClickListener {
            hideKeyboard()
            AppUtils.takePhotoFromCameraNative(chequeBookPhoto, context!!, activity!!)
        }

        tvTerms.setOnClickListener {
            AppUtils.openTermsAndConditions(context!!)
            }

    }

    override fun showProgress() {
       progress.show()
    }

    override fun stopProgress() {
        progress.dismiss()
    }

    override fun showToast(toast: String) {
        activity?.toast(toast)
    }

    override fun initPresenter(): UserBankInfoPresenter {
        return userBankInfoPresenter
    }

    override fun injectDependencies() {
      (activity?.application as App).applicationComponent.inject(this)
    }

    override fun hideKeyboard() {
        AppUtils.hideKeyboard(activity!!)
    }

    /**
     * Trims the text fields but not the spinner value or the cheque label. Because of the ?.
     * calls, a null view turns into the string "null" rather than an empty value.
     */
    private fun validateInfo(validate: Boolean, llChequeBook: LinearLayout){
        val bankName = etBankName?.text.toString().trim()
        val accountHolderName = etAccountHolderName?.text.toString().trim()
        val accountNo = etAccountNumber?.text.toString().trim()
        val acntType = spAccountType?.selectedItem.toString()

        val ifscCode = etIFSCCode?.text.toString().trim()
        val panNo = etPanNo?.text.toString().trim().uppercase()
        // The filter only affects later typing, so panNo read above is uppercased itself.
        etPanNo.filters = arrayOf<InputFilter>(InputFilter.AllCaps())
        val chequeBookPhotoText = tvChequeBook?.text.toString()
        // The !! throws NullPointerException if the checkbox view is missing.
        val isChecked = cbTerms?.isChecked!!
        // The safe call skips validation entirely if no presenter is attached.
        presenter?.validateData(bankName, accountHolderName, accountNo, acntType,ifscCode, panNo, chequeBookPhotoText, isChecked, validate, llChequeBook)
    }

    override fun showPopUp(msg: String) {
       // The popup cannot be dismissed by tapping outside it or pressing back, because
       // isCancelable is set to false after show.
       var dialog = LoginPopUpDialog(getString(R.string.welcome), msg, getString(R.string.tap_to_begin), R.drawable.star, "bankInfoScreen")
        dialog?.show(requireActivity().supportFragmentManager, "UserBankInfoFragment")
        dialog?.isCancelable = false
    }

    override fun navigateToNextFragment() {
          val fragment = OtpFragment()
        (activity as RegistrationActivity).addFragment(fragment, R.id.content, this, 3)

    }

    /**
     * Handles three API levels. From M on, the CAMERA permission is checked. If it is missing,
     * permission is requested with code 1 and no camera opens, so the user has to trigger capture
     * again. Q and above use the system capture intent, but only when some activity resolves it. M
     * through P use CameraActivity, and below M the capture intent is started without a permission
     * check.
     */
    private fun takePhotoFromCamera(imageRequest: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (PermissionUtils.isPermissionGranted(context!!, Manifest.permission.CAMERA)) {

                //Open the camera if the permission has been granted
                    // Open camera for Android 10 and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                        takePictureIntent.resolveActivity(this.requireActivity().packageManager)
                            ?.also {
                                startActivityForResult(takePictureIntent, imageRequest)
                            }
                    }
                } else {

                var intent = Intent(context, CameraActivity::class.java)
                    startActivityForResult(intent, imageRequest)
                }

            } else {
                //Request camera permission if we don't have it.
                ActivityCompat.requestPermissions(this.requireActivity(), arrayOf(Manifest.permission.CAMERA), 1)
            }
        } else {
            val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

            startActivityForResult(cameraIntent, imageRequest)
        }
    }

    /**
     * Any result other than RESULT_OK is ignored. The photo path comes from
     * AppUtils.mCurrentPhotoPath, not from the data intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode != Activity.RESULT_OK){
            return
        }
        var imagePath: String?

        imagePath = try{
            // Compression is tried first. If it throws, the image is decoded from the same path as
            // a Uri and written out through FileUtils.getFilePath instead.
            FileUtils.compressImage(context!!, AppUtils.mCurrentPhotoPath)
        }catch (ex:Exception){
            // Decoded only when compressing fails; a photo that can't be read leaves imagePath null.
            val bitmap = try { MediaStore.Images.Media.getBitmap(context!!.contentResolver, Uri.parse(AppUtils.mCurrentPhotoPath)) } catch (e: Exception) { null }
            bitmap?.let {
                FileUtils.getFilePath(it)
            }
        }

        // When both compression and decoding fail, imagePath stays null and the label, preview and
        // uploader are left unchanged.
        if (imagePath != null) {
            val file = File(imagePath)

            // The preview below loads this original capture path, while the label shows the name
            // of the processed file and the uploader receives its path.
            var mCurrentPhotoPath = AppUtils.mCurrentPhotoPath

            when(requestCode){
                chequeBookPhoto ->{
                    AppUtils.checkNullAndSetText(tvChequeBook, file.name, getString(R.string.file))
                    Glide.with(activity!!).load(mCurrentPhotoPath).into(ivChequeBook)
                    // Registers the processed file under request code 4.
                    FileUtils.setToFileUploader(requestCode, imagePath)
                }
            }
        }
    }

    /**
     * A back press runs the same validation as a non-DSR submit, with validate=false, for every
     * user type.
     */
    override fun onBackClickedInBankFragment() {
        validateInfo(false, llChequeBook)

    }

    /**
     * Finishes the host activity, not only this fragment.
     */
    override fun closeAllActivity() {
        activity?.finish()
    }


}
