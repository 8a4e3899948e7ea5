/*
 * The view only needs initUI, and the presenter adds nothing beyond the base lifecycle calls.
 */
package com.valbelix.minda.ui.components.deleteAccount

import com.valbelix.minda.ui.base.BaseContract

interface DeleteAccountContract {

    interface View : BaseContract.View {
        fun initUI()
    }

    interface Presenter : BaseContract.Presenter<View>
}
