package com.valbelix.minda.utils

import android.widget.AdapterView

/**
 * Base for spinner listeners that only care about a selection. Losing the selection does nothing.
 */
abstract class SpinnerUtils : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
