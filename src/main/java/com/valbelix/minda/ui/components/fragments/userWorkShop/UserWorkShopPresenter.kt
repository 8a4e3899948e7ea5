/*
 * Backs a workshop address form. It loads state, district and city lists through three use cases
 * into spinners, and copies the form's values into the cached CacheUtils.user. validateInfo either
 * stores partial input without checks, or checks field by field, stopping at the first bad field
 * with a toast, and then needs a location fix before moving on. Each list request shows progress
 * on subscribe and stops it in doFinally. getDistricts and getCities take a parent id from the
 * caller.
 */
package com.valbelix.minda.ui.components.fragments.userWorkShop

import android.content.Context

import com.valbelix.minda.R
import com.valbelix.minda.domain.CityMasterUseCase
import com.valbelix.minda.domain.DistrictMasterUseCase
import com.valbelix.minda.domain.StateMasterUseCase
import com.valbelix.minda.extensions.applySchedulers
import com.valbelix.minda.models.CityMaster
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.StateMaster
import com.valbelix.minda.ui.base.BasePresenter
import com.valbelix.minda.utils.AppUtils
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.GPSTracker

import javax.inject.Inject

/**
 * The injected Context is used for string lookups and for building GPSTracker. There is one use
 * case for each master list.
 */
class UserWorkShopPresenter @Inject constructor(
    private val context: Context,

    private val stateMasterUseCase: StateMasterUseCase,

    private val districtMasterUseCase: DistrictMasterUseCase,

    private val cityMasterUseCase: CityMasterUseCase
) : BasePresenter<UserWorkShopContract.View>(), UserWorkShopContract.Presenter {

    override fun onCreated() {
        super.onCreated()

        // initUI runs only after the base presenter's onCreated has finished.
        view?.initUI()
    }

    /**
     * With validate false, every field is written or cleared and nothing blocks. With validate
     * true, the first failing check shows a toast and returns, but fields checked before it have
     * already been set on the user object.
     */
    override fun validateInfo(
        garageName: String,
        garageSegment: String,
        address1: String,
        address2: String,
        state: StateMaster,
        district: DistrictMaster,
        city: CityMaster,
        pinCode: String,
        shopPhoto: String?,
        validate: Boolean,
        customerSegmentText: String
    ) {

        val user = CacheUtils.user
        // The userType code picks which segment and customer-segment messages are shown.
        val userType = user.userType

        // Empty text, or a choice named like the localized select string, sets the field to null
        // rather than keeping an older value. Only names are written on this path; stateId,
        // strDistrictId, cityId and customerSegment are left untouched.
        if (!validate) {
            // Save whatever was entered without validating it
            if (garageSegment.isNotEmpty()) {
                user.companySegment = garageSegment
            } else {
                user.companySegment = null
            }
            if (address1.isNotEmpty()) {
                user.address1 = address1
            } else {
                user.address1 = null
            }
            if (address2.isNotEmpty()) {
                user.address2 = address2
            } else {
                user.address2 = null
            }
            if (state.stateName != context.getString(R.string.select)) {
                user.stateName = state.stateName
            } else {
                user.stateName = null
            }
            if (district.districtName != context.getString(R.string.select)) {
                user.districtName = district.districtName
            } else {
                user.districtName = null
            }
            if (city.cityName != context.getString(R.string.select)) {
                user.cityName = city.cityName
            } else {
                user.cityName = null
            }
            if (pinCode.isNotEmpty()) {
                user.pincode = pinCode
            } else {
                user.pincode = null
            }

            CacheUtils.user = user

            view?.hideKeyboard()
        } else {
            // Only RET, ASC, DIS, IWS and DSR are checked. For any other userType the segment is
            // not required, and companySegment keeps its previous value.
            when (userType) {
                "RET" -> if (garageSegment.isEmpty()) {
                    view?.showToast(context.getString(R.string.select_garage_Segment))
                    return
                } else {
                    user.companySegment = garageSegment
                }

                "ASC", "DIS", "IWS" -> if (garageSegment.isEmpty()) {
                    view?.showToast(context.getString(R.string.select_shop_Segment))
                    return
                } else {
                    user.companySegment = garageSegment
                }

                "DSR" -> if (garageSegment.isEmpty()) {
                    view?.showToast(context.getString(R.string.select_distributor_Segment))
                    return
                } else {
                    user.companySegment = garageSegment
                }
            }


            // DSR users get the dealing-segment wording. Every other type gets the
            // customer-segment wording.
            if (customerSegmentText.isEmpty()) {
                if (userType == "DSR") {
                    view?.showToast(context.getString(R.string.select_dealing_segment))
                } else {
                    view?.showToast(context.getString(R.string.select_customer_segment))
                }

                return
            } else {
                user.customerSegment = customerSegmentText
            }

            if (address1.isEmpty()) {
                view?.showToast(context.getString(R.string.enter_address1))
                return
            } else {
                user.address1 = address1
            }

            // address2 is optional. If it is empty, the earlier value stays, unlike the save-only
            // path, which clears it.
            if (address2.isNotEmpty()) {
                user.address2 = address2
            }

            // A spinner item whose name equals the select string counts as no choice. A real state
            // stores both its name and its id, as text.
            if (state.stateName == context.getString(R.string.select)) {
                view?.showToast(context.getString(R.string.select_state))
                return
            } else {
                user.stateName = state.stateName
                user.stateId = state.id.toString()
            }

            if (district.districtName == context.getString(R.string.select)) {
                view?.showToast(context.getString(R.string.select_district))
                return
            } else {
                user.districtName = district.districtName
                user.strDistrictId = district.id.toString()
            }

            if (city.cityName == context.getString(R.string.select)) {
                view?.showToast(context.getString(R.string.select_city))
                return
            } else {
                user.cityName = city.cityName
                user.cityId = city.id
            }

            // An empty pin and a badly formatted pin get separate messages.
            // AppUtils.isValidPinCode decides the format.
            if (pinCode.isEmpty()) {
                view?.showToast(context.getString(R.string.enter_pincode))
                return
            } else if (!AppUtils.isValidPinCode(pinCode)) {
                view?.showToast(context.getString(R.string.enter_valid_pincode))
                return
            } else {
                user.pincode = pinCode
            }

            view?.hideKeyboard()
            // The user is saved only when location is available; if it is not, it is not saved here.
            val gpsTracker = GPSTracker(context)
            // Without a location fix, only requestLocationService is called and there is no
            // navigation. The form must be submitted again, which reruns every check.
            if (gpsTracker.canGetLocation()) {
                val latitude = gpsTracker.latitude
                val longitude = gpsTracker.longitude

                // Narrowing to Float keeps about seven significant digits, so 12.97159863 is
                // stored as about 12.971599.
                user.latitude = latitude.toFloat()
                user.longitude = longitude.toFloat()

                val address = gpsTracker.getAddress(context, latitude, longitude)

                val locationStr = address?.joinAddress
                // If no address is found or the joined address is empty, geoLocation keeps its previous value.
                if (!locationStr.isNullOrEmpty()) {
                    // Strip literal "null" parts left in the joined address
                    val containsNull = locationStr.contains("null")
                    // Every occurrence of the text "null" is removed, so "null, Bengaluru" becomes
                    // ", Bengaluru".
                    user.geoLocation =
                        if (containsNull) locationStr.replace("null", "") else locationStr
                }

                view?.navigateToNextFragment()

                // The user is written back to the cache after navigation has been requested.
                CacheUtils.user = user

            } else {
                view?.requestLocationService()
            }
        }
    }

    override fun getStates() {
        // The subscription starts either way, but it is only tracked for disposal when disposables
        // is non-null. On error, the spinner is not updated and a generic toast is shown.
        disposables?.add(stateMasterUseCase.execute()
            .applySchedulers()
            .doOnSubscribe {
                view?.showProgress()
            }
            .doFinally {
                // doFinally runs after success, after error or on disposal, so the progress
                // indicator is stopped in each case.
                view?.stopProgress()
            }
            .subscribe({
                processStateMasters(it)
            }, {
                view?.showToast(context.getString(R.string.something_wrong))
            }))
    }

    override fun getDistricts(id: Long?) {
        disposables?.add(
            districtMasterUseCase.execute(id!!)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    processDistrictMasters(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    override fun getCities(id: Long?) {
        disposables?.add(
            cityMasterUseCase.execute(id!!)
                .applySchedulers()
                .doOnSubscribe {
                    view?.showProgress()
                }
                .doFinally {
                    view?.stopProgress()
                }
                .subscribe({
                    processCityMasters(it)
                }, {
                    view?.showToast(context.getString(R.string.something_wrong))
                })
        )
    }

    /**
     * The list starts from CacheUtils.getFirstState, which supplies the head entry, and the
     * response is appended after it. For example, three states from the server give four spinner
     * rows. A null or empty response leaves only that head entry.
     */
    private fun processStateMasters(states: List<StateMaster>?) {
        val statesList = CacheUtils.getFirstState(context)
        if (!states.isNullOrEmpty()) {
            statesList.addAll(states)
        }

        // The cache keeps the same list that is handed to the spinner.
        CacheUtils.states = statesList
        view?.setStatesSpinner(statesList)
    }

    private fun processDistrictMasters(districts: List<DistrictMaster>?) {
        // Same shape as the state list: a head entry from CacheUtils, then the fetched districts,
        // cached and then shown.
        val districtsList = CacheUtils.getFirstDistrict(context)
        if (!districts.isNullOrEmpty()) {
            districtsList.addAll(districts)
        }

        CacheUtils.districts = districtsList
        view?.setDistrictsToSpinner(districtsList)
    }

    private fun processCityMasters(cities: List<CityMaster>?) {
        // Same shape again for cities. The head entry comes first, so a choice left on it is
        // caught by the select-string check in validateInfo when its name matches that string.
        val citiesList = CacheUtils.getFirstCity(context)
        if (!cities.isNullOrEmpty()) {
            citiesList.addAll(cities)
        }

        CacheUtils.cities = citiesList
        view?.setCityToSpinner(citiesList)
    }
}
