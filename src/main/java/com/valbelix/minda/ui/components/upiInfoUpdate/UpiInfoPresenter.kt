/*
 * Sends a UPI ID to UpdateBankDetailsUseCase, either to verify it or to save it, and turns the
 * returned status code into view calls. verifyUpiId and submitUpiId follow the same shape. Each
 * rejects a null or empty ID with a toast, and otherwise shows progress while the request runs.
 * The status then goes to that method's handler, and any error gives the generic something_wrong
 * toast.
 */
package com.valbelix.minda.ui.components.upiInfoUpdate

import android.content.Context

import com.valbelix.minda.R
import com.valbelix.minda.domain.UpdateBankDetailsUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.Status
import com.valbelix.minda.ui.base.BasePresenter

import javax.inject.Inject

class UpiInfoPresenter @Inject constructor(
    private val context: Context,
    private val updateBankDetailsUseCase: UpdateBankDetailsUseCase
) : BasePresenter<UpiInfoUpdateContract.View>(), UpiInfoUpdateContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    fun submitUpiId(upiId: String?) {
        // Only null or empty is rejected, so an ID of only spaces is still sent.
        if (!upiId.isNullOrEmpty()) {
            disposables?.add(applySchedulers(updateBankDetailsUseCase.setUpiId(upiId))
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    processResult(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                }))
        } else {
            view?.showToast("Please Enter Valid Upi id")
        }
    }

    fun verifyUpiId(upiId: String?) {
        if (!upiId.isNullOrEmpty()) {
            disposables?.add(applySchedulers(updateBankDetailsUseCase.verifyUPIID(upiId))
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({
                    verifyUPIIDProcess(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                }))
        } else {
            view?.showToast("Please Enter Valid Upi id")
        }
    }

    /**
     * Maps verify codes: 0 or 1 means valid, 2 means already registered, and every other code, 520
     * included, shows invalid.
     */
    private fun verifyUPIIDProcess(status: Status?) {
        if (status == null) {
            view?.showToast(context.getString(R.string.something_wrong))
        } else {
            when (status.code) {
                0, 1 -> {
                    // If the code is valid but entityUid is missing, nothing is shown and the
                    // screen stays as it was.
                    status.entityUid?.let {
                        view?.makeButtonVisible(it)
                    }
                }
                2 -> {
                    view?.alreadyRegisteredUPIID()
                }
                520 -> {
                    view?.invalidVisible()
                }
                else -> {
                    view?.invalidVisible()
                }
            }
        }
    }

    /**
     * Submit code 1 shows the server message and goes home, 4 shows the message only, and any
     * other code shows the generic error. For 1 and 4 the message must be non-null.
     */
    private fun processResult(status: Status?) {
        if (status == null) {
            view?.showToast(context.getString(R.string.something_wrong))
        } else {
            when (status.code) {
                1 -> {
                    view?.showToast(status.message!!)
                    view?.showHomeScreen()
                }
                4 -> {
                    view?.showToast(status.message!!)
                }
                else -> {
                    view?.showToast(context.getString(R.string.something_wrong))
                }
            }
        }

    }
}
