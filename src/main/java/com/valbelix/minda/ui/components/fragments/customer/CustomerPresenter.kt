/*
 * Presenter for a customer entry form that loads state, district and city lists for spinners,
 * checks the typed fields into the cached user, adds GPS coordinates and an address, then uploads
 * that user. Each loader runs its use case through applySchedulers, shows progress on subscribe
 * and stops it in doFinally, then hands the view a list that begins with the entries CacheUtils
 * supplies. validateData writes each field as it passes, asks for location, and only then calls
 * sendUser, whose status goes to processResult. Every call goes through disposables with a safe
 * call, so when disposables is null the argument is not evaluated and no request is made.
 */
package com.valbelix.minda.ui.components.fragments.customer

import android.content.Context

import com.valbelix.minda.R
import com.valbelix.minda.domain.CityMasterUseCase
import com.valbelix.minda.domain.DistrictMasterUseCase
import com.valbelix.minda.domain.StateMasterUseCase
import com.valbelix.minda.domain.UploadUserUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.CityMaster
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.StateMaster
import com.valbelix.minda.models.Status
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.GPSTracker

import javax.inject.Inject

class CustomerPresenter @Inject constructor(
        private val context: Context,
        private val stateMasterUseCase: StateMasterUseCase,
        private val uploadUserUseCase: UploadUserUseCase,
        private val districtMasterUseCase: DistrictMasterUseCase,
        private val cityMasterUseCase: CityMasterUseCase

) : BasePresenter<CustomerContract.View>(), CustomerContract.Presenter {

    override fun onCreated() {
        super.onCreated()
        view?.initUI()
    }

    /**
     * Checks run in a fixed order (name, mobile, address lines, state, district, city, pin code),
     * and the first failure shows its message and returns. Each passing value is written to the
     * shared CacheUtils.user at once, so an early return leaves earlier fields already changed.
     */
    override fun validateData(name: String, mobileNo: String, address1: String, address2: String, state: StateMaster, city: CityMaster, district: DistrictMaster, pinCode: String) {

        val user = CacheUtils.user
        if (name.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_name))
            return
        }
        user.username = name

        if (mobileNo.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_mobileNo))
            return
        }

        if (!AppUtils.isValidMobileNo(mobileNo)) {
            view?.showToast(context.getString(R.string.enter_valid_mobileNo))
            return
        }
        user.mobileNo1 = mobileNo


        if (address1.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_address1))
            return
        }
        user.address1 = address1

        if (address2.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_address2))
            return
        }
        user.address2 = address2

        // An entry whose name contains the localized select string counts as no choice. stateName
        // must be non-null, or !! throws.
        if (state.stateName!!.contains(context.getString(R.string.select))) {
            view?.showToast(context.getString(R.string.select_state))
            return
        }
        user.stateName = state.stateName
        user.stateId = state.id.toString()

        if (district.districtName!!.contains(context.getString(R.string.select))) {
            view?.showToast(context.getString(R.string.select_district))
            return
        }
        user.districtName = district.districtName
        user.strDistrictId = district.id.toString()

        if (city.cityName!!.contains(context.getString(R.string.select))) {
            view?.showToast(context.getString(R.string.select_city))
            return
        }
        user.cityName = city.cityName
        // Unlike state and district, the city id is stored as it is, not converted to a string.
        user.cityId = city.id

        if (pinCode.isEmpty()) {
            view?.showToast(context.getString(R.string.enter_pincode))
            return
        }

        if (!AppUtils.isValidPinCode(pinCode)) {
            view?.showToast(context.getString(R.string.enter_valid_pincode))
            return
        }
        user.pincode = pinCode

        view?.hideKeyboard()

        // If location cannot be read, the view is asked to turn on location services and nothing
        // is uploaded. The fields set above stay on the cached user.
        val gps = GPSTracker(context)

        // check if GPS enabled     
        if (gps.canGetLocation()) {

            val latitude = gps.latitude
            val longitude = gps.longitude

            // Doubles are narrowed to Float, which keeps only about seven significant digits.
            user.latitude = latitude.toFloat()
            user.longitude = longitude.toFloat()

            // If no address is found for the coordinates, the user is sent without one.
            val address = gps.getAddress(context, latitude, longitude)

            val addr = address?.joinAddress

            if (addr!=null && addr.isNotEmpty()) {

                user.geoLocation = addr

                // Removes every literal "null" piece, so "12 Main St, null, Pune" becomes "12 Main
                // St, , Pune".
                if (user.geoLocation!!.contains("null")) {
                    user.geoLocation = addr.replace("null", "")
                }
            }

        } else {

            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            view?.requestLocationService()
            return
        }

        // Set on every upload that gets past validation and the location check.
        user.otpType = 1
        sendUser(user)
    }

    /**
     * Progress stops in doFinally on both success and error. Errors show the exception message, or
     * the generic string when the message is null.
     */
    private fun sendUser(user: User) {
        disposables?.add(uploadUserUseCase.execute(user)
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ status -> processResult(status) }, { e -> view?.showToast(e.message ?: context.getString(R.string.something_wrong)) }))
    }

    /**
     * A null status shows the problem message, 200 opens the popup, and 400 shows the server
     * message, which must be non-null. Any other code gives no feedback.
     */
    private fun processResult(status: Status?) {
        if (status == null) {
            view?.showToast(context.getString(R.string.problem_occurred))
            return
        }
        if (status.code == 200) {
            view?.showPopUp()
        } else if (status.code == 400) {
            view?.showToast(status.message!!)
        }
    }

    override fun getStates() {
        disposables?.add(stateMasterUseCase.execute()
                .applySchedulers()
                .doOnSubscribe { view?.showProgress() }
                .doFinally { view?.stopProgress() }
                .subscribe({ this.processStateMasters(it) }, { view?.showToast(context.getString(R.string.something_wrong)) }))
    }

    /**
     * A null id throws at !! before any request or progress is shown.
     */
    override fun getDistricts(id: Long?) {
        disposables?.add(districtMasterUseCase.execute(id!!)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({ this.processDistrictMasters(it) }, { view?.showToast(context.getString(R.string.something_wrong)) }))
    }

    /**
     * Same flow as getDistricts, but it loads cities for the given id.
     */
    override fun getCities(id: Long?) {
        disposables?.add(cityMasterUseCase.execute(id!!)
            .applySchedulers()
            .doOnSubscribe { view?.showProgress() }
            .doFinally { view?.stopProgress() }
            .subscribe({ this.processCityMasters(it) }, { view?.showToast(context.getString(R.string.something_wrong)) }))
    }

    /**
     * The result always starts with the entries from getFirstState, and server items are appended
     * after them. A null or empty server list still gives the spinner those starting entries.
     */
    private fun processStateMasters(list: List<StateMaster>?) {
        val arrayList = CacheUtils.getFirstState(context)
        if (list != null && !list.isEmpty()) {
            arrayList.addAll(list)
        }
        view?.setStatesSpinner(arrayList)
    }

    /**
     * Builds the district spinner list the same way as the states, starting from getFirstDistrict.
     */
    private fun processDistrictMasters(list: List<DistrictMaster>?) {
        val arrayList = CacheUtils.getFirstDistrict(context)
        if (list != null && !list.isEmpty()) {
            arrayList.addAll(list)
        }
        view?.setDistrictsToSpinner(arrayList)
    }

    /**
     * Builds the city spinner list the same way, starting from getFirstCity.
     */
    private fun processCityMasters(list: List<CityMaster>?) {
        val arrayList = CacheUtils.getFirstCity(context)
        if (list != null && !list.isEmpty()) {
            arrayList.addAll(list)
        }
        view?.setCityToSpinner(arrayList)
    }
}
