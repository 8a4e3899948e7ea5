/*
 * Pairs the redemption-mode screen with its presenter. The view exposes UI, progress, list and
 * toast callbacks, and the presenter loads club info.
 */
package com.valbelix.minda.ui.components.redemptionMode

import com.valbelix.minda.domain.ClubInfo
import com.valbelix.minda.ui.base.BaseContract

interface RedemptionModeContract {
    interface View : BaseContract.View{
        fun initUI()
        fun showProgress()
        fun stopProgress()
        fun setAdapter(it: List<ClubInfo>?)
        fun showToast(toast: String)
        fun finishView()
    }
    interface Presenter : BaseContract.Presenter<View>{
        fun clubInfo()
    }
}
