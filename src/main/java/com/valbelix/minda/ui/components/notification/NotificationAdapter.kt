/*
 * Displays notifications in a RecyclerView, styling unread ones with the unread colour and bold
 * text. The owner assigns mNotificationList and then notifies. onBindViewHolder binds each row
 * through ViewHolder.bindItems and adds a click handler. For an unread row, that handler calls the
 * listener given to the constructor and restyles the row as read on the spot.
 */
package com.valbelix.minda.ui.components.notification

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.models.Notification

class NotificationAdapter(val listener: (Notification) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by the owner, which must call notifyDataSetChanged afterwards; it starts
     * empty, so getItemCount is 0.
     */
    var mNotificationList: List<Notification> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.notification_single_view, parent, false)
        )

    override fun getItemCount(): Int {
        return mNotificationList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position gets its own view type, so a holder is only reused for the same row and
     * styling from one row never leaks into another. onCreateViewHolder ignores the type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val notification = mNotificationList[position]
        (holder as ViewHolder).bindItems(notification)
        holder.itemView.setOnClickListener {
            // Reads the position at click time, since the bound position may have shifted after
            // inserts or removals.
            val readNotification = mNotificationList[holder.adapterPosition]
            // read is a string, so only the exact text "false" counts as unread, and clicking any
            // other row does nothing.
            if (readNotification.read == "false") {
                listener(readNotification)
                //setting the background for the selected item
                val drawable = it.resources.getDrawable(R.drawable.round_rectangle)
                // SRC_ATOP tints the rounded drawable white while keeping its shape.
                drawable.setColorFilter(
                    it.resources.getColor(R.color.white),
                    PorterDuff.Mode.SRC_ATOP
                )
                holder.itemView.findViewById<LinearLayout>(R.id.llNotificationLayout)
                    .setBackground(drawable)
                holder.itemView.findViewById<TextView>(R.id.tvNotTitle).setTypeface(null,Typeface.NORMAL)
                holder.itemView.findViewById<TextView>(R.id.tvNotMsg).setTypeface(null,Typeface.NORMAL)
                holder.itemView.findViewById<TextView>(R.id.tvDate).setTypeface(null,Typeface.NORMAL)

            }
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(notification: Notification) {
            itemView.findViewById<TextView>(R.id.tvNotTitle).text = notification.title
            itemView.findViewById<TextView>(R.id.tvNotMsg).text = notification.message
            itemView.findViewById<TextView>(R.id.tvDate).text = notification.dateCreated
            //Loading the image to the respective view using Glide
            if (!notification.image!!.isEmpty()) {
                // Glide runs only when the image string is non-empty; otherwise the row keeps its
                // layout image.
                Glide.with(itemView).load(notification.image).into(itemView.findViewById<ImageView>(R.id
                    .notificationImage))
            }
            //Unread notifications are highlighted and shown in bold
            if (notification.read == "false") {
                // Only unread rows are restyled here, and read rows keep the layout's background
                // and normal text.
                itemView.findViewById<LinearLayout>(R.id.llNotificationLayout)
                    .setBackgroundColor(itemView.resources.getColor(R.color.unread))
                itemView.findViewById<TextView>(R.id.tvNotTitle).setTypeface(null,Typeface.BOLD)
                itemView.findViewById<TextView>(R.id.tvNotMsg).setTypeface(null,Typeface.BOLD)
                itemView.findViewById<TextView>(R.id.tvDate).setTypeface(null,Typeface.BOLD)

            }
        }
    }
}
