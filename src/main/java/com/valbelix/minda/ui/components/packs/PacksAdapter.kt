/*
 * Binds a list of PackCategory items to grid cells that show each name and image, and passes a
 * tapped cell's category to the listener given in the constructor. The owner assigns mList and
 * calls notifyDataSetChanged itself; the adapter never changes the list.
 */
package com.valbelix.minda.ui.components.packs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.models.PackCategory
import kotlinx.android.synthetic.main.list_item_packs.view.*

class PacksAdapter(val listener: (PackCategory) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    // The owner replaces this list wholesale; getItemCount and onBindViewHolder read it directly.
    var mList: List<PackCategory> = arrayListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(R.layout.list_item_packs, parent, false)
        return ViewHolder(
            itemView
        )
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position])
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Each position gets its own view type, so RecyclerView only reuses a holder for the same
    // position.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Glide shows no_image while strProductImage loads. The click listener is set again on
         * every bind, so it always reports the category currently bound.
         */
        fun bindItems(packCategory: PackCategory) {
            itemView.tvPackNames.text = packCategory.name
            Glide.with(itemView)
                .load(packCategory.strProductImage)
                .placeholder(R.drawable.no_image)
                .into(itemView.ivPackImage)

            itemView.setOnClickListener {
                listener(packCategory)
            }
        }
    }
}
