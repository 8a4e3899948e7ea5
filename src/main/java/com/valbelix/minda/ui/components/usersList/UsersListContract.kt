/*
 * Pairs the users list screen with its presenter. The presenter fetches users and passes taps back
 * as view calls, while the view shows lists, progress, the empty state and messages.
 */
package com.valbelix.minda.ui.components.usersList

import android.app.Activity

import com.valbelix.minda.models.FilterObject
import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseContract

interface UsersListContract {
    interface View : BaseContract.View {

        fun initUI()
        fun finishView()
        fun getActivity(): Activity?
        fun showUserInfo(it:User){}
        fun setToAdapter(it: List<User>)
        fun callToMobile(mobileNo: String?)
        fun showProgress()
        fun stopProgress()
        fun showNoData()
        fun showToast(toast: String)
        fun showTransactionHistory(user:User)
        fun showRedemptionHistory(user: User)
        fun showTagDsr(user: User)
    }

    interface Presenter : BaseContract.Presenter<View> {

        fun getUsers(filterObject: FilterObject)
        fun showUserDetails(it : User)
        fun callToMobile(mobileNo: String?)
        fun showTransactionHistory(user:User)
        fun showRedemptionHistory(user: User)
    }
}
