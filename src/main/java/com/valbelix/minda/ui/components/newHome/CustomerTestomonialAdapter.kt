/*
 * Shows customer testimonials in a RecyclerView. Each row gets a Glide-loaded profile picture, the
 * name, address and description text, and a star picture chosen from the rating string. Rows come
 * from the public mList, which callers replace as a whole before calling notifyDataSetChanged; the
 * adapter itself never edits it. Each bind looks its views up again instead of caching them in the
 * holder.
 */
package com.valbelix.minda.ui.components.newHome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.models.CustomerTestimonialData
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.utils.CacheUtils
import com.valbelix.minda.utils.CircularImageView


class CustomerTestomonialAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until a caller assigns data and notifies the
     * adapter.
     */
    var mList: MutableList<CustomerTestimonialData> = ArrayList()
    var userType: String = ""
    // Creates a new view for a recycler view item
    // and passing the layout file
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        // Each holder creation reads the logged-in user's type.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.customer_testimonials_list_layout, parent, false)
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
            details: CustomerTestimonialData,
            position: Int,
        ) {
            // These lookups repeat on every bind because the holder keeps no view references.
            var ivCustomerPic = itemView.findViewById<CircularImageView>(R.id.ivProfileImg)
            var tvName = itemView.findViewById<TextView>(R.id.tvName)
            var tvRole = itemView.findViewById<TextView>(R.id.tvAddr)
            var tvDesc = itemView.findViewById<TextView>(R.id.tvDesc)
            var ivCustomerRating = itemView.findViewById<ImageView>(R.id.ivCustomerRating)

            // The URL is plain string concatenation, so a null image appends the text "null" to
            // ApiService.downLoadURL.
            Glide.with(itemView.context)
                .load(ApiService.downLoadURL + details?.image)
                .into(ivCustomerPic)
            tvName.text = details?.name
            tvRole.text = details?.address
            tvDesc.text = details?.desc
            // The rating is compared as text, and only exactly "0" through "5" pick an image. Any
            // other value, such as "4.5" or null, sets nothing, so a recycled row keeps the image
            // from its earlier item.
            if (details?.rating == "0") {
                ivCustomerRating.setImageResource(R.drawable.zero_rating)
            } else if (details?.rating == "1") {
                ivCustomerRating.setImageResource(R.drawable.one_rating)
            }else if(details?.rating=="2"){
                ivCustomerRating.setImageResource(R.drawable.two_rating)
            }else if(details?.rating=="3"){
                ivCustomerRating.setImageResource(R.drawable.three_rating)
            }else if(details?.rating=="4"){
                ivCustomerRating.setImageResource(R.drawable.four_rating)
            }else if(details?.rating=="5"){
                ivCustomerRating.setImageResource(R.drawable.five_rating )
            }
        }
    }

    // Binds each item in the ArrayList to a view
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as ViewHolder).bindItems(mList[position], position)
    }

    override fun getItemId(position: Int): Long {
        // The id is just the position, so ids move with the rows whenever the list changes order.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position becomes its own view type, so holders are never reused across positions.
        // For example, 10 testimonials produce 10 view types. onCreateViewHolder ignores viewType
        // and inflates the same layout for each.
        return position
    }
}
