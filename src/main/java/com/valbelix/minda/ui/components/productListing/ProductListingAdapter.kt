/*
 * Shows a list of products in a RecyclerView and narrows it by text search or by segment. Each row
 * gets six text fields from its product and a thumbnail loaded with Glide, and a tap on the row
 * passes that product to the listener. mList is the list on screen, and tempList is the base list
 * that every search and segment pick starts from. Because of that, tempList must be filled before
 * any filtering. The filter builds its matches on a worker thread, stores them in
 * CacheUtils.filteredProductDetails, and hands them to publishResults, which swaps mList and
 * redraws.
 */
package com.valbelix.minda.ui.components.productListing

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
import com.valbelix.minda.utils.CacheUtils

import java.util.Locale

/**
 * The listener is called with the product of the row the user tapped.
 */
class ProductListingAdapter(val listener: (ProductDetails) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * The list on screen. getItemCount and onBindViewHolder index into it, and it is replaced by
     * each filter result or segment pick.
     */
    var mList = mutableListOf<ProductDetails>()
    /**
     * The base list for filtering. If it is empty, every search or segment pick yields an empty
     * list.
     */
    var tempList = mutableListOf<ProductDetails>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_products_revised, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The position indexes mList, so mList must not change between getItemCount and binding. Text
     * goes on first, then the image request.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position])
        var imageUrl = mList[position].proImg

        println("Adapter image is -----> $imageUrl")

        // Glide is tied to the row view, so the request follows that view. The bitmap is sized to
        // 100 by 100, and no_image shows while it loads.
        Glide.with(holder.itemView)
            .load(imageUrl)
            .override(100,100)
            .placeholder(R.drawable.no_image)
            .into(holder.itemView.findViewById<ImageView>(R.id.ivProduct1))
    }

    /**
     * Declared inner so that bindItems can reach the adapter's listener.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(product: ProductDetails) {
            itemView.apply {
                findViewById<TextView>(R.id.tvItem).text = product.item
                findViewById<TextView>(R.id.tvProductDescription).text = product.productDescription
                findViewById<TextView>(R.id.tvSubGroup).text = product.subGroup
                findViewById<TextView>(R.id.tvSegment).text = product.segment
                findViewById<TextView>(R.id.tvApplication).text = product.application
                findViewById<TextView>(R.id.tvMRP).text = product.mrp

                // The click lambda captures the product bound here, so rebinding the row to a new
                // position replaces it.
                setOnClickListener { listener(product) }
            }
        }
    }

    // One filter for the adapter, so its queries run in turn and the last one typed is shown last.
    private val valueFilter = ValueFilter()

    override fun getFilter(): Filter {
        return valueFilter
    }

    /**
     * Filter calls performFiltering on a worker thread and then publishResults on the main thread
     * with what it returned.
     */
    inner class ValueFilter : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Every pass restarts from tempList, so an earlier query never narrows the next one.
            // This runs off the main thread, so it reads tempList into a local and leaves the
            // shown list to publishResults.
            val mList = tempList

            val results = FilterResults()
            // For query "LED", both sides are lowercased, so "led" matches "Led Lamp" in any of
            // the five fields. An empty query skips the loop and returns all of tempList.
            if (constraint.length > 0) {
                var localFilterList = mutableListOf<ProductDetails>()
                // The fields are read with !!, so each one must be non-null for the pass to
                // finish.
                for (item in mList) {
                    // Keep the product when any of its text fields contains the query
                    if (item.item!!.toLowerCase(Locale.ENGLISH).contains(
                            constraint.toString().toLowerCase(
                                Locale.ENGLISH
                            )
                        )
                                || item.productDescription!!.toLowerCase(Locale.ENGLISH).contains(
                            constraint.toString().toLowerCase(
                                Locale.ENGLISH
                            )
                        ) || item.subGroup!!.toLowerCase(Locale.ENGLISH).contains(
                            constraint.toString().toLowerCase(
                                Locale.ENGLISH
                            )
                        ) || item.segment!!.toLowerCase(Locale.ENGLISH).contains(
                            constraint.toString().toLowerCase(
                                Locale.ENGLISH
                            )
                        ) || item.application!!.toLowerCase(Locale.ENGLISH).contains(
                            constraint.toString().toLowerCase(
                                Locale.ENGLISH
                            )
                        )
                    ) {
                        localFilterList.add(item)
                    }
                }
                results.count = localFilterList.size
                results.values = localFilterList
                // Other code can read the current matches from CacheUtils.filteredProductDetails,
                // which holds the same list object as results.
                CacheUtils.filteredProductDetails = localFilterList
            } else {
                results.count = mList.size
                // Here values is tempList itself, so after publishing, mList and tempList are the
                // same list object.
                results.values = mList
                CacheUtils.filteredProductDetails = mList
            }

            println("results -----> " + results.values)

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results != null && results.values != null) {
                // The cast holds because performFiltering only ever stores a
                // MutableList<ProductDetails> in values.
                mList = results.values as MutableList<ProductDetails>
                notifyDataSetChanged()
            }
        }

    }

    /**
     * Filters on segment only and also starts from tempList. The segment's list then becomes
     * tempList, so searches and closing the search stay within the segment. An empty constraint
     * leaves mList as tempList without notifying the adapter.
     */
    fun setSegmentData(constraint: String) {
        // Resetting to tempList first means a segment pick ignores any search that is on screen.
        mList = tempList
        if (constraint.length > 0) {
            var localFilterList = mutableListOf<ProductDetails>()
            for (item in mList) {
                // With constraint "Auto", an item is kept if its segment contains "auto" in any
                // case.
                if ((item.segment!!.toLowerCase(Locale.ENGLISH).contains(constraint.toString().toLowerCase()))) {
                    localFilterList.add(item)
                }
            }
            mList = localFilterList
            tempList = localFilterList
            notifyDataSetChanged()
        }
    }

    /**
     * Ids equal positions, so an id identifies a row slot, not a product.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position reports its own view type. onCreateViewHolder ignores the type and inflates
     * the same layout for every row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
