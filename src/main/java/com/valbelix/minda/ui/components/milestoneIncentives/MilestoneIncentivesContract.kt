/*
 * Pairs a screen with its presenter. Each of the presenter's three fetch calls is answered by the
 * matching show method on the View, and showProgress and stopProgress bracket every request.
 * showToast reports failures, and finishView closes the screen.
 */
package com.valbelix.minda.ui.components.milestoneIncentives

import com.valbelix.minda.models.MileStoneIncentiveNotes
import com.valbelix.minda.ui.base.BaseContract
import com.valbelix.minda_server_kotlin.model.MileStoneSchemeDetails
import com.valbelix.minda_server_kotlin.model.PerformanceTable

interface MilestoneIncentivesContract {

    interface View : BaseContract.View {
        fun initUI()

        fun showToast(toast: String)
        fun showPerformanceTable(tables: MutableList<PerformanceTable>?)
        fun showMilestoneDetails(details: MutableList<MileStoneSchemeDetails>?)
        fun finishView()
        fun showProgress()
        fun stopProgress()

        fun showMilestoneNotes(notes: MutableList<MileStoneIncentiveNotes>?)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getPerformanceTableList()
        fun getMilestoneDetails()
        fun getMilestoneNote()
    }
}
