/*
 * Lists tagged DSRs by name and mobile in a RecyclerView; the activity assigns mList and calls
 * notifyDataSetChanged, and each bind fills one row from the entry at its position.
 */
package com.valbelix.minda.ui.components.tagDsr

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.R
import com.valbelix.minda.models.CacheDsr
import com.valbelix.minda.models.User
import io.paperdb.Paper

class TagDsrDetailsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mList: List<CacheDsr> = mutableListOf()
    var userType = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v = LayoutInflater.from(parent.context).inflate(R.layout.activity_tagged_dsr_list_item, parent, false)

        // Read from storage on each holder creation; this needs a stored user with a non-null
        // userType, or it throws.
        userType = Paper.book().read<User>("key_user").userType!!

        return ViewHolder(v)

    }

    override fun getItemCount(): Int {

        return mList.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        (holder as ViewHolder).bindItems(mList[position], position)

    }

    override fun getItemId(position: Int): Long {

        return position.toLong()

    }

    override fun getItemViewType(position: Int): Int {

        // Each position is its own view type, so row views are not shared between positions: ten
        // rows need ten created holders.
        return position

    }

    inner class ViewHolder(itemView: android.view.View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(details : CacheDsr, position: Int) {

            itemView.findViewById<TextView>(R.id.tvNameTaggedDsr).text = details.name
            itemView.findViewById<TextView>(R.id.tvMobileTaggedDsr).text = details.mobile

        }
    }

}
