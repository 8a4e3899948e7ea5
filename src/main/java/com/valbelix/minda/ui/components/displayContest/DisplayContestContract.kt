/*
 * Defines the MVP pair for the display contest screen. The view exposes progress, messages,
 * filling the form and resetting it, and the presenter takes fetch and validate requests.
 */
package com.valbelix.minda.ui.components.displayContest

import com.valbelix.minda.models.DisplayContest
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseContract

import java.io.File

interface DisplayContestContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun hideKeyboard()
        fun finishView()
        fun setDisplayContestDetails(displayContest: DisplayContest)
        fun resetUi()
    }

    interface Presenter : BaseContract.Presenter<View> {
        /**
         * New photo files may be null, and the existing names come from the last fetched contest.
         */
        fun validateData(user: User, retailerName: String, mobileNumber: String, firstPhotoFile: File?, secondPhotoFile: File?, existingFirstImage: String?, existingSecondImage: String?)
        /**
         * apmId is 0 when DIS or IWS users fetch their own details.
         */
        fun fetchDisplayContestDetails(apmId: Long, mobileNo: String, userType: String)
    }
}
