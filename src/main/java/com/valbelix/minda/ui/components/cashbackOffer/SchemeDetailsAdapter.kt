package com.valbelix.minda.ui.components.cashbackOffer

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.R
import com.valbelix.minda.extensions.setVisible
import com.valbelix.minda.models.SchemeDetails
import com.valbelix.minda.models.User
import io.paperdb.Paper

/**
 * Rows of scheme details, two text columns each. Assigning mList does not refresh the list, so the
 * caller must notify the adapter.
 */
class SchemeDetailsAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mList: List<SchemeDetails> = arrayListOf()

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

        val view = LayoutInflater.from(parent.context).inflate(R.layout.scheme_details_adapter, parent, false)

        // A missing stored user or a null userType throws here.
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
        (holder as ViewHolder).bindItems(mList[position])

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
        // One view type per position keeps holders from moving between positions. The one-way
        // hiding and recolouring in bindItems rely on this.
        return position
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindItems(details: SchemeDetails) {
            itemView.findViewById<TextView>(R.id.col1ID).text = details.col1

            itemView.findViewById<TextView>(R.id.col2ID).text = details.col2

            // Only an empty, non-null col1 hides the three divider views; a null col1 leaves them
            // as they are. Nothing sets them visible again.
            if (details.col1!=null && details.col1!!.length == 0) {
                itemView.findViewById<View>(R.id.viewLeft).setVisible(false)
                itemView.findViewById<View>(R.id.viewRight).setVisible(false)
                itemView.findViewById<View>(R.id.viewStart).setVisible(false)
            }


            details.col1?.let {
                // A col1 containing "Slab", in any case and after trimming, paints both cells in
                // the primary colour with white text. These colours are never reset.
                if (it.trim().contains("Slab",true)) {
                    itemView.findViewById<TextView>(R.id.col1ID).setBackgroundColor(itemView.resources.getColor(R.color.colorPrimary))
                    itemView.findViewById<TextView>(R.id.col1ID).setTextColor(itemView.resources.getColor(R.color.white))
                    itemView.findViewById<TextView>(R.id.col2ID).setTextColor(itemView.resources.getColor(R.color.white))
                    itemView.findViewById<TextView>(R.id.col2ID).setBackgroundColor(itemView.resources.getColor(R.color.colorPrimary))
                }
            }
        }
    }


}
