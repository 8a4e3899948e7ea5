/*
 * Declares the contract for the user role selection screen: the view builds its UI and can close
 * itself, and the presenter moves on to registration.
 */
package com.valbelix.minda.ui.components.selectUserRole

import com.valbelix.minda.ui.base.BaseContract

interface SelectUserRoleContract {
    interface View : BaseContract.View {
        fun initUI()
        fun finishView()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun moveToRegistrationActivity()
    }
}
