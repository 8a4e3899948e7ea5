/*
 * Shows invoices in a list and narrows them by a typed query. mList holds the rows on screen and
 * tempList the full set that every query searches, so tempList must be filled before filtering or
 * each query finds nothing. ValueFilter builds the matching list off the main thread, then
 * publishResults swaps it into mList and redraws every row. Tapping a row hands its invoice to the
 * listener given to the constructor.
 */
package com.valbelix.minda.ui.components.invoiceList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.minda.R
import com.valbelix.minda.models.InvoiceDetails

import java.util.Locale

class InvoiceListAdapter (val listener : (InvoiceDetails) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Rows now shown; bound by position and replaced whenever a query is published.
     */
    var mList : List<InvoiceDetails> = ArrayList()
    /**
     * Full list that each query searches; nothing in this class changes it.
     */
    var tempList : List<InvoiceDetails> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_invoice_list,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = mList.size
    // One filter for the adapter, so its queries run in turn and the last one typed is shown last.
    private val valueFilter = ValueFilter()

    override fun getFilter(): Filter {
        return valueFilter
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position])
    }
    /**
     * Ids follow the row position, not the invoice, so an id points to a different invoice after a
     * query.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(invoice: InvoiceDetails) {
            itemView.findViewById<TextView>(R.id.tvInvoiceNumber).text = invoice.strInvoiceNo
            // Keeps the text before the first space, so "A B" shows "A"; a null date throws here.
            val dateStr = invoice.dtInvoiceDate!!.split(" ")
            itemView.findViewById<TextView>(R.id.tvInvoiceDate).text = dateStr[0]
            itemView.findViewById<TextView>(R.id.tvRetailerName).text = invoice.strUserName
            itemView.findViewById<TextView>(R.id.tvDistributorName).text = invoice.strDistributorName
            itemView.findViewById<TextView>(R.id.tvInvoiceAmount).text = invoice.numinvoiceAmount
            itemView.findViewById<TextView>(R.id.tvRetMobileNum).text = invoice.strUserId
            // The listener is set again on each bind, so a reused holder reports its current
            // invoice.
            itemView.setOnClickListener{
                listener.invoke(invoice)
            }
        }
    }

    inner class ValueFilter : Filter() {

        /**
         * Runs on the filter's worker thread. A row is kept when any listed field contains the
         * query, ignoring case, so "ab" keeps invoice number "XAB1"; a null in any field checked
         * before a match throws.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {

            var filterList: ArrayList<InvoiceDetails>

            // Always filter against the full, unfiltered list; the shown list changes only in
            // publishResults, on the main thread.
            val mList = tempList
            val results = FilterResults()
            // An empty query gives back the whole full list, clearing any earlier narrowing.
            if (constraint.isNotEmpty()) {
                filterList = ArrayList()
                for (i in mList.indices)
                    if (mList[i].strInvoiceNo!!.toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(Locale.ENGLISH))
                        || mList[i].strCompanyName!!.toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(Locale.ENGLISH))
                        || mList[i].strDistributorName!!.toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(Locale.ENGLISH))
                        || mList[i].strUserName!!.toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(Locale.ENGLISH))
                        || mList[i].strUserName!!.toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(Locale.ENGLISH))
                        || mList[i].strUserId!!.toLowerCase().contains(constraint.toString().toLowerCase())
                        || mList[i].strStateNAme!!.toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(Locale.ENGLISH))
                        || mList[i].strDistrictName!!.toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(Locale.ENGLISH))
                        || mList[i].territory!!.toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase(Locale.ENGLISH))

                    ) {
                        filterList.add(mList[i])
                    }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = mList.size
                results.values = mList
            }
            return results
        }

        /**
         * Runs on the main thread; if values is null the shown list stays as it was.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results?.values?.let {
                mList = it as List<InvoiceDetails>
                notifyDataSetChanged()
            }
        }
    }
}
