/*
 * Shows a list of tickets in a RecyclerView and narrows it by a text query. The adapter keeps two
 * lists: tempList holds the full set that the filter searches, and mList holds what is on screen.
 * getFilter hands out one ValueFilter, whose performFiltering builds the matching list and whose
 * publishResults swaps it into mList and redraws. Each row binds one ticket and expands or
 * collapses its details on tap.
 */
package com.valbelix.minda.ui.components.ticketHistory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.minda.R
import com.valbelix.minda.models.Ticket
import com.valbelix.minda.utils.DateTimeUtils

import kotlinx.android.synthetic.main.item_ticket_history.view.*

import java.util.ArrayList
import java.util.Locale

class TicketHistoryAdapter(val listener: (Ticket) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Rows currently shown; getItemCount and onBindViewHolder read it, and publishResults replaces
     * it after each filter run.
     */
    var mList: List<Ticket> = ArrayList<Ticket>();
    /**
     * Full list that every query is matched against, so widening a query after narrowing it brings
     * rows back.
     */
    var tempList: List<Ticket> = ArrayList<Ticket>();

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ticket_history, parent, false)
        return ViewHolder(inflatedView);
    }

    override fun getItemCount(): Int {
        return mList.size;
    }

    /**
     * Using the position as view type gives each row its own type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position;
    }

    // One filter for the adapter, so its queries run in turn and the last one typed is shown last.
    private val valueFilter = ValueFilter()

    override fun getFilter(): Filter {
        return valueFilter
    }

    /**
     * Ids follow a row's place in mList, not the ticket itself, so they shift when the list is
     * filtered.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong();
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position], position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(ticket: Ticket, position: Int) {
            with(itemView) {
                tvTicketDate.text = DateTimeUtils.getDDMMYYYY(ticket.date);
                tvTicketDesc.text = ticket.issueType;
                btnTicketStatus.text = ticket.status;
                tvTicketNo.text = "Ticket No: ${ticket.ticketNumber}";
                tvStatus.text = "Status: ${ticket.status}";
                tvDescription.text = "Description: ${ticket.description}";
                // Tapping the row toggles the extra details section
                this.setOnClickListener {
                    if (llMoreInfo.visibility == View.VISIBLE) {
                        llMoreInfo.visibility = View.GONE;
                    }
                    else{
                        llMoreInfo.visibility = View.VISIBLE;
                    }
                }
            }
        }
    }

    inner class ValueFilter : Filter() {
        /**
         * Android calls this on the main thread with what performFiltering returned; a null value
         * set leaves the current rows untouched.
         */
        override fun publishResults(p0: CharSequence?, results: Filter.FilterResults?) {
            if (results?.values != null) {
                mList = results.values as List<Ticket>;
                notifyDataSetChanged();
            }
        }

        /**
         * Runs off the main thread. Both sides are lower-cased with Locale.ENGLISH, so the query
         * "CLO" keeps a ticket whose status is "Closed".
         */
        override fun performFiltering(constraint: CharSequence): Filter.FilterResults {
            val results = FilterResults()
            // Each query filters the whole list, and an empty query returns it as is.
            val mList = tempList
            if (constraint.isNotEmpty()) {
                // Keep tickets whose number or status contains the query, ignoring case
                val filterList = ArrayList<Ticket>()
                for (i in 0 until mList.size) {
                    // ticketNumber is forced non-null with !!, while status goes through toString,
                    // so a null status is matched as the text "null".
                    if (mList[i].ticketNumber!!.toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(
                                    Locale.ENGLISH)) ||
                            mList[i].status.toString().toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(
                                    Locale.ENGLISH))) {
                        filterList.add(mList[i]);
                    }
                }
                results.count = filterList.size
                results.values = filterList

            } else {
                results.count = mList.size
                // An empty query returns tempList itself, so mList then refers to the same list
                // object.
                results.values = mList
            }
            return results
        }

    }
}
