/*
 * Binds each club entry to one row of the list. The first entry is drawn as a header with a blue
 * layered background and white text. Later entries show black text, and their tier cell is tinted
 * by tier name. The activity replaces clubInfoList and then notifies the adapter.
 * onCreateViewHolder inflates a row, and onBindViewHolder hands the entry and its position to the
 * holder, which picks the styling by position.
 */
package com.valbelix.minda.ui.components.redemptionMode

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valbelix.minda.R
import com.valbelix.minda.domain.ClubInfo

import kotlinx.android.synthetic.main.item_upi_redemption_mode.view.*

class RedemptionModeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The activity replaces this list as a whole, and changes show only after a notify call.
    var clubInfoList: List<ClubInfo> = ArrayList()

    override fun getItemCount(): Int = clubInfoList.size

    override fun getItemId(position: Int): Long = position.toLong()

    // Each position is its own view type, so a holder is only recycled for the same position and
    // styling set for one row never carries over to another. With five entries, five view types
    // exist.
    override fun getItemViewType(position: Int): Int = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_upi_redemption_mode, parent, false))

    // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(clubInfoList[position], position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Fills the four text cells from the entry. The position, not the content, decides between
         * header and body styling.
         */
        fun bindItems(clubInfo: ClubInfo, position: Int) {
            // Row 0 is the header. It shows the list's first entry but styles the whole
            // clubInfoLayout rather than just the tier cell.
            if (position == 0) {
                itemView.tier.text = clubInfo.tier
                itemView.pointsReach.text = clubInfo.pointsReach
                itemView.spinWheel.text = clubInfo.spinWheel
                itemView.maintenanceCoupons.text = clubInfo.maintenanceCoupons
                val colorDrawable = ColorDrawable(ContextCompat.getColor(itemView.context, R.color.blue))
                val backgroundDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.box_background)
                val layers = arrayOf(colorDrawable, backgroundDrawable)
                // LayerDrawable draws the array in order, so the blue fill sits underneath and
                // box_background is drawn over it.
                val layerDrawable = LayerDrawable(layers)
                itemView.clubInfoLayout.background = layerDrawable

                itemView.tier.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.pointsReach.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.spinWheel.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
                itemView.maintenanceCoupons.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))

            } else {
                // The text binding is the same as the header's, and then only the tier cell's
                // background changes.
                itemView.tier.text = clubInfo.tier
                itemView.pointsReach.text = clubInfo.pointsReach
                itemView.spinWheel.text = clubInfo.spinWheel
                itemView.maintenanceCoupons.text = clubInfo.maintenanceCoupons

                // The tier cell's colour depends on the tier name
                if (clubInfo.tier?.contains("Bronze") == true) {
                    val colorDrawable = ColorDrawable(ContextCompat.getColor(itemView.context, R.color.side_bar))
                    val backgroundDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.box_background)
                    val layers = arrayOf(colorDrawable, backgroundDrawable)
                    val layerDrawable = LayerDrawable(layers)
                    itemView.tier.background = layerDrawable
                } else if (clubInfo.tier?.contains("Silver") == true) {
                    val colorDrawable = ColorDrawable(ContextCompat.getColor(itemView.context, R.color.colorSecondary))
                    val backgroundDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.box_background)
                    val layers = arrayOf(colorDrawable, backgroundDrawable)
                    val layerDrawable = LayerDrawable(layers)
                    itemView.tier.background = layerDrawable
                } else if (clubInfo.tier?.contains("Gold") == true) {
                    val colorDrawable = ColorDrawable(ContextCompat.getColor(itemView.context, R.color.yellow_background))
                    val backgroundDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.box_background)
                    val layers = arrayOf(colorDrawable, backgroundDrawable)
                    val layerDrawable = LayerDrawable(layers)
                    itemView.tier.background = layerDrawable
                } else if (clubInfo.tier?.contains("Platinum") == true) {
                    val colorDrawable = ColorDrawable(ContextCompat.getColor(itemView.context, R.color.border))
                    val backgroundDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.box_background)
                    val layers = arrayOf(colorDrawable, backgroundDrawable)
                    val layerDrawable = LayerDrawable(layers)
                    itemView.tier.background = layerDrawable
                } else if (clubInfo.tier?.contains("Diamond") == true) {
                    val colorDrawable = ColorDrawable(ContextCompat.getColor(itemView.context, R.color.pink_color))
                    val backgroundDrawable = ContextCompat.getDrawable(itemView.context, R.drawable.box_background)
                    val layers = arrayOf(colorDrawable, backgroundDrawable)
                    val layerDrawable = LayerDrawable(layers)
                    itemView.tier.background = layerDrawable
                }
                // Text colours are set for all four cells on every non-header bind, whether or not
                // a tier branch matched.
                itemView.tier.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                itemView.pointsReach.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                itemView.spinWheel.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
                itemView.maintenanceCoupons.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }
        }
    }

}
