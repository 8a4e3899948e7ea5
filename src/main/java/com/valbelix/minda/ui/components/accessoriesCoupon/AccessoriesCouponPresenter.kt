/*
 * Checks an entered coupon code for the RET and DIS user types, then sends it through the
 * capture-sale use case and reports the outcome to the view. Validation shows a toast and stops if
 * the code is empty or its length is neither 12 nor 19; otherwise it hides the keyboard. The
 * request shows progress on subscribe and hides it when it ends, and its subscription is added to
 * the presenter's disposables.
 */
package com.valbelix.minda.ui.components.accessoriesCoupon

import android.content.Context
import android.util.Log

import com.valbelix.minda.R
import com.valbelix.minda.domain.CaptureSaleCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.CouponData
import com.valbelix.minda.models.CouponResponse
import com.valbelix.minda.ui.base.BasePresenter

import javax.inject.Inject

class AccessoriesCouponPresenter @Inject constructor(private val context: Context, private val captureSaleCase: CaptureSaleCase)
    : BasePresenter<AccessoriesCouponContract.View>(),AccessoriesCouponContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        // Building the UI on creation creates the view's progress indicator before any request can
        // try to show it.
        view?.initUI()
    }

    override fun isValidBarcode(userType:String,barCode: String) {
        // Both user types follow identical paths; any other value, including empty, does nothing
        // and shows no message.
        if(userType.equals("RET")){
            if (checkBarCodeIsValid(barCode)) {
                // create obj of data
                val couponData = CouponData()
                couponData.coupon = barCode
                sendBarcodeList(couponData)
            }
        }else if(userType.equals("DIS")){
            if (checkBarCodeIsValid(barCode)) {
                // create obj of data
                val couponData = CouponData()
                couponData.coupon = barCode
                sendBarcodeList(couponData)
            }
        }
    }

    //region private functions
    private fun checkBarCodeIsValid(barcode: String):Boolean{
        if (barcode.isEmpty()) {
            view?.showToast(context.getString(R.string.error_barcode))
            return false
        }else if(!(barcode.length==12||barcode.length==19)){
            view?.showToast(context.getString(R.string.enter_16_digt_barcode))
            return  false
        }else{
            view?.hideKeyboard()
            return true
        }
    }

    private fun sendBarcodeList(couponData: CouponData){
        // The request is built and subscribed only when disposables is non-null, because the safe
        // call skips evaluating its argument.
        disposables?.add(captureSaleCase.sendAccessoryCoupon(couponData)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    // Runs after success, error or disposal, so the progress dialog is dismissed
                    // in every case.
                    view?.stopProgress()
                }
                .subscribe({ result: CouponResponse? ->
                    if(result != null) {
                        // An errorCode of 0 counts as success: the message is toasted and the
                        // screen closes. Any other code shows the message as a long toast and
                        // keeps the screen open. A null result does nothing, and a stream error
                        // shows a generic message.
                        when (result.errorCode){
                            0 ->{
                                Log.d("Accessories","From line 74 it is : $result")
                                view?.showToast(result.errorMsg!!)
                                Log.d("Accessories","From line 76 it is : $result")
                                view?.finishView()
                            }else->{
                                view?.showLongToast(result.errorMsg!!)
                            }
                        }
                    }
                }, { error ->
                    view?.showToast(context.getString(R.string.something_wrong))
                }))
    }
    //endregion
}
