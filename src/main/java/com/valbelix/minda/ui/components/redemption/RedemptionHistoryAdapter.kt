/*
 * Shows a list of redemption orders and lets the user search it. It fills each row from one
 * RedemptionOrder and sets up the confirm button from the order's status and isConfirm value.
 * Clicking that button hands the order to the constructor callback. Searching runs through a
 * single Filter: it always reads tempList and writes its result into mList, which is the list the
 * RecyclerView shows. So callers must fill both lists before a search gives sensible results.
 */
package com.valbelix.minda.ui.components.redemption

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.RedemptionOrder
import com.valbelix.minda.utils.CacheUtils

import kotlinx.android.synthetic.main.list_item_redemption.view.*

import java.util.Locale

/**
 * This Class is Redemption list Adapter.
 */
class RedemptionHistoryAdapter(val listener: (RedemptionOrder) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Rows currently on screen. getItemCount and onBindViewHolder read from it, and publishResults
     * replaces it after each search.
     */
    var mList: List<RedemptionOrder> = arrayListOf()
    /**
     * The full set every search runs against. Nothing in this class assigns it, so if the caller
     * leaves it empty, any search, even an empty one, empties the shown list.
     */
    var tempList: List<RedemptionOrder> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_redemption, parent, false)
        return ViewHolder(v)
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
     * The id is just the row's position, so after filtering the same order can have a different
     * id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives every row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * [bindItems] for binding the data to view.
         */
        fun bindItems(transaction: RedemptionOrder) {

            val userType = CacheUtils.loginUserType;
            itemView.apply {
                // The confirm button is hidden for HO, ZO, RO and APM users
                tvConfirmPayment.setVisible(
                    !(userType.equals("HO", false)
                            || userType.equals("ZO", false)
                            || userType.equals("RO", false)
                            || userType.equals("APM", false))
                )
                tvRedID.text = transaction.orderId
                tvValue.text = transaction.points
                if (!transaction.orderedDate.isNullOrEmpty()) {
                    // Keeps only the text before the first space, so "A B" shows as "A". A null or
                    // empty date leaves whatever tvDate already showed.
                    tvDate.text = transaction.orderedDate!!.split(" ")[0]
                }

                tvRedType.text = transaction.paymentMode
                tvStatus.text = transaction.status
                // The status is compared ignoring case, and an order with a cancel request hides
                // the button entirely.
                if (transaction.status.equals("Request Cancel",true)) {
                    tvConfirmPayment.visibility = View.GONE

                } else {
                    tvConfirmPayment.visibility = View.VISIBLE
                    // An isConfirm of "1" shows the confirmed label and "2" the not-confirmed
                    // label, both on a white, disabled button. Any other value, including null,
                    // falls through to the actionable confirm button.
                    if (transaction.isConfirm != null && transaction.isConfirm == "1") {
                        tvConfirmPayment.text = context.getString(R.string.lbl_confirmed)
                        tvConfirmPayment.setTextColor(Color.BLACK)
                        tvConfirmPayment.background = context.getDrawable(R.color.white)

                        tvConfirmPayment.isEnabled = false
                    } else if (transaction.isConfirm != null && transaction.isConfirm == "2")
                    {
                        tvConfirmPayment.text = context.getString(R.string.lbl_not_confirmed)
                        tvConfirmPayment.setTextColor(Color.BLACK)
                        tvConfirmPayment.background = context.getDrawable(R.color.white)

                        tvConfirmPayment.isEnabled = false
                    }
                    else
                    {
                        tvConfirmPayment.isEnabled = true
                        // The button can only be clicked when the status matches the delivered
                        // string, ignoring case. The listener below is still attached, but a
                        // disabled view does not fire clicks.
                        if (!transaction.status.equals(context.getString(R.string.delivered), true)) {
                            tvConfirmPayment.isEnabled = false
                        }
                        tvConfirmPayment.text = context.getString(R.string.lbl_confirm)
                        tvConfirmPayment.background = context.getDrawable(R.drawable.ripple_button)
                        // Passes the bound order to the constructor callback, which decides what
                        // confirming does.
                        tvConfirmPayment.setOnClickListener {
                            listener(transaction)
                        }
                    }
                }
            }
        }
    }

    inner class ValueFilter : Filter() {

        /**
         * Android runs this on a worker thread and hands the result to publishResults on the main
         * thread. A row matches when the query appears anywhere in its status or orderId, ignoring
         * case; for example, "pen" keeps an order whose status is "Pending".
         */
        override fun performFiltering(constraint: CharSequence): Filter.FilterResults {

            // Each search runs against every order, not the previous result.
            val mList = tempList

            val filterResults = Filter.FilterResults()
            if (constraint.isNotEmpty()) {
                val filterList: ArrayList<RedemptionOrder> = arrayListOf()
                mList.forEach {
                    if (it.status!!.toLowerCase(Locale.getDefault())
                            .contains(constraint.toString().toLowerCase(Locale.getDefault())) ||
                        it.orderId!!.toLowerCase(Locale.getDefault())
                            .contains(constraint.toString().toLowerCase(Locale.getDefault()))
                    ) {
                        filterList.add(it)
                    }
                }
                filterResults.count = filterList.size
                filterResults.values = filterList
            } else {
                // An empty query brings back the whole of tempList.
                filterResults.count = mList.size
                filterResults.values = mList
            }
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: Filter.FilterResults?) {
            // A null result leaves the current rows unchanged.
            if (filterResults?.values != null) {
                mList = filterResults.values as List<RedemptionOrder>
                notifyDataSetChanged()
            }
        }

    }
}
