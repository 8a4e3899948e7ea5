/*
 * Collects a user's bank details from the screen, stores them on the cached user, uploads any
 * pending photos and then submits the whole user record. validateData writes each field onto
 * CacheUtils.user and, once the checks pass, starts uploadPhotos. An AsyncTask in uploadPhotos
 * uploads up to four files and records the returned names on that same user object, then hands it
 * to sendUser. sendUser posts the user through uploadUserUseCase, and processResult turns the
 * returned Status into a popup or a toast. Rx subscriptions go into disposables, and the view is
 * reached only through the nullable view, so callbacks after detach do nothing.
 */
package com.valbelix.minda.ui.components.fragments.userBankInfo

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import android.widget.LinearLayout
import com.valbelix.minda.R
import com.valbelix.minda.domain.BankDetailsUseCase
import com.valbelix.minda.domain.UploadUserUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.BankMaster
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.FileUtils
import javax.inject.Inject

class UserBankInfoPresenter @Inject constructor(
    private val context: Context,
    private val uploadUserUseCase: UploadUserUseCase,
    private val bankDetailsUseCase: BankDetailsUseCase
) : UserBankInfoContract.Presenter, BasePresenter<UserBankInfoContract.View>() {
    /**
     * Lets the base presenter finish its setup before the view builds its widgets.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * Has two modes. With validate true it checks fields in a fixed order: bank name, holder,
     * account number, account type, IFSC, cheque photo, PAN, then terms. It stops at the first
     * failure with a toast, and a missing field is set to null. With validate false, blank fields
     * become "" instead. That mode still rejects an invalid PAN or unchecked terms.
     */
    override fun validateData(
        bankName: String,
        accountHolderName: String,
        accountNumber: String,
        accountType: String,
        ifscCode: String,
        panNo : String,
        chequeBookPhoto:String,
        cbChecked: Boolean,
        validate: Boolean,
        llChequeBook: LinearLayout
    )    {
        // Fields assigned before an early return stay on this object. It is written back to
        // CacheUtils.user only on the paths that go on to upload.
        val user = CacheUtils.user
        if (validate) {
            if (bankName.isNotEmpty())
                user.bankName = bankName
            else {
                view?.showToast(context.getString(R.string.enter_bank_name))
                user.bankName = null
                return
            }
            if (accountHolderName.isNotEmpty())
                user.accountHolderName = accountHolderName
            else {
                view?.showToast(context.getString(R.string.enter_account_holder_name))
                user.accountHolderName = null
                return
            }
            if (accountNumber.isNotEmpty())
                user.accountNo = accountNumber
            else {
                view?.showToast(context.getString(R.string.enter_account_number))
                user.accountNo = null
                return
            }
            // The placeholder text from R.string.select means no account type was picked, so it
            // counts as missing.
            if (accountType != context.getString(R.string.select))
                user.acntType = accountType
            else {
                view?.showToast(context.getString(R.string.select_account_type))
                user.acntType = null
                return
            }
            if (ifscCode.isNotEmpty())
                user.ifscCode = ifscCode
            else {
                // Unlike the fields above, an empty IFSC leaves any earlier user.ifscCode in place
                // rather than clearing it.
                view?.showToast("Enter IFSC Code")
                return
            }
            // The literal "Upload" means no cheque photo was chosen and blocks submission. Any
            // other non-empty text is stored as the image name. An empty string passes without
            // storing anything.
            if(chequeBookPhoto!="Upload"){
                if(chequeBookPhoto.isNotEmpty() && chequeBookPhoto!="Upload"){
                    //to set ImageName
                    user.chequeBookPhotoText = chequeBookPhoto
                }
            }else if(chequeBookPhoto=="Upload"){
                view?.showToast(context.getString(R.string.select_chequeBook_man_photo_man))
                return
            }
            // PAN is optional. When given, it must match checkValidPAN, so "abcde1234f" is
            // rejected for being lowercase, while "ABCDE1234F" is accepted.
            if(panNo.isNotEmpty()){
                user.panNo = panNo
                if(!checkValidPAN(user.panNo.toString())){
                    view?.showToast(context.getString(R.string.enter_valid_pan_no))
                    return
                }
            }
            else
                user.panNo = null
            // otpType is set to 1 only in this strict mode, before the user is cached and the
            // upload begins.
            if (cbChecked) {
                user.otpType = 1
                CacheUtils.user = user
                view?.hideKeyboard()
                uploadPhotos(llChequeBook)
            } else {
                view?.showToast(context.getString(R.string.confirm_t_amp_c))
                return
            }

        } else {
            if (bankName.isNotEmpty())
                user.bankName = bankName
            else
                user.bankName = ""
            if (accountHolderName.isNotEmpty())
                user.accountHolderName = accountHolderName
            else
                user.accountHolderName = ""
            if (accountNumber.isNotEmpty())
                user.accountNo = accountNumber
            else
                user.accountNo = ""
            if (accountType != context.getString(R.string.select))
                user.acntType = accountType
            else
            user.acntType = ""
            if (ifscCode.isNotEmpty())
                // capitalize() upper-cases only the first character, so "abcd0123456" becomes
                // "Abcd0123456".
                user.ifscCode = ifscCode.capitalize()
            else
                user.ifscCode = ""
            if (panNo.isNotEmpty()){
                user.panNo = panNo
                if(!checkValidPAN(user.panNo.toString())){
                    view?.showToast(context.getString(R.string.enter_valid_pan_no))
                    return
                }
            } else
                user.panNo = ""

            // The cheque photo text goes into both fields here. uploadPhotos replaces
            // checkbookPhoto with the uploaded name if a cheque file is pending.
            if(chequeBookPhoto.isEmpty()) {
                user.chequeBookPhotoText = ""
                user.checkbookPhoto = ""
            }else {
                user.chequeBookPhotoText = chequeBookPhoto
                user.checkbookPhoto = chequeBookPhoto
            }

            // Submission continues only when the terms box is ticked. Otherwise the toast below is
            // shown and nothing is saved.
            if (cbChecked) {

            } else {
                view?.showToast(context.getString(R.string.confirm_t_amp_c))
                return
            }
            CacheUtils.user = user
            Log.d("UserBankInfoPresenter","From line 194 user is : "+user)
            uploadPhotos(llChequeBook)
            view?.hideKeyboard()
        }

    }

    /**
     * True when the text is five uppercase letters, four digits and one uppercase letter,
     * e.g. "ABCDE1234F". Lowercase input such as "abcde1234f" and "xABCDE1234Fx" fail.
     */
    private fun checkValidPAN(panNo:String): Boolean{
        val regex = Regex("[A-Z]{5}[0-9]{4}[A-Z]{1}")
        if(regex.matches(panNo)){
            return true
        }else{
            return false
        }
    }

    private fun checkIFSC() {
        val user = CacheUtils.user

        disposables?.add(
            bankDetailsUseCase.execute(user.ifscCode!!).applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ bankDetails: BankMaster? ->
                    if(bankDetails==null){
                        view?.showToast("Invalid IFSC code")
                    }
                }, { error ->
                    if(error.message?.contains("End of input at line 1 column 1 path $",ignoreCase = true) == true){
                        view?.showToast("Invalid IFSC code")
                    }else{view?.showToast(context.getString(R.string.something_wrong))}
                })
        )
    }

    /**
     * Same lookup as checkIFSC, but it also confirms a valid code with a toast.
     */
    private fun checkIFSC2() {
        val user = CacheUtils.user

        disposables?.add(
            bankDetailsUseCase.execute(user.ifscCode!!).applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ bankDetails: BankMaster? ->
                    if(bankDetails!=null){
                        view?.showToast("Valid IFSC code")
                    }else{
                        view?.showToast("Invalid IFSC code")
                    }
                }, { error ->
                    if(error.message?.contains("End of input at line 1 column 1 path $",ignoreCase = true) == true){
                        view?.showToast("Invalid IFSC code")
                    }else{view?.showToast(context.getString(R.string.something_wrong))}
                })
        )
    }


    /**
     * Uploads pending files off the main thread, then submits the user from onPostExecute on the
     * main thread. userType is read once up front. The !! in each upload throws inside the
     * background task if userType is null and a file is pending.
     */
    private fun uploadPhotos(llChequeBook: LinearLayout) {
        val user = CacheUtils.user
        val userType = user.userType
        Log.d("UserBankInfoPresenter","From line 177 userType : "+userType)
        object : AsyncTask<Void, Void, Status>() {
            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }
            // Files go in a fixed order: ID card, profile, workshop, then cheque. Each is tagged
            // with its category. A null or empty returned name stops the remaining uploads with
            // Status 400. Names from earlier successful uploads stay on the user.
            override fun doInBackground(vararg params: Void?): com.valbelix.minda.models.Status {
                var fileName: String?
                val cardPhotoFile = CacheUtils.getFileUploader().getIdProofFile()
                if (cardPhotoFile != null) {
                    fileName = FileUtils.sendImage(cardPhotoFile, "ID_CARD", userType!!)
                    if(fileName.isNullOrEmpty())
                        return Status(400, "Failed")
                    user.cardPhoto = fileName
                    Log.d("UserBank","From line 275 user.cardPhoto : "+user.cardPhoto)
                }
                val userPhotoFile = CacheUtils.getFileUploader().getUserPhotoFile()
                if (userPhotoFile != null) {
                    fileName = FileUtils.sendImage(userPhotoFile, "PROFILE", userType!!)
                    if(fileName.isNullOrEmpty())
                        return Status(400, "Failed")
                    user.photo = fileName
                    Log.d("UserBank","From line 275 user.photo : "+user.photo)
                }
                val shopPhotoFile = CacheUtils.getFileUploader().getShopPhotoFile()
                if (shopPhotoFile != null) {
                    fileName = FileUtils.sendImage(shopPhotoFile, "WORKSHOP", userType!!)
                    if(fileName.isNullOrEmpty())
                        return Status(400, "Failed")
                    user.companyPhoto = fileName
                    Log.d("UserBank","From line 275 user.companyPhoto : "+user.companyPhoto)
                }
                //for ChequeBookPhoto
                val chequeBookFile = CacheUtils.getFileUploader().getChequeBookPhotoFile()
                if(chequeBookFile!=null){
                    fileName = FileUtils.sendImage(chequeBookFile, "CHEQUE", userType!!)
                    if(fileName.isNullOrEmpty())
                        return Status(400, "Failed")
                    user.checkbookPhoto =fileName
                    Log.d("UserBank","From line 275 user.checkbookPhoto : "+user.checkbookPhoto)
                }
                // Success is also returned when no files are pending, so sendUser still runs.
                return Status(200, "SUCCESS")
            }

            override fun onPostExecute(result: com.valbelix.minda.models.Status) {
                view?.stopProgress()
                // Only code 200 leads to submission. A failed upload shows a toast and leaves the
                // user unsent.
                if (result.code == 200) {
                    sendUser(user,llChequeBook)
                } else {
                    Log.d("UserBankInfoPresenter",result.message.toString())
                    view?.showToast("File upload issue")
                }
            }
        }.execute()
    }

    /**
     * Builds the list of non-empty image names in the order photo, card, company, cheque. It
     * attaches whatever AppUtils.getToBeDeletedImages returns for them, but only when that is
     * non-empty. It then stamps createdBy with the logged-in user's id and posts the user.
     */
    private fun sendUser(user: User,llChequeBook: LinearLayout) {
        var images = ArrayList<String>()
        if (!user.photo.isNullOrEmpty())
            images.add(user.photo!!)
        if (!user.cardPhoto.isNullOrEmpty())
            images.add(user.cardPhoto!!)
        if (!user.companyPhoto.isNullOrEmpty())
            images.add(user.companyPhoto!!)
        if (!user.checkbookPhoto.isNullOrEmpty())
            images.add(user.checkbookPhoto!!)
        var imagesToDelete = AppUtils.getToBeDeletedImages(images)
        if (imagesToDelete.isNotEmpty())
            user.imagesToDelete = imagesToDelete

        user.createdBy = CacheUtils.loginUser.id
        Log.d("UserBankInfoPresenter","From line 350 user is : "+user)
        disposables?.add(
            uploadUserUseCase.execute(user).applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    { status ->
                        processResult(status,llChequeBook)
                    },
                    {
                        // Any stream error, network or parsing, ends with the same generic toast.
                        // processResult is not called.
                        view?.showToast(context.getString(R.string.something_wrong))
                    })
        )
    }

    /**
     * A null status shows a generic problem toast. Code 200 locks the cheque-book layout and shows
     * the server message in a popup. Code 400 shows the message as a toast. Other codes show
     * nothing. The !! throws if the message is null.
     */
    private fun processResult(status: Status?,llChequeBook: LinearLayout ) {
        if (status == null) {
            view?.showToast(context.getString(R.string.problem_occurred))
            return
        }
        if (status.code == 200) {
            // Disabling llChequeBook after a successful save keeps the cheque-book area from being
            // used again on this screen.
            llChequeBook.isEnabled = false
            view?.showPopUp(status.message!!)
        } else if (status.code == 400) {
            view?.showToast(status.message!!)
        }
    }

}
