/*
 * Lists top-rated products in a RecyclerView. Each row shows a Glide-loaded product image, the
 * product name and its price prefixed with "MRP". Tapping a row's image passes the full image URL
 * to the listener given at construction. Rows come from the public mList, which callers replace
 * before notifying the adapter.
 */
package com.valbelix.minda.ui.components.newHome

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.models.TopRatedProducts
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.utils.CacheUtils


class NewHomeAdapter(val listner: (String) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty; callers assign a new list and then call notifyDataSetChanged.
     */
    var mList: MutableList<TopRatedProducts> = ArrayList()
    var userType: String = ""
    // Creates a new view for a recycler view item
    // and passing the layout file
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.top_rated_products_list_layout, parent, false)
        //Fetch User Details
        userType = CacheUtils.loginUser.userType
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views for adding it to image and text
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(
            details: TopRatedProducts,
        ) {
            var ivTopRatedProducts = itemView.findViewById<ImageView>(R.id.ivTopRatedProducts)
            var tvProductNames = itemView.findViewById<TextView>(R.id.tvProductNames)
            var tvProductPrices = itemView.findViewById<TextView>(R.id.tvProductPrices)

            // The image URL is downLoadURL plus productImage, and a null name appends the text
            // "null".
            Glide.with(itemView.context)
                .load(ApiService.downLoadURL + details?.productImage)
                .into(ivTopRatedProducts)
            tvProductNames.text = details?.productName
            // productAmount "250" shows "MRP 250"; a null amount shows "MRP null".
            tvProductPrices.text = "MRP " + details?.productAmount

            ivTopRatedProducts.setOnClickListener {
                // The listener receives the same URL that Glide loaded for this row.
                listner(ApiService.downLoadURL + details?.productImage)
            }
        }
    }

    // Binds each item in the ArrayList to a view
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as ViewHolder).bindItems(mList[position])
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so no holder is shared between positions.
        return position
    }
}
