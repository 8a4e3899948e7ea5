/*
 * Declares the calls between the customer registration screen and its presenter. The presenter
 * validates the completed form and loads the state, district and city lists on request. The view
 * renders those lists into spinners and shows progress, toasts, a pop-up or the next screen. The
 * view calls getDistricts and getCities with the id of the selected parent item, forming a
 * cascade.
 */
package com.valbelix.minda.ui.components.fragments.customer

import com.valbelix.minda.models.CityMaster
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.StateMaster
import com.valbelix.minda.ui.base.BaseContract
import java.util.ArrayList

interface CustomerContract {
    interface View : BaseContract.View {
        fun initUI()
        fun navigateToNextScreen()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun showPopUp()
        fun setStatesSpinner(arrayList: ArrayList<StateMaster>)
        fun setDistrictsToSpinner(arrayList: ArrayList<DistrictMaster>)
        fun setCityToSpinner(arrayList: ArrayList<CityMaster>)
        fun hideKeyboard()
        fun requestLocationService()
        fun closeAllActivity()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun validateData(
            name: String,
            mobileNo: String,
            address1: String,
            address2: String,
            state: StateMaster,
            city: CityMaster,
            district: DistrictMaster,
            pinCode: String
        )

        fun getStates()
        /**
         * The id is nullable because it is passed straight from the selected item's id.
         */
        fun getDistricts(id: Long?)
        fun getCities(id: Long?)
    }
}
