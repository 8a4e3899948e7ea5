/*
 * Checks the bank-detail form one field at a time and copies each accepted value into a new User.
 * If the chosen cheque book photo matches the one stored on the cached login user, the update is
 * sent at once. Otherwise the photo file is first uploaded on a background AsyncTask, and the
 * update goes out only when that step returns status 200. The update runs through the use case's
 * reactive stream, with progress shown on subscribe and hidden on finish. processResult then turns
 * the returned status into a toast and, on 200, the home screen.
 */
package com.valbelix.minda.ui.components.bankInfoUpdate

import android.content.Context
import android.os.AsyncTask
import android.util.Log
import com.valbelix.minda.R
import com.valbelix.minda.domain.UpdateBankDetailsUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.FileUtils
import javax.inject.Inject

class BankInfoUpdatePresenter @Inject constructor(
    private val context: Context,
    private val updateBankDetailsUseCase: UpdateBankDetailsUseCase
) :
    BasePresenter<BankInfoUpdateContract.View>(),
    BankInfoUpdateContract.Presenter {

    /**
     * The view may not be attached yet, so the initUI call is null-safe.
     */
    override fun onCreated() {
        super.onCreated()
        getView()?.initUI()
    }

    override fun validateData(
        bankName: String,
        accountHolderName: String,
        accountNumber: String,
        accountType: String,
        ifscCode: String,
        panNo: String,
        chequeBookPhoto: String
    ) {
        // Holds only the form values set below; any field not assigned keeps the default that User
        // gives it.
        val user = User()

        System.out.println("Visited BankInfoUpdatePresenter validateData() ...")

        Log.d("BankInfoUpdatePresenter", "From line 44 chequeBookPhoto : " + chequeBookPhoto)

        // Checks run in field order. The first failure shows its message and returns, so later
        // fields are not checked and nothing is sent.
        if (bankName.isEmpty()) {
            getView()?.showToast(context.getString(R.string.enter_bank_name))
            return
        } else {
            user.bankName = bankName
        }
        if (accountHolderName.isEmpty()) {
            getView()?.showToast(context.getString(R.string.enter_account_holder_name))
            return
        } else {
            user.accountHolderName = accountHolderName
        }
        if (accountNumber.isEmpty()) {
            getView()?.showToast(context.getString(R.string.enter_account_number))
            return
        } else {
            user.accountNo = accountNumber
        }
        // Account type fails only when it equals the R.string.select placeholder, so an empty
        // account type passes this check.
        if (accountType.equals(context.getString(R.string.select))) {
            getView()?.showToast(context.getString(R.string.select_account_type))
            return
        } else {
            user.acntType = accountType
        }
        if (ifscCode.isEmpty()) {
            getView()?.showToast(context.getString(R.string.enter_ifsc))
            return
        } else {
            // The code is saved upper-cased, so "abcd0001234" becomes "ABCD0001234".
            user.ifscCode = ifscCode.toUpperCase()
        }
        // PAN is optional: an empty value leaves user.panNo unset instead of failing.
        if (panNo.isNotEmpty()) {
            user.panNo = panNo
        }

        // "Upload" means no cheque book photo has been chosen yet
        if (chequeBookPhoto.equals("Upload")) {
            getView()?.showToast(context.getString(R.string.select_or_capture_chequebook))
            return
        } else {
            val loginUser = CacheUtils.loginUser

            Log.d("BankInfoUpdatePresenter", "From line 89 chequeBookPhoto : " + chequeBookPhoto + "\n" + " loginUser.checkbookPhoto : " + loginUser.checkbookPhoto)
            Log.d("BankInfoUpdatePresenter", "From line 90 loginUser.checkbookPhoto == chequeBookPhoto ? " + (loginUser.checkbookPhoto == chequeBookPhoto))

            // A matching photo reuses the stored value and skips the upload. Any other value sends
            // the flow through uploadChequeBook, which calls updateBankDetails itself on success.
            if(loginUser.checkbookPhoto == chequeBookPhoto) {
                user.checkbookPhoto = loginUser.checkbookPhoto
                updateBankDetails(user)
            } else {
                uploadChequeBook(user)
            }
        }
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground runs off it, so the
     * view is only touched in the first two.
     */
    private fun uploadChequeBook(user: User) {
        object : AsyncTask<Void, Void, Status>() {
            override fun onPreExecute() {
                getView()?.showProgress()
                super.onPreExecute()
            }

            override fun doInBackground(vararg params: Void?): com.valbelix.minda.models.Status {
                // The upload takes the file from the cached uploader, not the chequeBookPhoto
                // string. When that file is null the upload is skipped and 200 is still returned,
                // so the update goes out with checkbookPhoto unset.
                val chequeBookPhoto = CacheUtils.getFileUploader().getChequeBookPhotoFile()
                if (chequeBookPhoto != null) {
                    // The !! throws if the cached login user has no userType.
                    val userType = CacheUtils.loginUser.userType!!
                    val uploadFileName =
                        FileUtils.sendImage(chequeBookPhoto, "CHEQUE", userType)

                    // A null or empty upload name gives status 400, which onPostExecute turns into
                    // a toast instead of an update.
                    if (uploadFileName.isNullOrEmpty()) {
                        return Status(400, "Failed")
                    }
                    user.checkbookPhoto = uploadFileName
                }
                return Status(200, "SUCCESS")
            }

            override fun onPostExecute(result: com.valbelix.minda.models.Status?) {
                getView()?.stopProgress()
                // The upload's progress is stopped here; updateBankDetails shows progress again
                // when its stream is subscribed.
                if (result!!.code == 200) {
                    updateBankDetails(user)
                } else {
                    getView()?.showToast("File upload issue")
                }
            }
        }.execute()
    }

    private fun updateBankDetails(user: User) {
        // With a null disposables the whole expression, including execute, is skipped and no
        // update is sent. Otherwise the subscription is kept so it can be disposed with the
        // presenter.
        disposables?.add(
            updateBankDetailsUseCase.execute(user)
                .applySchedulers()
                .doOnSubscribe { getView()?.showProgress() }
                .doFinally { getView()?.stopProgress() }
                .subscribe({
                    processResult(it)
                }, {
                    // Any stream error gets the generic message; the error itself is not shown.
                    getView()?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    /**
     * For example, code 200 shows the server message and opens home, 400 shows the message only,
     * and 500 shows the generic text. The !! throws if a 200 or 400 status has a null message.
     */
    private fun processResult(it: Status?) {
        if (it == null) {
            getView()?.showToast(context.getString(R.string.something_wrong))
            return
        }
        when (it.code) {
            200 -> {
                getView()?.showToast(it.message!!)
                getView()?.showHomeScreen()
            }
            400 -> {
                getView()?.showToast(it.message!!)
            }
            else -> {
                getView()?.showToast(context.getString(R.string.something_wrong))
            }
        }
    }
}
