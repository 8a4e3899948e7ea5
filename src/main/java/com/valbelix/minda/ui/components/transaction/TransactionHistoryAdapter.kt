/*
 * Binds transaction rows (coupon code, points and the date part of addedOn) to a RecyclerView and
 * filters them by coupon code. mList is what is displayed, and tempList is the base set by the
 * caller. The filter always searches tempList and replaces only mList, so tempList survives every
 * query. A caller that sets both lists must call notifyDataSetChanged itself.
 */
package com.valbelix.minda.ui.components.transaction

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.R
import com.valbelix.minda.models.TransactionHistory
import kotlinx.android.synthetic.main.list_item_transaction.view.*

class TransactionHistoryAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    // Rows currently displayed; the filter may narrow this list.
    var mList : List<TransactionHistory> = ArrayList()
    // Unfiltered base that every search starts from.
    var tempList : List<TransactionHistory> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // create a new view
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_transaction, parent, false)
        return ViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    // One filter for the adapter, so its queries run in turn and the last one typed is shown last.
    private val valueFilter = ValueFilter()

    override fun getFilter(): Filter {
        return valueFilter
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderView = holder as ViewHolder
        holderView.bindItems(mList[position])
    }

    // Ids are just positions, so they do not follow an item when the list changes.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Every position reports its own view type, so holders are not shared between positions.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(transaction: TransactionHistory) {
            itemView.tvCoupon.text = transaction.couponCode
            itemView.tvPoints.text = transaction.points.toString()
            // A null or empty addedOn shows no date.
            if (transaction.addedOn != null && transaction.addedOn!!.isNotEmpty()) {
                val date : List<String> = transaction.addedOn!!.split(" ")
                // For example, "A B" shows only "A".
                itemView.tvDate.text = date[0]
            } else {
                itemView.tvDate.text = ""
            }
        }
    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Each query filters everything, not the previous result.
            val mList = tempList
            val results = FilterResults()
            if (constraint.isNotEmpty()) {
                // The match is a case-insensitive substring of the coupon code; a query of "ab"
                // matches "XABY".
                val filterList = mList.filter { it.couponCode!!.toLowerCase().contains(constraint.toString().toLowerCase()) }.toList()
                results.count = filterList.size
                results.values = filterList
            } else {
                // An empty query gives back the whole tempList.
                results.count = mList.size
                results.values = mList
            }

            return results
        }

        override fun publishResults(
            constraint: CharSequence?,
            results: FilterResults?
        ) {
            if (results != null) {
                if (results.values != null) {
                    // Only mList changes, so the next query still searches the full tempList.
                    mList = results.values as List<TransactionHistory>
                    notifyDataSetChanged()
                }
            }
        }
    }



}
