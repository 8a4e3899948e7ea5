/*
 * A base listener whose callbacks both return false, so SearchView keeps its default handling
 * until a subclass overrides them.
 */
package com.valbelix.minda.utils

import androidx.appcompat.widget.SearchView

open class SearchViewUtil: SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }
}
