package com.valbelix.minda.ui.components.participatingPacks

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.valbelix.minda.R
import com.valbelix.minda.models.PackProduct

import java.util.ArrayList
import java.util.Locale

class PackProductListingAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(),Filterable {

    /**
     * The list currently shown. Filtering replaces it with the matches, so the full data set must
     * also be kept in tempList.
     */
    var mList: List<PackProduct> = ArrayList()
    /**
     * The unfiltered source for every search. Callers must set it along with mList, or a search
     * runs over an empty list.
     */
    var tempList: List<PackProduct> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val listItem= inflater.inflate(R.layout.list_item_pack_product_detail, parent, false)
        return ViewHolder(listItem)
    }

    override fun getItemViewType(position: Int): Int {
        // Each position gets its own view type, so views are never reused between rows.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemCount():Int{
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ViewHolder).bindItems(mList[position])
    }

    // One filter for the adapter, so its queries run in turn and the last one typed is shown last.
    private val valueFilter = ValueFilter()

    override fun getFilter(): Filter {
        return valueFilter
    }

    // Define a ViewHolder class which binds the values to view elements
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        fun bindItems(details: PackProduct) {
                val tvName= itemView.findViewById(R.id.tvName) as TextView
                val tv2= itemView.findViewById(R.id.tv2) as TextView
                val tv3= itemView.findViewById(R.id.tv3) as TextView
                val tv4= itemView.findViewById(R.id.tv4) as TextView

                tvName.text=details.partNumber
                tv2.text=details.prodGroup
                tv3.text=details.description
                tv4.text=details.oemApplication
        }
    }


    /**
     * search filter for search part number, prod group, description or oem application
     * */

    inner class ValueFilter:Filter(){

        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Start from the full list so each search is not narrowed by the previous one. This
            // runs off the main thread, so the shown list changes only in publishResults.
            val mList = tempList
            val results = FilterResults()
            // Create a new mList of filtered results based on the search text
            if (constraint.isNotEmpty()) {

                val filteredProducts = ArrayList<PackProduct>()

                // Cycle through the full list and add every product that matches
                // the search text we've been given
                // A match on any of the four fields keeps the product, ignoring case. For example,
                // "AB" matches part number "xab-1".
                for (product in mList) {
                    // Fields are checked in order; a product is added once on the first match
                    if (    product.partNumber!!.lowercase(Locale.ENGLISH)
                                .contains(constraint.toString().lowercase(Locale.ENGLISH))
                        || product.prodGroup!!.lowercase(Locale.ENGLISH)
                                .contains(constraint.toString().lowercase(Locale.ENGLISH))
                        || product.description!!.lowercase(Locale.ENGLISH)
                                .contains(constraint.toString().lowercase(Locale.ENGLISH))
                        || product.oemApplication!!.lowercase(Locale.ENGLISH)
                                .contains(constraint.toString().lowercase(Locale.ENGLISH))
                        )
                        filteredProducts.add(product)

                }
                results.count = filteredProducts.size
                results.values = filteredProducts
            } else {
                // An empty search text shows the whole list again.
                results.count = mList.size
                results.values = mList
            }
            return results

        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null) {
               // If results or their values are null, the shown list stays unchanged.
               results.values?.let {
                   mList = it as List<PackProduct>
                   notifyDataSetChanged()
               }
            }
        }

    }

}
