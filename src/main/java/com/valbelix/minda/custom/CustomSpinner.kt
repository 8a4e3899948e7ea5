/*
 * Binds a fixed array of model objects to a spinner and shows one field, chosen by a type key
 * given at construction. Both the closed view and each drop-down row start as the superclass's
 * TextView, and their text is then replaced by the field that matches the key. An unknown key
 * leaves the superclass text as it is. Elements must be of the type the key casts to, or a
 * ClassCastException is thrown when the row is drawn.
 */
package com.valbelix.minda.custom

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.valbelix.minda.models.Category
import com.valbelix.minda.models.CityMaster
import com.valbelix.minda.models.DistrictMaster
import com.valbelix.minda.models.IssueType
import com.valbelix.minda.models.Segments
import com.valbelix.minda.models.StateMaster
import com.valbelix.minda.models.User

/**
 * values is the same array handed to ArrayAdapter; count, items and ids are read from it directly,
 * and the position is used as the id.
 */
class CustomSpinner(context: Context, resource: Int, private val values: Array<Any>,private val type:String)
    : ArrayAdapter<Any>(context, resource, values) {

    public override fun getCount(): Int {
        return values.size
    }

    override fun getItem(position: Int): Any {
        return values[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // This is for the "passive" state of the spinner
    override fun getView(position: Int, convertView: View?,
                         parent: ViewGroup): View {

        // The cast assumes the resource layout's root is a TextView.
        val view = super.getView(position, convertView,
                parent) as TextView
        // Keys match exactly and are case sensitive. "users" and "UPLOAD_ORDER" both expect User
        // elements but show username and companyName respectively, and "vehicle_segment" expects
        // plain Strings.
        when(type){
            "districtName"->{
                view.text = (values[position] as DistrictMaster).districtName
            }
            "vehicle_segment"->{
                view.text = values[position] as String
            }
            "city"->{
                view.text = (values[position] as CityMaster).cityName
            }
            "category"->{
                view.text = (values[position] as Category).name
            }
            "state"->{
                view.text = (values[position] as StateMaster).stateName
            }
            "users"->{
               view.text = (values[position] as User).username
            }
            "issueType"->{
                view.text = (values[position] as IssueType).issueType
            }
            "UPLOAD_ORDER"->{
               view.text = (values[position] as User).companyName
            }
            "segment"->{
                view.text = (values[position] as Segments).segment
            }
        }

        return view
    }

    // And here is when the "chooser" is popped up
    override fun getDropDownView(position: Int, convertView: View?,
                                 parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView,
                parent) as TextView
        // Mirrors getView's mapping; a key added to only one of the two leaves the closed spinner
        // and the open list showing different text.
        when(type){
            "districtName"->{
                view.text = (values[position] as DistrictMaster).districtName
            }
            "vehicle_segment"->{
                view.text = values[position] as String
            }
            "city"->{
                view.text = (values[position] as CityMaster).cityName
            }
            "category"->{
                view.text = (values[position] as Category).name
            }
            "state"->{
                view.text = (values[position] as StateMaster).stateName
            }
            "users"->{
                view.text = (values[position] as User).username
            }
            "issueType"->{
                view.text = (values[position] as IssueType).issueType
            }
            "UPLOAD_ORDER"->{
               view.text = (values[position] as User).companyName
            }
            "segment"->{
                view.text = (values[position] as Segments).segment
            }
        }
        return view
    }
}
