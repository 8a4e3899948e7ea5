/*
 * Contract between the spin wheel views and their presenter. Most view methods have empty default
 * bodies, so a view must implement only initUI and showSpinWheel.
 */
package com.valbelix.minda.ui.components.spinWheel

import com.valbelix.minda.ui.base.BaseContract

interface SpinWheelContract {
    interface View : BaseContract.View {
        fun initUI()
        fun showToast(toast: String) {}
        fun showProgress()
            = Unit

        fun stopProgress()
            = Unit

        fun showSpinWheel(spinWheelColor: SpinWheelColor?)
        fun showPopUpForSpinWheels() = Unit

        fun finishView()
            = Unit
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun spinWheelShow(tier: String)
    }
}
