/*
 * Drives the complaint screen: on creation it asks the view to set up, loads issue types through
 * the use case into a spinner, and on submit checks the chosen issue type, uploads any cached
 * issue photo on a background task, then raises the ticket. The photo upload must finish first
 * because its returned file name is written into the ticket before raiseTicket sends it. Every
 * network step shows progress on subscribe and stops it in doFinally, and the Rx subscriptions go
 * into the shared disposables.
 */
package com.valbelix.minda.ui.components.raiseComplains

import android.content.Context
import android.os.AsyncTask
import com.valbelix.minda.domain.RedemptionUserUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.IssueType
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.Ticket
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.FileUtils
import javax.inject.Inject

class RaiseComplainsPresenter @Inject constructor(val context: Context, val redemptionUserUseCase: RedemptionUserUseCase) :
    BasePresenter<RaiseComplainsContract.View>(),
    RaiseComplainsContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * A null list is ignored, and any failure shows the same support toast.
     */
    override fun getIssueTypes(language:String) {
        disposables?.add(
            redemptionUserUseCase.fetchIssueTypes(language)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    { list ->
                        if (list != null) {
                            processIssueTypes(list)
                        }
                    },
                    {
                        when {
                            it.message?.contains("401") == true -> {
                                view?.showToast("Something went wrong. Please contact support.")
                            }
                            else -> {
                                view?.showToast("Something went wrong. Please contact support.")
                            }
                        }
                    }
                )
        )
    }

    /**
     * Position 0 is refused with a prompt; a null position or any other index goes on to the
     * upload.
     */
    override fun validateTicketData(ticket: Ticket) {
        if (ticket.issueTypePosition == null || ticket.issueTypePosition != 0) {
            uploadPhotos(ticket)
        } else {
            view?.showToast("Please select issue type")
        }
    }

    /**
     * doInBackground runs off the main thread and onPostExecute runs back on it, so the view is
     * only touched in the pre and post steps. With no cached photo the task still reports 200 and
     * the ticket is raised without an image; an upload that returns a null or empty name gives 400
     * and stops before raiseTicket.
     */
    private fun uploadPhotos(ticket: Ticket) {
        object : AsyncTask<Void, Void, Status>() {

            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            override fun doInBackground(vararg p0: Void?): com.valbelix.minda.models.Status {
                val issueFile = CacheUtils.getFileUploader().getIssuePhotoFile()
                if (issueFile != null) {
                    val issueFileName = FileUtils.sendImage(issueFile, "ISSUE_PHOTO", "")
                    if (issueFileName == null || issueFileName.isEmpty()) {
                        return Status(_code = 400, _message = "Failed")
                    } else {
                        ticket.image = issueFileName
                    }
                }
                return Status(_code = 200, _message = "SUCCESS")
            }

            override fun onPostExecute(result: com.valbelix.minda.models.Status) {
                view?.stopProgress()
                if (result.code == 200) {
                    raiseTicket(ticket)
                } else {
                    view?.showToast("File upload issue")
                }
            }
        }.execute()
    }

    private fun raiseTicket(ticket: Ticket) {
        disposables?.add(
            redemptionUserUseCase.raiseTicket(ticket)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe(
                    {
                        // Success needs both a non-null status and code 200, and only then does
                        // the screen close.
                        if (it != null && it.code == 200) {
                            view?.showToast("Complaint raised successfully")
                            view?.endActivity()
                        } else {
                            view?.showToast("Failed to raise ticket")
                        }
                    },
                    {
                        view?.showToast("Something went wrong. Please contact support.")
                    }
                )
        )
    }

    /**
     * The entry from getFirstIssueType comes first and the fetched types follow it, so fetched
     * types start at index 1.
     */
    private fun processIssueTypes(list: List<IssueType>) {
        val issueTypes = CacheUtils.getFirstIssueType(context)
        if (list.isNotEmpty())
            issueTypes.addAll(list)
        view?.setIssueTypeSpinner(issueTypes)
    }

}
