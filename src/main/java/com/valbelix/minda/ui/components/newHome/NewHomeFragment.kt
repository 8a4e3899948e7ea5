package com.valbelix.minda.ui.components.newHome

import androidx.appcompat.widget.SearchView

/**
 * Private to this file; calls passing a lambda resolve here and do nothing.
 */
private fun SearchView.setOnQueryTextListener(any: () -> Unit) {}
