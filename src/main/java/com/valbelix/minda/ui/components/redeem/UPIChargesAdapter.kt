/*
 * Lists UPI charges using the platform's one-line item layout and reports the tapped charge to the
 * caller's callback.
 */
package com.valbelix.minda.ui.components.redeem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valbelix.minda.domain.UPICharges

/**
 * One row per UPI charge, showing its title; a tap hands that charge to onClick.
 */
class UPIChargesAdapter(private val context: Context, private val onClick: (UPICharges) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not redraw the rows by itself; the caller must notify the adapter
     * after replacing it.
     */
    var mList: List<UPICharges> = ArrayList()

    override fun getItemCount(): Int = mList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val charges = mList[position]
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = charges.title
        // The listener is set again on every bind, so a recycled row reports the charge it now
        // shows, not the one it first held.
        holder.itemView.setOnClickListener { onClick(charges) }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
