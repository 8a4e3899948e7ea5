/*
 * Renders a list of PerformanceTable rows, each showing its product group and coupon count,
 * striped in two alternating background colours. A header strip is turned on for the first row and
 * a milestone incentive total for the last row. Callers fill or replace mList directly, and the
 * adapter never calls a notify method itself, so the caller has to do that after changing the
 * list.
 */
package com.valbelix.minda.ui.components.milestoneIncentives

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda_server_kotlin.model.PerformanceTable
import java.math.BigDecimal

class PerformanceAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mList = mutableListOf<PerformanceTable>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_performance_details, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int = mList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position], position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder at the same
     * position; this keeps the header and total strips, which bindItems only ever turns on, from
     * appearing on other rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(details: PerformanceTable, position: Int) = with(itemView) {
            findViewById<TextView>(R.id.productGroup).text = details.productGroup
            findViewById<TextView>(R.id.couponCount).text = details.couponCount

            // Even positions get coupon_page behind the row and divider behind the total strip,
            // and odd positions get the reverse; for example, positions 0, 1 and 2 start with
            // coupon_page, divider and coupon_page.
            if (position % 2 == 0) {
                findViewById<LinearLayout>(R.id.llParent).setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.coupon_page
                    )
                )
                findViewById<LinearLayout>(R.id.llTotalPoints).setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.divider
                    )
                )

            } else {
                findViewById<LinearLayout>(R.id.llParent).setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.divider
                    )
                )
                findViewById<LinearLayout>(R.id.llTotalPoints).setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.coupon_page
                    )
                )
            }

            // In a one-row list position 0 is also the last position, so that row shows both the
            // header and the total.
            if (position == 0) {
                findViewById<LinearLayout>(R.id.llHeader).setVisible(true)
                findViewById<LinearLayout>(R.id.llHeader).setBackgroundColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.colorPrimary
                    )
                )
            }
            // Only the last row writes the total. It sums milestoneIncentive over the whole list,
            // for example "10", "25" and "5" give 40 and "12.5" and "5" give 17.5. A null value
            // or a value that is not a number counts as 0.
            if (position == mList.size - 1) {
                findViewById<LinearLayout>(R.id.llTotalPoints).setVisible(true)

                var totalPoints = BigDecimal.ZERO
                mList.forEach {
                    totalPoints += it.milestoneIncentive?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                }
                // Removes trailing zeros without using scientific notation: 40.00 shows as 40, and
                // a sum of 100, which stripTrailingZeros turns into 1E+2, still shows as 100.
                findViewById<TextView>(R.id.total_points).text = totalPoints.stripTrailingZeros().toPlainString()

            }
        }
    }

}
