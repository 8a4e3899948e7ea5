package com.valbelix.minda.ui.components.vehicle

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
import com.valbelix.minda.models.ProductDetails
import java.util.ArrayList
import java.util.Locale

class VehicleListingAdapter(val listener:(ProductDetails)->Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>(),Filterable {
     /**
      * This is the list shown, which the filter replaces; tempList is the unfiltered source.
      */
     var mList:List<ProductDetails> = ArrayList()
    var tempList:List<ProductDetails> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_products_revised, parent, false)
        return ViewHolder(view)

    }

    override fun getItemCount() = mList.size

    // One filter for the adapter, so its queries run in turn and the last one typed is shown last.
    private val valueFilter = ValueFilter()

    override fun getFilter(): Filter {
        return valueFilter
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position])
        val proImg=mList[position].proImg

        Glide.with(holder.itemView)
            .load(proImg)
            .override(100,100)
            .placeholder(R.drawable.no_image)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivProduct1))

    }

    /**
     * The item id is the position, so ids shift whenever the list is filtered.
     */
    override fun getItemId(position: Int) = position.toLong()
    /**
     * Giving every position its own view type means a recycled holder only ever comes back for the
     * same position.
     */
    override fun getItemViewType(position: Int) = position

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        fun bindItems(details: ProductDetails) {
            itemView.findViewById<TextView>(R.id.tvItem).text = details.item
            itemView.findViewById<TextView>(R.id.tvProductDescription).text = details.productDescription
            itemView.findViewById<TextView>(R.id.tvSubGroup).text = details.subGroup
            itemView.findViewById<TextView>(R.id.tvSegment).text = details.segment
            itemView.findViewById<TextView>(R.id.tvApplication).text = details.application
            itemView.findViewById<TextView>(R.id.tvMRP).text = details.mrp

            itemView.setOnClickListener {
                listener(details)
            }
        }


    }

    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Each pass restarts from the full list, so a broader query after a narrow one works.
            // For example, "a" after "ab" brings back the rows that "ab" dropped. This runs off
            // the main thread, so the shown list changes only in publishResults.
            val mList = tempList
            val results = FilterResults()
            // An empty query returns the whole list.
            if (constraint.isNullOrEmpty()) {
                results.count = mList.size
                results.values = mList
            } else {
                // keep products where any field contains the query

                val filteredList = mutableListOf<ProductDetails>()
                for (p in mList) {
                    // fields are read lazily, so a later field is only read when the earlier ones don't match
                    val items = listOf<() -> String>(
                        { p.item!! },
                        { p.productDescription!! },
                        { p.subGroup!! },
                        { p.segment!! },
                        { p.application!! }

                    )

                    if (items.any {
                            // Both sides are lowercased with a fixed locale, so matching doesn't
                            // change with the device language. For example, "BRAKE" matches the
                            // query "brake".
                            it().lowercase(Locale.ENGLISH)
                                .contains(constraint.toString().lowercase(Locale.ENGLISH))
                        }) {
                        filteredList.add(p)
                    }
                }
                results.count = filteredList.size
                results.values = filteredList
            }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if(results != null && results.values != null){
                // performFiltering always stores a List<ProductDetails> in values, so this
                // unchecked cast holds.
                mList = results.values as List<ProductDetails>
                notifyDataSetChanged()
            }
        }

    }

}
