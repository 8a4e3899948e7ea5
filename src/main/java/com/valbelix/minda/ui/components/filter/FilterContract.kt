/*
 * Pairs the filter screen's View and Presenter. The View side covers progress, toasts, spinner
 * refills and finishing with a user list. The Presenter side covers the four lookups the screen
 * triggers: users per level, territory managers, districts by id and the final filtered user list.
 */
package com.valbelix.minda.ui.components.filter

import android.app.Activity
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseContract

interface FilterContract {

    interface View : BaseContract.View {

        fun initUI()
        fun finishView()
        fun getActivity(): Activity
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun setToSpinner(it: List<User>?, userType: String)
        fun setDistrictSpinner(arrayList: ArrayList<DistrictMaster>)
        fun endActivityWithResult(it: List<User>?)
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun getUsers(filterObject: FilterObject)
        fun getTerritoryManager(filterObject: FilterObject)
        fun getDistricts(id: Long?)
        fun getUserList(filterObject: FilterObject)
    }
}
