/*
 * A segment name with a checked flag that starts false.
 */
package com.valbelix.minda.models

class Segments {
    var segment: String? = null
    var isChecked: Boolean =false
}
