/*
 * Loads the distributor list for a spinner and uploads an order in two stages. The list comes from
 * GetDistributorListUseCase on an Rx chain, and the entries from CacheUtils.getFirstUser are
 * placed ahead of the fetched users. An order upload first sends the attached file on an
 * AsyncTask, then submits the order through OrderUploadUseCase. Both Rx chains are added to the
 * shared disposables and report to the nullable view, which may be absent at any callback.
 */
package com.valbelix.minda.ui.components.uploadOrder

import android.content.Context
import android.os.AsyncTask
import com.valbelix.minda.R
import com.valbelix.minda.domain.GetDistributorListUseCase
import com.valbelix.minda.domain.OrderUploadUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.Order
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.FileUtils
import javax.inject.Inject

class UploadOrderPresenter @Inject constructor(
    private val context: Context,
    private val distributorListUseCase: GetDistributorListUseCase,
    private val orderUploadUseCase: OrderUploadUseCase
) : BasePresenter<UploadOrderContract.View>(), UploadOrderContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    override fun getUsers() {
        // Because of the safe call, a null disposables skips evaluating the argument, so the chain
        // is never subscribed; doFinally stops the progress after both success and error.
        disposables?.add(
            distributorListUseCase
                .execute()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    processList(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    private fun processList(users: MutableList<User>?) {
        // A null or empty result shows no_users_found instead of changing the spinner.
        if (users != null && users.isNotEmpty()) {
            val firstUsers = CacheUtils.getFirstUser(context)
            // If getFirstUser gives null, addAll is skipped and null is passed to
            // setUsersToSpinner.
            firstUsers?.addAll(users)
            view?.setUsersToSpinner(firstUsers)
        } else {
            view?.showToast(context.getString(R.string.no_users_found))
        }
    }

    /**
     * The file step runs before the order request, so the order carries the uploaded file name; a
     * failed file step stops before any order request is made.
     */
    override fun uploadOrder(order: Order) {
        object : AsyncTask<Void, Void, Status>() {
            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            override fun doInBackground(vararg params: Void?): com.valbelix.minda.models.Status {
                val path = CacheUtils.getFileUploader().getUploadOrderFile()
                // With no pending file path the task still reports 200, so the order goes up
                // without a fileName.
                if (path != null) {
                    val fileName = FileUtils.sendImage(path, "ORDER", CacheUtils.loginUser.userType!!)
                    // A null or empty name returned by sendImage becomes Status 400, which
                    // onPostExecute turns into the file upload toast.
                    if (fileName.isNullOrEmpty()) {
                        return Status(400, "Failed")
                    }

                    order.fileName = fileName
                }
                return Status(200, "SUCCESS")
            }

            override fun onPostExecute(result: com.valbelix.minda.models.Status?) {
                view?.stopProgress()

                // doInBackground returns a Status on every path, so result is not null here.
                if (result!!.code == 200) {
                    // Progress was just stopped; upload shows its own progress while the order
                    // request runs.
                    upload(order)
                } else {
                    view?.showToast("File upload issue")
                }
            }
        }.execute()
    }

    private fun upload(order: Order) {
        disposables?.add(
            orderUploadUseCase
                .execute(order)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    processStatus(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    /**
     * Code 200 shows the server message and closes the screen; any other code shows the message
     * and keeps the screen open; a null status shows problem_occurred.
     */
    private fun processStatus(status: Status?) {
        status?.let {
            if (it.code == 200) {
                view?.showToast(it.message!!)
                view?.finishView()
            } else {
                view?.showToast(it.message!!)
            }
        } ?: view?.showToast(context.getString(R.string.problem_occurred))
    }
}
