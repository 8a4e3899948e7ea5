/*
 * Validates the profile form, writes the entered values onto the cached login user, and saves it.
 * validateData stops at the first missing field and shows a toast for it. If the photo name
 * differs from the user's current photo, uploadPhoto first sends the captured file on an
 * AsyncTask. Only on success does it pass the user to updateUser, which submits it through
 * userUseCase. Progress is shown and stopped separately around each stage.
 */
package com.valbelix.minda.ui.components.updateProfile

import android.content.Context
import android.os.AsyncTask

import com.valbelix.minda.R
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.usecase.UserUseCase
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.FileUtils

import javax.inject.Inject

class UpdateProfilePresenter @Inject constructor(
    private val context: Context,
    private val userUseCase: UserUseCase
) : BasePresenter<UpdateProfileContract.View>(), UpdateProfileContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun validateData(dob: String, doa: String, address1: String, address2: String, profilePhotoName: String) {
        // Checks run in order and stop at the first failure: an empty dob and an empty address1
        // give only the select_dob toast. address2 may stay empty.
        when {

            dob.isEmpty() -> view?.showToast(context.getString(R.string.select_dob))
            address1.isEmpty() -> view?.showToast(context.getString(R.string.enter_address1))
            // A photo is required only when the user has none yet and none was just captured.
            CacheUtils.loginUser.photo.isNullOrEmpty() && profilePhotoName.isEmpty() -> view?.showToast(context.getString(R.string.capture_profile_photo))
            else -> {
                // apply changes the returned user object in place, before any upload or save has
                // succeeded.
                val loginUser = CacheUtils.loginUser.apply {
                    this.dob = dob

                    this.address1 = address1
                    this.address2 = address2

                    // An empty doa keeps the existing anniversaryDate rather than clearing it.
                    if (doa.isNotEmpty()) {
                        anniversaryDate = doa
                    }
                }

                // A matching name means no new photo, so the upload is skipped.
                if (loginUser.photo == profilePhotoName) {
                    updateUser(loginUser)
                } else {
                    uploadPhoto(loginUser)
                }
            }
        }
    }

    private fun uploadPhoto(user: User) {

        object : AsyncTask<Void, Void, Status>() {
            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            override fun doInBackground(vararg params: Void?): com.valbelix.minda.models.Status {
                // With no photo file the upload is skipped, and the task still reports 200, so the
                // user is saved with its current photo.
                CacheUtils.getFileUploader().getUserPhotoFile()?.let {
                    // userType must be set, or the !! throws inside the background task.
                    val path = FileUtils.sendImage(it, "PROFILE", CacheUtils.loginUser.userType!!)
                    if (path.isNullOrEmpty()) return Status(400, "Failed")
                    user.photo = path
                }

                return Status(200, "SUCCESS")
            }

            override fun onPostExecute(result: com.valbelix.minda.models.Status) {
                view?.stopProgress()
                if (result.code == 200) {
                    updateUser(user)
                } else {
                    view?.showToast("File upload issue")
                }
            }

        }.execute()
    }

    private fun updateUser(user: User) {

        // doFinally stops the progress after success, error or disposal alike.
        disposables?.add(applySchedulers(userUseCase.updateUser(user))
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe(
                { status ->
                    if (status.code == 200) {
                        // message must be non-null for every status, or the !! throws.
                        view?.showToast(status.message!!)
                        view?.finishView()
                    } else {
                        view?.showToast(status.message!!)
                    }
                },
                {
                    // Errors are told apart only by whether their message text contains 401.
                    if (it.message?.contains("401") == true) {
                        view?.showToast(context.getString(R.string.invalidCredentials))
                    } else {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                }
            )
        )
    }
}
