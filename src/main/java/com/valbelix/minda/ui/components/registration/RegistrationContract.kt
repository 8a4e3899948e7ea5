/*
 * Declares the registration view and presenter roles. The view exposes its activity, UI setup and
 * closing, and the presenter adds nothing beyond its base.
 */
package com.valbelix.minda.ui.components.registration

import android.app.Activity
import com.valbelix.minda.ui.base.BaseContract

interface RegistrationContract {

    interface View : BaseContract.View {
        fun getActivity(): Activity
        fun initUI()
        fun finishView()
    }

    interface Presenter : BaseContract.Presenter<View>

}
