/*
 * Lists segments as rows of one of two kinds. Radio-button rows are used when isCustomerSegment is
 * set or the cached user type is RET, ASC or IWS. Otherwise the rows have checkboxes. Selection is
 * kept only in each Segments.isChecked of the list, which getItems hands back so the caller can
 * read the choices. A radio tap checks one item, clears every other, and rebinds all rows. A
 * checkbox tap flips that one row's box and its item together.
 */
package com.valbelix.minda.ui.components.fragments.userWorkShop

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.R
import com.valbelix.minda.models.Segments
import com.valbelix.minda.utils.CacheUtils

class SegmentAdapter(activity: Activity, segmentList: List<Segments>, isCustomerSegment: Boolean, isVehicleSegment: Boolean) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var isCustomerSegment: Boolean = isCustomerSegment
    private var isVehicleSegment: Boolean = isVehicleSegment
    private var mActivity: Activity = activity
    private var mList: List<Segments> = segmentList
    private var mSelectedCount = -1

    fun getItems(): List<Segments> {
        return mList
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each row its own view type. A recycled holder is therefore only
     * rebound to the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mList[position]

        // The holder class, fixed in onCreateViewHolder, decides whether the row behaves as single
        // or multiple choice.
        if (holder is SingleChoiceViewHolder) {
            if (data.isChecked) {
                holder.itemView.findViewById<RadioButton>(R.id.radio_button).isChecked = true
            } else {
                holder.itemView.findViewById<RadioButton>(R.id.radio_button).isChecked = false
                data.isChecked = false
            }

            holder.bindItems(data)
        } else {

            // The box is only set when the item is checked. The per-position view types mean a
            // holder never shows another row's state.
            if (data.isChecked) {
                holder.itemView.findViewById<CheckBox>(R.id.cbName).isChecked = true
            }

            // The tap reads the box's current state and passes its inverse. For example, a checked
            // box leads to handleSegmentSelection with false, which clears both the box and the
            // item.
            holder.itemView.findViewById<LinearLayout>(R.id.ll_selection_item).run {
                setOnClickListener {
                    if (holder.itemView.findViewById<CheckBox>(R.id.cbName).isChecked) {
                        handleSegmentSelection(
                            holder.itemView.findViewById(R.id.cbName),
                            data,
                            false
                        )
                    } else {
                        handleSegmentSelection(
                            holder.itemView.findViewById(R.id.cbName),
                            data,
                            true
                        )
                    }
                }
            }

            (holder as ViewHolder).bindItems(data)
        }
    }

    /**
     * Changes only this row's view and its item, without notifying the adapter, so no other row is
     * rebound.
     */
    private fun handleSegmentSelection(
        checkBox: CheckBox,
        segment: Segments,
        isChecked: Boolean
    ) {
        checkBox.isChecked = isChecked
        segment.isChecked = isChecked
    }

    /**
     * The viewType argument is ignored. The row kind depends only on isCustomerSegment and the
     * cached user type at the moment each holder is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val userType = CacheUtils.userType

        return if (isCustomerSegment || userType == "RET" || userType == "ASC" || userType == "IWS") {
            val view = mActivity.layoutInflater.inflate(
                R.layout.select_brand_item_radio_button, parent,
                false
            )
            SingleChoiceViewHolder(view)
        } else {
            val view =
                mActivity.layoutInflater.inflate(R.layout.list_item_select_brands, parent, false)

            ViewHolder(view)

        }
    }

    inner class SingleChoiceViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        fun bindItems(item: Segments) {
            itemView.run {
                findViewById<TextView>(R.id.tvName).text = item.segment
                // The listener is set anew on every bind. At click time it reads layoutPosition,
                // not the position bound earlier.
                itemView.findViewById<LinearLayout>(R.id.ll_selection_item).setOnClickListener {
                    // For example, a tap on index 2 of four items leaves only index 2 checked.
                    // notifyDataSetChanged then rebinds every row, so each radio button matches
                    // its item.
                    mList[layoutPosition].isChecked = true
                    resetOtherRadioButtons(layoutPosition)
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Clears every item except the one at the given index. The given item keeps whatever state
         * it had.
         */
        private fun resetOtherRadioButtons(adapterPosition: Int) {
            mList.forEachIndexed { index, segments ->
                if (index != adapterPosition) {
                    segments.isChecked = false
                }
            }
        }

    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(item: Segments) {
            itemView.run {
                findViewById<TextView>(R.id.tvName).text = item.segment
            }
        }
    }
}
