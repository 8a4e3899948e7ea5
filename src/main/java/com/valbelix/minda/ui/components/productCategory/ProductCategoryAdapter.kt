/*
 * Shows product categories in a RecyclerView, each row with its t_citg text and an image that
 * Glide loads behind a placeholder, and passes a tapped row's item to the listener. Two lists are
 * kept: tempList is the full set that searches start from, and mList is what the rows show. The
 * filter builds its matches off the main thread, then publishResults swaps mList and redraws every
 * row.
 */
package com.valbelix.minda.ui.components.productCategory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.models.ProductCategory
import java.util.ArrayList
import java.util.Locale

class ProductCategoryAdapter(
        val listener: (ProductCategory) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),Filterable {
    /**
     * Drives the row count and binding; assigning it directly redraws nothing until the caller
     * notifies the adapter.
     */
    var mList: List<ProductCategory> = ArrayList()
    /**
     * Read only by the filter, so if only mList is filled, every search, even an empty one, leaves
     * no rows shown.
     */
    var tempList: List<ProductCategory> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_product_category, parent, false)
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
        (holder as ViewHolder).bindItems(mList[position])
    }

    /**
     * The id is the position, so it follows the row's place in the current list, not the item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Giving each position its own view type means RecyclerView reuses a holder only for that same
     * position, so a list of 50 rows can inflate 50 row views.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }



    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        fun bindItems(productCategory: ProductCategory) {
            with(itemView) {
                findViewById<TextView>(R.id.tvProductNames).text = productCategory.t_citg
                val proimg = productCategory.proimg
                Glide.with(this@ViewHolder.itemView).load(proimg).placeholder(R.drawable.no_image).into(findViewById<ImageView>(R.id.ivProductImage))

                this.setOnClickListener {
                    listener(productCategory)

                }
            }
        }



    }
    inner class ValueFilter : Filter() {
        // Matches the constraint against the name or the description, ignoring case
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Runs on a worker thread, so it leaves the shown list to publishResults. Restarting
            // from tempList makes each search cover the whole list rather than the previous result.
            val mList = tempList
            val results = FilterResults()
            // An empty query hands back tempList itself as the result, not a copy.
            if (constraint.isNotEmpty()) {
                val filterList: ArrayList<ProductCategory> = ArrayList<ProductCategory>()
                for (i in 0 until mList.size) {
                    val data: ProductCategory = mList[i]
                    // Both sides are lowercased with Locale.ENGLISH so matching does not change
                    // with the device language, and the !! means a null name or description
                    // throws. For example, the query "Ab" becomes "ab" and matches the name
                    // "TABLE".
                    if (data.t_citg!!.lowercase(Locale.ENGLISH)
                                    .contains(constraint.toString().lowercase(Locale.ENGLISH))||
                            data.t_dsca!!.lowercase(Locale.ENGLISH)
                                    .contains(constraint.toString().lowercase(Locale.ENGLISH))

                            ) {
                        filterList.add(data)
                    }
                }
                results.count = filterList.size
                results.values = filterList
            } else {
                results.count = mList.size
                results.values = mList
            }
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Runs on the main thread; a null result leaves the shown list unchanged.
            results?.values?.let {
                mList = it as List<ProductCategory>
                notifyDataSetChanged()
            }
        }

    }
}
