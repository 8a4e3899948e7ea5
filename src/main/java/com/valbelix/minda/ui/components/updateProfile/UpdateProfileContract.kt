/*
 * Defines the link between the profile screen and its presenter: the view exposes progress, toast,
 * keyboard and finish hooks, and the presenter receives the five form values.
 */
package com.valbelix.minda.ui.components.updateProfile

import com.valbelix.minda.ui.base.BaseContract

interface UpdateProfileContract {
    interface View : BaseContract.View {
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun finishView()
        fun hideKeyboard()
        fun initUI()
    }

    interface Presenter : BaseContract.Presenter<UpdateProfileContract.View> {
        fun validateData(dob: String, doa: String, address1: String, address2: String, profilePhotoName: String)
    }
}
