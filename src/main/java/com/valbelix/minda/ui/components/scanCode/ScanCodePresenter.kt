/*
 * Checks a scanned or typed coupon code against rules that depend on the logged-in user's type and
 * on whether the coupon is a retailer coupon. It then builds a CouponData, submits it through
 * CaptureSaleCase and routes the reply to the view. A separate lookup by mobile number through
 * UserUseCase stores the found user in searchedMechanic, which the non-retailer DIS, IWS, ASC and
 * APM branches later read, so that lookup is expected to run before those submissions. Both
 * network calls are added to the base disposables and wrap their lifetime in showProgress and
 * stopProgress. A location check reports whether the device lies within 30 km of a given point.
 */
package com.valbelix.minda.ui.components.scanCode

import android.content.Context
import android.location.Location
import com.valbelix.minda.R
import com.valbelix.minda.domain.CaptureSaleCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.CouponData
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.usecase.UserUseCase
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import javax.inject.Inject

class ScanCodePresenter @Inject constructor(
    private val context: Context,
    private val captureSaleCase: CaptureSaleCase,
    private val userUseCase: UserUseCase
) : BasePresenter<ScanCodeContract.View>(),
    ScanCodeContract.Presenter {

    /**
     * Assigned only in getMechanicDetails after a successful lookup, and never cleared, so a later
     * submission reuses whichever user was found last.
     */
    private lateinit var searchedMechanic: User

    /**
     * The base setup runs first, then the view is asked to build its UI.
     */
    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }


    /**
     * Branches on isRetailerCoupon first, then on userType. isRetailerCoupon must not be null,
     * because the !! throws on null. A type with no matching branch (for example "RET" with a
     * retailer coupon) returns silently with no toast.
     */
    override fun isValidBarcode(
        userType: String,
        barCode: String,
        mobileNo: String,
        isRetailerCoupon: Boolean?
    ) {
        if (isRetailerCoupon!!) {
            when (userType) {
                "ASC", "DIS", "IWS" -> {
                    // Retailer coupons must be exactly 8 characters. The non-retailer path accepts
                    // only 12 or 19, through checkBarCodeIsValid.
                    if (barCode.length != 8) {
                        view?.showToast(context.getString(R.string.invalid_barcode))
                        return
                    }
                    // For ASC, DIS and IWS retailer coupons the mobile number is sent as given,
                    // even if empty, because only the APM branch checks it.
                    val couponData = CouponData()
                    couponData.apply {
                        coupon = barCode
                        from = "APP"
                        // Every branch builds the SMS text the same way; for example, barcode
                        // 12345678 gives "UNO 12345678".
                        smsText = "UNO $barCode"
                        userMobileNumber = mobileNo
                        this.userType = userType
                        retailerCoupon = isRetailerCoupon
                    }
                    sendBarcodeList(couponData,isRetailerCoupon)
                }
                "APM" -> {
                    if (mobileNo.isEmpty()) {
                        view?.showToast(context.getString(R.string.search_retailer))
                        return
                    }
                    if (barCode.length != 8) {
                        view?.showToast(context.getString(R.string.invalid_barcode))
                        return
                    }
                    // APM attaches the logged-in user's id as apmID, and the !! throws if the
                    // cached user has no id. This branch leaves userType unset.
                    val loginUser = CacheUtils.loginUser
                    val couponData = CouponData()
                    couponData.apply {
                        coupon = barCode
                        from = "APP"
                        smsText = "UNO $barCode"
                        userMobileNumber = mobileNo
                       retailerCoupon = isRetailerCoupon
                        couponData.apmID = loginUser.id!!
                    }
                    sendBarcodeList(couponData, isRetailerCoupon)
                }
            }
        } else {
            when (userType) {
                /**
                 * If logged User Issue mechanic Point
                 * */
                "DIS", "IWS" -> {
                    // DIS and IWS need a looked-up mobile number before the code is checked, so an
                    // empty number is reported even when the code is also invalid.
                    if (mobileNo.isEmpty()) {
                        view?.showToast(context.getString(R.string.search_mechanic))
                        return
                    }
                    // checkBarCodeIsValid shows its own toast on failure, so returning here is
                    // enough.
                    if (!checkBarCodeIsValid(barCode)) return

                    val couponData = CouponData()
                    couponData.apply {
                        coupon = barCode
                        from = "APP"
                        smsText = "UNO $barCode"
                        userMobileNumber = mobileNo
                        this.userType=userType
                        /**
                         *  If serchedUser is Mechaic send UserId
                         * */
                        if (::searchedMechanic.isInitialized && searchedMechanic.id != null) { // If Searched User is Mechanic
                            // userId is filled only when a lookup has already succeeded. Otherwise
                            // it is left unset and only the mobile number identifies the
                            // recipient.
                            userId = searchedMechanic.id!!
                        }
                    }
                    sendBarcodeList(couponData,isRetailerCoupon)
                }
                /**
                 * If logged User Issue Retailer Point
                 * */
                "RET" -> {
                    // RET needs no mobile number: only the code, source and SMS text are sent,
                    // with no user fields.
                    if (!checkBarCodeIsValid(barCode)) return


                    val couponData = CouponData()
                    couponData.apply {
                        coupon = barCode
                        from = "APP"
                        smsText = "UNO $barCode"
                    }
                    sendBarcodeList(couponData,isRetailerCoupon)
                }

                "ASC" -> {
                    // ASC and APM accept either a mechanic or a retailer as the recipient, and the
                    // found user's type name goes into userType.
                    if (mobileNo.isEmpty()) {
                        view?.showToast(context.getString(R.string.search_mechanic_or_retailer))
                        return
                    }
                    if (!checkBarCodeIsValid(barCode)) return
                    val couponData = CouponData()
                    couponData.apply {
                        coupon = barCode
                        from = "APP"
                        smsText = "UNO $barCode"
                        userMobileNumber = mobileNo
                        /**
                         *  Send the searched user's type name
                         * */
                        this.userType=searchedMechanic.userTypeFullName
                        userMobileNumber = mobileNo
                        /**
                         *  If serchedUser is Mechaic send UserId
                         * */
                        if (::searchedMechanic.isInitialized && searchedMechanic.id != null) { // If Searched User is Mechanic
                            userId = searchedMechanic.id!!
                        }
                    }
                    sendBarcodeList(couponData,isRetailerCoupon)
                }

                "APM" -> {
                    if (mobileNo.isEmpty()) {
                        view?.showToast(context.getString(R.string.search_mechanic_or_retailer))
                        return
                    }
                    if (!checkBarCodeIsValid(barCode)) return
                    val couponData = CouponData()
                    couponData.apply {
                        coupon = barCode
                        from = "APP"
                        smsText = "UNO $barCode"
                        userMobileNumber = mobileNo
                        /**
                         *  Send the searched user's type name
                         * */
                        this.userType=searchedMechanic.userTypeFullName
                        /**
                         *  If serchedUser is Mechaic send UserId
                         * */
                        if (::searchedMechanic.isInitialized && searchedMechanic.id != null) { // If Searched User is Mechanic
                            userId = searchedMechanic.id!!
                        }
                    }
                    sendBarcodeList(couponData,isRetailerCoupon)
                }
                else->{}
            }
        }
    }



    /**
     * Empty input gets its own message. Only lengths 12 and 19 pass, so a 16-character code is
     * rejected with the length toast. The keyboard is hidden only when the code passes.
     */
    private fun checkBarCodeIsValid(barCode: String): Boolean {
        if (barCode.isEmpty()) {
            view?.showToast(context.getString(R.string.error_barcode))
            return false
        } else if (barCode.length == 12 || barCode.length == 19) {
            view?.hideKeyboard()
            return true
        } else view?.showToast(context.getString(R.string.enter_16_digt_barcode))
        return false
    }

    /**
     * Validation runs in order before any network call: emptiness, then the AppUtils format check,
     * then the keyboard is hidden and the lookup starts.
     */
    override fun fetchMechanicDetails(mobileNum: String, retailerCoupon: Boolean?) {
        if (mobileNum.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_mobileNo))
            return
        }
        if (!AppUtils.isValidMobileNo(mobileNum)) {
            view?.showToast(context.getString(R.string.enter_valid_mobileNo))
            return
        }
        view?.hideKeyboard()
        getMechanicDetails(mobileNum,retailerCoupon)

    }

    /**
     * errorCode 0 counts as success. retailerCoupon then chooses between showing a scratch card
     * and the non-retailer outcome.
     */
    private fun sendBarcodeList(couponData: CouponData, retailerCoupon: Boolean) {
        disposables?.add(
            captureSaleCase.execute(couponData).applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe(
                    { response ->
                        response?.let {
                            if (it.errorCode == 0) {
                                if (retailerCoupon) {
                                    view?.showScratchCard(response)
                                } else {
                                    // A non-retailer success gives DIS and IWS logins a points
                                    // dialog and every other type the server message as a long
                                    // toast. Either way the coupon field is then cleared so the
                                    // next scan starts empty, while the scratch-card path leaves
                                    // the field as it was.
                                    if (CacheUtils.loginUserType=="DIS" || CacheUtils.loginUserType=="IWS") {
                                        view?.showRetOrIwsPointsDialog(response)
                                    } else {
                                        view?.showLongToast(it.errorMsg!!)
                                    }
                                    view?.clearCoupon()

                                }
                            } else {
                                // A nonzero errorCode shows the server's message, and the !!
                                // throws if the reply carries none.
                                view?.showLongToast(it.errorMsg!!)
                            }
                        }
                    },
                    {
                        // Any error from the stream is reduced to one generic message, and no
                        // details reach the user.
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }

    /**
     * For retailer coupons, only a user whose userTypeFullName is exactly "Retailer" is accepted.
     * Any other user is reported as not found and is not stored, so searchedMechanic keeps its
     * previous value.
     */
    private fun getMechanicDetails(mobileNo: String, retailerCoupon: Boolean?) {
        disposables?.add(
            userUseCase.execute(mobileNo).applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe(
                    { response ->
                        response?.let {
                            if (it.user != null) {
                                // retailerCoupon must be non-null here too, because the !! throws
                                // on null.
                                if (retailerCoupon!!) {
                                    if (it.user!!.userTypeFullName != "Retailer") {
                                        view?.showToast(context.getString(R.string.user_not_found))
                                    } else {
                                        view?.setMechDetails(it.user!!)
                                        searchedMechanic = it.user!!
                                    }
                                } else {
                                    view?.setMechDetails(it.user!!)
                                    searchedMechanic = it.user!!
                                }
                            } else {
                                // With no user in the reply, the server's errorMsg is shown, and
                                // the !! throws if it is absent.
                                view?.showToast(it.errorMsg!!)
                            }
                        }
                    },
                    {
                        view?.showToast(context.getString(R.string.something_wrong))
                    }
                )
        )
    }

    /**
     * Reports true when the device is within 30,000 m of the given point. For example, 29,500 m
     * gives true and 30,001 m gives false. If either of the other coordinates is null, the view
     * gets no callback at all, so it must not wait on one.
     */
    override fun checkLocationUnderRadious(
        longitude: Double,
        latitude: Double,
        mechanicLongitude: Float?,
        mechanicLatitude: Float?
    ) {
        // Location.distanceBetween writes its result into a caller-supplied array, and index 0
        // receives the distance in meters.
        val location = FloatArray(1)
        if (mechanicLongitude != null && mechanicLatitude != null) {
            // distanceBetween takes latitude before longitude, which is the reverse of this
            // method's parameter order, so the arguments are swapped on purpose.
            Location.distanceBetween(
                latitude, longitude, mechanicLatitude.toDouble(),
                mechanicLongitude.toDouble(), location
            )
            val distanceInMeters = location[0].toDouble()
            // Distance is in meters; the scan is allowed within 30 km
            view?.scanningUnderLocation(distanceInMeters <= 30000.0)

        }

    }

}
