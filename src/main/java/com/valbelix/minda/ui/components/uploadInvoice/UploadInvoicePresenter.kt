/*
 * Runs the invoice upload screen: it loads distributors into the view's spinner, validates the
 * form, uploads the invoice photo on a background AsyncTask, then saves the invoice record through
 * the upload use case. Control passes from validateData to uploadInvoice, then saveInvoice, then
 * processStatus, and each stage runs only when the previous one succeeded. Progress is shown and
 * stopped around each background stage. Rx subscriptions are kept in the base presenter's
 * disposables.
 */
package com.valbelix.minda.ui.components.uploadInvoice

import android.content.Context
import android.os.AsyncTask
import com.valbelix.minda.R
import com.valbelix.minda.domain.GetDistributorListUseCase
import com.valbelix.minda.domain.InvoiceUploadUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.Invoice
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.FileUtils
import javax.inject.Inject

class UploadInvoicePresenter
@Inject constructor(private val context: Context, private val distributorListUseCase: GetDistributorListUseCase, private val invoiceUploadUseCase: InvoiceUploadUseCase) : BasePresenter<UploadInvoiceContract.View>(), UploadInvoiceContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        getView()?.initUI()
    }

    override fun getUsers() {
        // Because of the safe call, a null disposables skips the whole chain and nothing is
        // fetched. Otherwise progress starts on subscribe and stops in doFinally on success or
        // error, and any error becomes the generic toast.
        disposables?.add(distributorListUseCase.execute().applySchedulers()
                                                                .doOnSubscribe { view?.showProgress() }
                                                                .doFinally { view?.stopProgress() }
                                                                .subscribe({ processList(it) },
                                                                    { getView()?.showToast(context.getString(R.string.something_wrong)) }))
    }

    private fun processList(list: MutableList<User>?) {
        if(list.isNullOrEmpty()) {
            view?.showToast(context.getString(R.string.no_users_found))
        } else {
            // Fetched users are appended after the entries returned by CacheUtils.getFirstUser, so
            // those entries stay at the top of the spinner.
            val firstUser = CacheUtils.getFirstUser(context)
            firstUser.addAll(list)
            view?.setUsersToSpinner(firstUser)
        }
    }

    override fun validateData(disName: String, distributorId: Long, invoiceNo: String,
                              invoiceDate: String, invoiceAmount: String, fileName: String) {
        // Checks run in order and only the first failure is toasted. The distributor name and file
        // name are compared with the select and upload strings, so a field still showing that text
        // counts as not chosen.
        if(disName == context.getString(R.string.select)) {
            view?.showToast(context.getString(R.string.select_user))
        } else if (invoiceNo.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_invoice))
        } else if(invoiceDate.isEmpty()) {
            view?.showToast(context.getString(R.string.select_invoice_date))
        } else if(invoiceAmount.toDoubleOrNull() == null) {
            view?.showToast(context.getString(R.string.enter_invoice_amount))
        } else if(fileName == context.getString(R.string.upload)) {
            view?.showToast(context.getString(R.string.select_or_capture_file))
        }
        else {
            val loginUser = CacheUtils.loginUser
            val invoice = Invoice()
            invoice.distributorName = disName
            invoice.distributorId = distributorId
            invoice.invoiceNo = invoiceNo
            invoice.invoiceDate = invoiceDate
            invoice.invoiceAmount = invoiceAmount.toDouble()
            invoice.intUserId = loginUser.id
            uploadInvoice(invoice)
        }
    }

    private fun uploadInvoice(invoice: Invoice) {
        // onPreExecute and onPostExecute run on the main thread around doInBackground, which sends
        // the photo off the main thread.
        object : AsyncTask<Void, Void, Status>() {
            override fun onPreExecute() {
                view?.showProgress()
                super.onPreExecute()
            }

            override fun doInBackground(vararg params: Void?): com.valbelix.minda.models.Status {
                // With no cached invoice photo file, the apply block is skipped and the task still
                // returns 200, so the invoice is saved with no photo name.
                val invoiceFile = CacheUtils.getFileUploader().getInvoicePhotoFile()
                invoiceFile?.apply {
                    val imageName = FileUtils.sendImage(invoiceFile, "INVOICE", CacheUtils.loginUser.userType!!)
                    // A null or empty name from sendImage returns code 400, which stops the flow
                    // before saveInvoice.
                    if(imageName.isNullOrEmpty()) {
                        return@doInBackground  Status(400, "Failed")
                    } else {
                        invoice.invoicePhoto = imageName
                    }
                }
                return  Status(200, "SUCCESS")
            }

            override fun onPostExecute(result: com.valbelix.minda.models.Status) {
                view?.stopProgress()
                // Only code 200 goes on to saveInvoice. That call shows its own progress again
                // after this stop.
                if(result.code == 200) {
                    saveInvoice(invoice)
                } else {
                    view?.showToast("File upload issue")
                }
            }
        }.execute()
    }

    private fun saveInvoice(invoice: Invoice) {
        disposables?.add(invoiceUploadUseCase.execute(invoice).applySchedulers()
                                                                     .doOnSubscribe { view?.showProgress() }
                                                                     .doFinally { view?.stopProgress() }
                                                                     .subscribe({ processStatus(it) },
                                                                         { getView()?.showToast(context.getString(R.string.something_wrong)) }))
    }

    // Code 200 toasts the server message and closes the screen. Any other code toasts the message
    // and keeps the form open, and a null status shows the problem_occurred text.
    private fun processStatus(it: Status?) {
        it?.let {
            if(it.code == 200) {
                view?.showToast(it.message!!)
                view?.finishView()
            } else {
                view?.showToast(it.message!!)
            }
        } ?: run {
            view?.showToast(context.getString(R.string.problem_occurred))
        }
    }
}
