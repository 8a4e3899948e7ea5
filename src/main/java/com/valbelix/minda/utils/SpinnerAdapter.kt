/*
 * Supplies the rows for a spinner over a list of RedemptionCouponMaster entries. The closed view
 * and the drop-down rows both go through one shared helper. That helper inflates a fresh row, puts
 * the entry's name in it, and for every entry except the first loads an image through Glide from
 * ApiService.dropDownImageURL joined with the entry's imagePath.
 */
package com.valbelix.minda.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.valbelix.minda.R
import com.valbelix.minda.models.RedemptionCouponMaster
import com.valbelix.minda.remote.ApiService

class SpinnerAdapter(private val ctx: Context, private val contentArray: ArrayList<RedemptionCouponMaster>) :
    ArrayAdapter<RedemptionCouponMaster>(
        ctx,
        R.layout.spinner_value_layout, R.id.spinnerTextView, contentArray
    ) {

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent);
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, parent);
    }

    /**
     * convertView is ignored, so every call inflates a new row instead of reusing a recycled one.
     */
    private fun getCustomView(position: Int, parent: ViewGroup): View {

        val inflaterService: LayoutInflater =
            ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is false because the spinner adds the returned row to the parent itself.
        val row: View = inflaterService.inflate(R.layout.spinner_value_layout, parent, false)

        val textView: TextView = row.findViewById(R.id.spinnerTextView);
        textView.text = contentArray[position].name

        val imagesView: ImageView = row.findViewById(R.id.spinnerImages);
        // the first entry is shown without an image
        if (position != 0) {
            // ic_add is shown until Glide finishes loading the remote image.
            Glide.with(ctx)
                .load(ApiService.dropDownImageURL+ contentArray[position].imagePath)
                .placeholder(R.drawable.ic_add)
                .into(imagesView)
        }

        return row
    }
}
