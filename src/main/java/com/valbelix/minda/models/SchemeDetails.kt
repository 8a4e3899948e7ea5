/*
 * Two nullable text columns; toString prints both, showing null as "null".
 */
package com.valbelix.minda.models

class SchemeDetails {
    var col1: String? = null

    var col2: String? = null

    override fun toString(): String {
        return "SchemeDetails(col1=$col1, col2=$col2)"
    }
}
