/*
 * Declares the view callbacks and presenter actions for the target screen: the presenter loads
 * details, pushes the user back through setDataToUI and receives the chosen integer target through
 * submitDetails.
 */
package com.valbelix.minda.ui.components.upseTarget

import com.valbelix.minda.models.User
import com.valbelix.minda.ui.base.BaseContract

interface UpseTargetContract {
    interface View : BaseContract.View {
        fun initUI()
        fun finishView()
        fun hideKeyboard()
        fun showProgress()
        fun stopProgress()
        fun showToast(toast: String)
        fun setDataToUI(user: User?)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getDetails()
        fun submitDetails(target: Int)
    }
}
