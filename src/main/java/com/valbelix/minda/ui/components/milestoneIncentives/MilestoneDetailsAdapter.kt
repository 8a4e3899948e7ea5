/*
 * Fills a list of milestone scheme rows, each showing a participating product group and a
 * milestone target. Row 0 is styled as a header, row 1 gets the primary color behind its two text
 * cells, and all rows get an alternating background. The activity replaces mList and then calls
 * notifyDataSetChanged. Each time a holder is created, onCreateViewHolder reads the stored user's
 * type, and bindItems uses that type to decide whether to set the scheme validity text.
 */
package com.valbelix.minda.ui.components.milestoneIncentives

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.User
import com.valbelix.minda_server_kotlin.model.MileStoneSchemeDetails
import io.paperdb.Paper
import kotlinx.android.synthetic.main.item_milestone_incentive.view.*

class MilestoneDetailsAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // The activity replaces this list as a whole and then notifies the adapter; the adapter never
    // changes it.
    var mList = mutableListOf<MileStoneSchemeDetails>()
    var userType = ""


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_milestone_incentive, parent, false)
        // Read from Paper under "key_user" each time a holder is created; a null user type throws
        // through the !!.
        userType = Paper.book().read<User>("key_user").userType!!
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MilestoneDetailsAdapter.ViewHolder).bindItems(mList[position], position)
    }

    // Ids are simply positions, so an id says nothing about which item is in the row.
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Every position gets its own view type, so a holder is only reused for the same position. The
    // header styling applied to row 0 therefore never carries into other rows.
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @SuppressLint("ResourceAsColor")
        fun bindItems(mileStoneSchemeDetails: MileStoneSchemeDetails, position: Int) {

            with(itemView) {

                // Only "RET" and "IWS" users get this string; other types keep whatever text the
                // layout defines.
                if (userType == "RET" || userType == "IWS") {
                    findViewById<TextView>(R.id.tvSchemeValidity)?.let {
                        it.text =
                            context.getString(R.string.scheme_validity_1st_sept_2022_to_30th_nov_2022)
                    }
                }

                tvproductGroup.text = mileStoneSchemeDetails.participatingProductGroup
                tvmilestoneTarget.text = mileStoneSchemeDetails.milestoneTarget

                // Row 0 acts as the header: it gets larger text, a hidden divider, a hidden
                // llHeader and primary backgrounds.
                if (position == 0) {
                    divider.setVisible(false)
                    // getDimension already returns pixels, so the unit must be COMPLEX_UNIT_PX;
                    // passing SP would scale the size a second time.
                    tvproductGroup.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.sp_16,

                            ))

                    tvmilestoneTarget.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, resources.getDimension(
                            R.dimen.sp_16,

                            ))
                    tvproductGroup.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                    tvmilestoneTarget.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                    llHeader.setVisible(false)
                    llHeader.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                }
                // Row 1 only changes the background of its two text cells; its text size and
                // divider keep the layout defaults.
                if (position == 1) {
                    tvproductGroup.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                    tvmilestoneTarget.setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        )
                    )
                }

                // Rows 0, 1, 3 and 5 use the divider color, while rows 2, 4 and 6 use coupon_page.
                // In effect, the first row and every odd row match, and even rows from 2 onward
                // alternate with them.
                if (position == 0 || position % 2 != 0) {
                    llParentMilestone.setBackgroundColor(ContextCompat.getColor(context,R.color.divider))
                }
                else {
                    llParentMilestone.setBackgroundColor(ContextCompat.getColor(context,R.color.coupon_page))
                }
            }
        }

    }
}
