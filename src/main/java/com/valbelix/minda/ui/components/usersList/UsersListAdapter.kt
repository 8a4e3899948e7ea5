/*
 * Shows a list of users in a RecyclerView and narrows it by a typed query. The adapter draws rows
 * from mList, while the filter reads tempUserList as the full source, writes its result back into
 * mList and redraws. Each row binds one User, picking its text, status and profile images, and
 * routes taps to the constructor listener or to the optional callbacks set on the adapter. Callers
 * should fill tempUserList along with mList, as a query searches only tempUserList.
 */
package com.valbelix.minda.ui.components.usersList

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.models.User
import com.valbelix.minda.remote.ApiService
import com.valbelix.minda.utils.AppUtils

import kotlinx.android.synthetic.main.list_item_user.view.*

import java.util.ArrayList
import java.util.Locale

class UsersListAdapter(
    val listener: (User) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {

    /**
     * Optional tap handlers for the row buttons and the phone number; while one is null, its tap
     * does nothing.
     */
    var showTransactionList: ((User) -> Unit)? = null
    var showRedemptionList: ((User) -> Unit)? = null
    var showTagDsrList : ((User) -> Unit)? = null
    var callToMobile :((User) -> Unit)? = null

    /**
     * Rows now on screen; each filter result replaces this list.
     */
    var mList: List<User> = ArrayList<User>()
    /**
     * Full list that every query searches. An empty query shows it as is, so if it is left empty,
     * clearing the search empties the screen.
     */
    var tempUserList: List<User> = ArrayList<User>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_user, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
        val viewHolder = holder as ViewHolder
        viewHolder.bindItems(mList[position])
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position; for example, row 3 never gets row 5's holder.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // One filter for the adapter, so its queries run in turn and the last one typed is shown last.
    private val valueFilter = ValueFilter()

    override fun getFilter(): Filter {
        return valueFilter
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Listeners are set again on every bind, so each tap passes the user bound last.
         */
        fun bindItems(user: User) {
            with(itemView) {
                // A null or empty name shows NA; otherwise only the first letter is raised.
                if (user.companyName.isNullOrEmpty())
                    tvCompanyName.text = "Company Name : NA"
                else
                    tvCompanyName.text = "Company Name : ${user.companyName!!.capitalize()}"

                tvUserName.text = "Name : ${user.username?.capitalize()}"
                tvAddress.text = AppUtils.concatAddress(user.address1, user.address2)
                tvPhoneNumber.text = user.mobileNo1
                // The text is lowercased and then capitalized, so "NEW DELHI" shows as "New
                // delhi"; a null value shows NA.
                AppUtils.checkNullAndSetText(tvDistrict, user.districtName?.toLowerCase(Locale.ENGLISH)?.capitalize(), "NA")
                AppUtils.checkNullAndSetText(tvState, user.stateName?.toLowerCase(Locale.ENGLISH)?.capitalize(), "NA")
                AppUtils.checkNullAndSetText(tvTerritoryName, user.aoName, "NA")

                // Only "A" and "AP", in any case, set an image. Any other value, or null, sets
                // none, so the view keeps the drawable it already had.
                if(user.statusFlag?.toUpperCase(Locale.ENGLISH) == "A"){
                    ivStatusImage.setImageDrawable(itemView.context.getDrawable(R.drawable.approved_logo))
                }
                else if(user.statusFlag?.toUpperCase(Locale.ENGLISH) == "AP"){
                    ivStatusImage.setImageDrawable(itemView.context.getDrawable(R.drawable.pending_logo))
                }

                // Null and false both show the inactive image.
                if (user.activeFlag == null) {
                    ivActiveFlag.setImageDrawable(itemView.context.getDrawable(R.drawable.inactive))
                } else if (user.activeFlag == true) {
                    ivActiveFlag.setImageDrawable(itemView.context.getDrawable(R.drawable.active))
                } else if (user.activeFlag == false) {
                    ivActiveFlag.setImageDrawable(itemView.context.getDrawable(R.drawable.inactive))
                }

                // Each user type loads its photo from its own base URL, with a placeholder until
                // it arrives; other types load nothing.
                when (user.userType) {
                    "DIS" -> Glide.with(this@ViewHolder.itemView)
                            .load(ApiService.retailerProfileURL + user.photo)
                            .placeholder(R.drawable.people)
                            .into(ivProfileImage)
                    "IWS" -> Glide.with(this@ViewHolder.itemView)
                            .load(ApiService.iwsProfileURL + user.photo)
                            .placeholder(R.drawable.people)
                            .into(ivProfileImage)
                    "RET" -> Glide.with(this@ViewHolder.itemView)
                            .load(ApiService.mechanicProfileURL + user.photo)
                            .placeholder(R.drawable.people)
                            .into(ivProfileImage)
                }

                setOnClickListener {
                    listener(user)
                }

                tvPhoneNumber.setOnClickListener {
                    callToMobile?.invoke(user)
                }


                btnTransaction.setOnClickListener {
                    showTransactionList?.invoke(user)
                }

                btnRedemption.setOnClickListener {
                    showRedemptionList?.invoke(user)
                }

                btnTagDsr.setOnClickListener {
                    showTagDsrList?.invoke(user)
                }
            }
        }
    }

    inner class ValueFilter : Filter() {
        /**
         * Android runs this off the main thread and hands its result to publishResults on the main
         * thread.
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            // Each query narrows the whole list rather than the previous result, and an empty
            // query returns it as is.
            val mList = tempUserList
            val results = FilterResults()
            if (constraint.isNotEmpty()) {
                val filteredUsers: ArrayList<User> = ArrayList()

                // match by user name or mobile number, ignoring case
                for (user in mList) {

                    when {
                        // Matching is a case-insensitive substring test, e.g. "98" matches
                        // "9876543210". A null username or mobileNo1 does not match.
                        user.username?.toLowerCase(Locale.ENGLISH)?.contains(constraint.toString().toLowerCase(Locale.ENGLISH)) == true ||
                                user.mobileNo1?.toLowerCase(Locale.ENGLISH)?.contains(constraint.toString().toLowerCase(Locale.ENGLISH)) == true ->{
                            filteredUsers.add(user)
                        }

                    }

                }

                results.count = filteredUsers.size
                results.values = filteredUsers
            } else {
                results.count = mList.size
                results.values = mList
            }
            return results
        }
        /**
         * Null values leave the shown list unchanged; otherwise the result replaces mList and the
         * whole list redraws.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            if (results?.values != null) {
                mList = results.values as List<User>
                notifyDataSetChanged()
            }

        }

    }
}
