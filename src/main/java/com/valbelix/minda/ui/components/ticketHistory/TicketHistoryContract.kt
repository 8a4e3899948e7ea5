/*
 * Declares the ticket history screen's contract: the view shows tickets, toasts, progress and
 * errors and sets up its UI, while the presenter loads history for a language.
 */
package com.valbelix.minda.ui.components.ticketHistory

import com.valbelix.minda.models.Ticket
import com.valbelix.minda.ui.base.BaseContract

interface TicketHistoryContract {
    interface View : BaseContract.View {
        fun setTicketHistory(list: List<Ticket>);
        fun showToast(toast: String)
        fun showProgress()
        fun stopProgress()
        fun showError();
        fun initUI();
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun getTicketHistory(language: String);
    }
}
