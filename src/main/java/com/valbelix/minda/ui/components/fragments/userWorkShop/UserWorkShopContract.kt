/*
 * Defines the presenter and view contract for the workshop details screen. The presenter validates
 * the garage form and loads state, district and city master lists. The view puts those lists into
 * spinners and handles progress, toasts, keyboard, location and navigation.
 */
package com.valbelix.minda.ui.components.fragments.userWorkShop

import com.valbelix.minda.models.CityMaster
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.StateMaster
import com.valbelix.minda.ui.base.BaseContract

interface UserWorkShopContract {

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * The state, district and city arguments are the selected master objects, not their ids.
         * shopPhoto is the only nullable argument.
         */
        fun validateInfo(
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
        )

        fun getStates()

        /**
         * The id is nullable. The result comes back through the view's setDistrictsToSpinner, and
         * getCities works the same way through setCityToSpinner.
         */
        fun getDistricts(id: Long?)

        fun getCities(id: Long?)
    }

    interface View : BaseContract.View {

        fun showProgress()

        fun stopProgress()

        fun initUI()

        fun showToast(toast: String)

        fun setStatesSpinner(states: java.util.ArrayList<StateMaster>)

        fun navigateToNextFragment()

        fun hideKeyboard()

        fun setDistrictsToSpinner(districts: java.util.ArrayList<DistrictMaster>)

        fun setCityToSpinner(cities: java.util.ArrayList<CityMaster>)

        fun requestLocationService()
    }
}
