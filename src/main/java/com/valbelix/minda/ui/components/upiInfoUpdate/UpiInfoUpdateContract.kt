/*
 * Declares the view callbacks for the UPI info update screen, and a presenter that adds nothing
 * beyond BaseContract.Presenter over that view.
 */
package com.valbelix.minda.ui.components.upiInfoUpdate

import com.valbelix.minda.ui.base.BaseContract

interface UpiInfoUpdateContract {
    interface View : BaseContract.View {

        fun initUI()

        fun showProgress()

        fun stopProgress()

        fun showHomeScreen()

        fun finishView()

        fun showToast(toast: String)

        fun hideKeyboard()

        fun alreadyRegisteredUPIID()

        fun invalidVisible()

        fun makeButtonVisible(entityUid:String)

    }

    interface Presenter : BaseContract.Presenter<View>
}
