/*
 * Binds orders to list rows and supports a text search on order id, retailer mobile and retailer
 * name. mList holds the rows that are shown and tempList holds the full list. ValueFilter builds
 * its matches from tempList, and publishResults swaps them into mList. The owner sets the
 * zoomImage and updateOrder callbacks, which run when a row's image or Delivered button is tapped.
 */
package com.valbelix.minda.ui.components.viewOrders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.Order
import com.valbelix.minda.remote.ApiService

class ViewOrderAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * getItemCount and binding both read this list, so replacing it must be followed by
     * notifyDataSetChanged.
     */
    var mList = mutableListOf<Order>()
    var tempList = mutableListOf<Order>()
    /**
     * While a callback is null, a tap on its view does nothing.
     */
    var zoomImage: ((order: Order) -> Unit)? = null
    var updateOrder: ((order: Order) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.list_item_order, parent, false)
        return ViewHolder(v)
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
        (holder as ViewHolder).bindItems(mList[position])
    }

    /**
     * The row position serves as the id, so an id names a position and not a particular order.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position gets its own view type, so a holder is reused only for the same position.
     * onCreateViewHolder ignores the type and inflates the same layout for every row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(order: Order) {
            itemView.findViewById<TextView>(R.id.tvOrderId).text = order.orderId
            itemView.findViewById<TextView>(R.id.tv_retailerName).text = order.retailerName
            itemView.findViewById<TextView>(R.id.tvRetMobileNum).text = order.retailerMobile
            itemView.findViewById<TextView>(R.id.tvAddress).text = order.retailerAddress
            itemView.findViewById<TextView>(R.id.tvStatus).text = order.status
            val addedOn = order.dtAddedOn
            if (!addedOn.isNullOrEmpty()) {
                // Only the date part before the first space is shown
                val addedDate = addedOn.split(" ")
                // A value with a space keeps only the part before it, and a value with no space is
                // shown whole.
                itemView.findViewById<TextView>(R.id.tvAddedOn).text = addedDate[0]
            }
            // Status is lowercased and compared with the pending string. The button shows only
            // for a pending order, also in a holder that showed another order before.
            itemView.findViewById<Button>(R.id.btnDelivered)
                .setVisible(order.status?.toLowerCase() == itemView.context.getString(R.string.pending))

            // A row loads an image only when the order has a file name. While it loads, no_image
            // is shown.
            if (!order.fileName.isNullOrEmpty())
                Glide.with(itemView).load(ApiService.getOrderImageURL() + order.fileName)
                    .placeholder(
                        R.drawable.no_image).into(itemView.findViewById<ImageView>(R.id.ivOrderImage))

            // The listeners are set again on each bind, so a tap acts on the order bound last.
            itemView.findViewById<ImageView>(R.id.ivOrderImage).setOnClickListener {
                zoomImage?.invoke(order)
            }

            itemView.findViewById<Button>(R.id.btnDelivered).setOnClickListener {
                updateOrder?.invoke(order)
            }


        }
    }

    inner class ValueFilter : Filter() {
        /**
         * Starts from the full list, so each query searches all orders rather than the previous
         * results. This runs off the main thread, so the shown list changes only in publishResults.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults? {
            val mList = tempList
            val results = FilterResults()
            // Both sides are lowercased, so the query "ab" matches an order whose id is "XAB1". An
            // empty query returns the full list.
            if (constraint.isNotEmpty()) {
                val filterList = java.util.ArrayList<Order>()
                for (order in mList) {
                    if (order.orderId!!.toLowerCase().contains(constraint.toString().toLowerCase())
                        || order.retailerMobile!!.toLowerCase()
                            .contains(constraint.toString().toLowerCase())
                        || order.retailerName!!.toLowerCase()
                            .contains(constraint.toString().toLowerCase())
                    )
                        filterList.add(order)

                }
                results.count = filterList.size
                results.values = filterList
            } else {
                // The count is the full list's size, so clearing the query shows every order.
                results.count = mList.size
                results.values = mList
            }
            return results
        }

        /**
         * The result values always hold a list of orders built above, so the cast matches what
         * performFiltering returns.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null)
                results.values?.let {
                    mList = it as MutableList<Order>
                    notifyDataSetChanged()
                }
        }

    }
}
