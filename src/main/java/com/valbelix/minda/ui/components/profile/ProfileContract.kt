/*
 * Declares the view and presenter pair linking ProfileActivity with ProfilePresenter.
 */
package com.valbelix.minda.ui.components.profile

import com.valbelix.minda.ui.base.BaseContract

interface ProfileContract {
    interface View : BaseContract.View {
        fun initUI()
    }
    interface Presenter : BaseContract.Presenter<View>
}
