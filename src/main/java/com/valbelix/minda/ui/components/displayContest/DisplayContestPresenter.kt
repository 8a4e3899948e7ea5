/*
 * Runs a display-contest screen: it looks up a retailer by mobile number, then checks an entry,
 * uploads up to two photos in the background and submits the record. fetchDisplayContestDetails
 * checks the input and starts a use-case lookup whose result sets retailerId. validateData builds
 * a DisplayContest from that id and hands it to uploadPhotos, whose AsyncTask leads to sendUser
 * and then processResult only after a successful upload. Rx subscriptions are added to
 * disposables, and each view call goes through view?. so it is skipped while no view is attached.
 */
package com.valbelix.minda.ui.components.displayContest

import android.content.Context
import android.os.AsyncTask
import com.valbelix.minda.R
import com.valbelix.minda.domain.DisplayContestUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.DisplayContest
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.FileUtils
import java.io.File
import javax.inject.Inject

class DisplayContestPresenter
@Inject
constructor(
    private val context: Context,
    private val displayContestUseCase: DisplayContestUseCase,
) : BasePresenter<DisplayContestContract.View>(), DisplayContestContract.Presenter {

    // Stays null until a lookup returns a mobile number, and goes back to null when a lookup
    // returns none; validateData copies it into the record as the id for APM users.
    var retailerId: Long? = null

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun fetchDisplayContestDetails(apmId: Long, mobileNo: String, userType: String) {
        // Only APM users have the number checked, so other user types go to the lookup with
        // whatever mobileNo they pass, even an empty one.
        if (userType.equals("APM")) {
            if (mobileNo.isEmpty()) {
                view?.showToast(context.getString(R.string.enter_mobileNo))
                return
            }

            if (!AppUtils.isValidMobileNo(mobileNo)) {
                view?.showToast(context.getString(R.string.enter_valid_mobileNo))
                return
            }
        }
        view?.hideKeyboard()
        getDisplayContestDetails(apmId, mobileNo)

    }

    private fun getDisplayContestDetails(apmId: Long, mobileNo: String) {
        disposables?.add(
            displayContestUseCase.execute(apmId, mobileNo).applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    { displayContest ->
                        displayContest?.let {
                            // A result with a null or empty mobileNo counts as not found, and its
                            // errorMsg is shown instead of the details.
                            if (!it.mobileNo.isNullOrEmpty()) {
                                // An apmId of 0 keeps the logged-in user's id rather than the
                                // result's id; for example, apmId 0 with loginUser.id 42 stores
                                // 42.
                                retailerId = if (apmId != 0L) it.id else CacheUtils.loginUser.id
                                view?.setDisplayContestDetails(displayContest)
                            } else {
                                retailerId = null
                                view?.showToast(it.errorMsg!!)
                                view?.resetUi()
                            }
                        }
                    },
                    {
                        view?.showToast(context.getString(R.string.something_wrong))
                        view?.resetUi()
                    }
                ))
    }

    override fun validateData(
        user: User,
        retailerName: String,
        mobileNumber: String,
        firstPhotoFile: File?,
        secondPhotoFile: File?,
        existingFirstImage:  String?,
        existingSecondImage: String?
    ) {
        val displayContest = DisplayContest()
        // APM users submit for the retailer found by the earlier lookup, and other users submit
        // for themselves with mobileNo1.
        if (user.userType.equals("APM")) {
            if (mobileNumber.isEmpty()) {
                view?.showToast(context.getString(R.string.search_retailer))
                return
            }
            displayContest.id = retailerId
            displayContest.mobileNo = mobileNumber
            displayContest.addedById = user.id.toString()
        } else {
            displayContest.id = user.id
            displayContest.mobileNo = user.mobileNo1
            displayContest.addedById = user.id.toString()
        }

        // At least one of the two photo files must be non-null before anything is uploaded.
        if (firstPhotoFile == null && secondPhotoFile == null) {
            view?.showToast(context.getString(R.string.upload_one_photo))
            return
        }

        // The stored image names are set first, so a slot with no new upload keeps its old value
        // and a successful upload overwrites it.
        displayContest.image1 = existingFirstImage
        displayContest.image2 = existingSecondImage

        uploadPhotos(displayContest)
    }

    private fun uploadPhotos(displayContest: DisplayContest) {
        // The user type is read on the calling thread before the task starts and then used inside
        // doInBackground.
        val userType = CacheUtils.loginUser.userType

        val task = object : AsyncTask<Void?, Void?, Status>() {
            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            // The files come from CacheUtils.getFileUploader(), and a null file is skipped. Uploads run
            // one after the other. The first empty path returns 400 at once, so the second photo
            // is not sent and nothing is submitted.
            override fun doInBackground(vararg params: Void?): com.valbelix.minda.models.Status {
                CacheUtils.getFileUploader().getContestFirstPhotoFile()?.let { file ->
                    val imagePath =
                        FileUtils.sendImage(file, "DISPLAY_CONTEST", userType!!)
                    if (imagePath.isNullOrEmpty()) {
                        return Status(400, "Failed")
                    } else {
                        displayContest.image1 = imagePath
                    }
                }

                CacheUtils.getFileUploader().getContestSecondPhotoFile()?.let { file ->
                    val imagePath =
                        FileUtils.sendImage(file, "DISPLAY_CONTEST", userType!!)
                    if (imagePath.isNullOrEmpty()) {
                        return Status(400, "Failed")
                    } else {
                        displayContest.image2 = imagePath
                    }
                }

                return Status(200, "SUCCESS")
            }

            override fun onPostExecute(result: com.valbelix.minda.models.Status?) {
                view?.stopProgress()
                // doInBackground returns only 200 or 400, so a 400 shows the upload message and
                // skips submission.
                when (result!!.code) {
                    200 -> {
                        sendUser(displayContest)
                    }
                    else -> {
                        view?.showToast("File upload issue")
                    }
                }
            }
        }
        // onPostExecute runs on the main thread, so sendUser subscribes there once both uploads
        // have finished.
        task.execute()
    }

    private fun sendUser(displayContest: DisplayContest) {
        disposables?.add(
            displayContestUseCase.execute(displayContest).applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    { status -> processResult(status) },
                    {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
            )
    }

    private fun processResult(status: Status?) {
        // Codes other than 200 and 400 match no branch, so nothing is shown and the screen stays
        // open.
        when {
            status == null -> {
                view?.showToast(context.getString(R.string.something_wrong))
            }
            status.code == 200 -> {
                // On success the view is finished first, and the server message is then shown as a
                // toast.
                view?.finishView()
                view?.showToast(status.message!!)

            }
            status.code == 400 -> {
                view?.showToast(status.message!!)
            }
        }
    }
}
