/*
 * Interfaces for the complaint screen: the presenter loads issue types by language and validates
 * tickets, and calls back into the view for progress, messages, the spinner, errors and closing.
 */
package com.valbelix.minda.ui.components.raiseComplains

import com.valbelix.minda.models.IssueType
import com.valbelix.minda.models.Ticket
import com.valbelix.minda.ui.base.BaseContract

interface RaiseComplainsContract {
    interface View : BaseContract.View {

        fun showProgress()
        fun stopProgress()
        fun endActivity()
        fun showToast(toast: String)
        fun initUI()
        fun setIssueTypeSpinner(arrayList: ArrayList<IssueType>)
        fun showError()
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun validateTicketData(ticket: Ticket)
        fun getIssueTypes(language: String)
    }
}
