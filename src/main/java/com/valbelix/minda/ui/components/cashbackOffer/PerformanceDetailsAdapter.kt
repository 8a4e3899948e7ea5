package com.valbelix.minda.ui.components.cashbackOffer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.R
import com.valbelix.minda.models.CashbackPerformanceList
import com.valbelix.minda.models.User
import io.paperdb.Paper

/**
 * Rows of cashback performance, two text columns each. Assigning mList does not refresh the list,
 * so the caller must notify the adapter.
 */
class PerformanceDetailsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mList: List<CashbackPerformanceList> = arrayListOf()

    var userType = ""

    /**
     * Inflates the row layout, reads the stored user type and returns a ViewHolder for the row.
     *
     * @param parent ViewGroup container for the item
     * @param viewType type of view to be inflated
     *
     * @return viewHolder to provide the view for the row item
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.performance_details_adapter, parent, false)

        // Reads the stored user each time a holder is created. A missing user or a null userType
        // throws here. userType is always set before any row binds.
        val user = Paper.book().read<User>("key_user")
        userType = user.userType!!

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * Binds the item at the given position to the ViewHolder.
     *
     * @param holder
     * @param position
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bindItems(mList[position], position)

    }

    /**
     * Returns the position as the item ID.
     *
     * @param position Adapter position to query
     * @return the item ID
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is never reused for another position and
        // onCreateViewHolder runs once per row.
        return position
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(details: CashbackPerformanceList, position: Int) {

            //based on userType respective text will be bound to the milestone textviews
            if ((userType == "RET" || userType == "IWS")) {

                itemView.findViewById<TextView>(R.id.tvMilestoneIncentive)?.run {
                    text = itemView.context.getString(R.string.milestone_incentive_new)
                }

                itemView.findViewById<TextView>(R.id.tvMilestoneTarget)?.run {
                    text = itemView.context.getString(R.string.milestone_target_new)
                }

            }
            itemView.findViewById<TextView>(R.id.col1ID).text = details.data

            itemView.findViewById<TextView>(R.id.col2ID).text = details.points

        }
    }


}
