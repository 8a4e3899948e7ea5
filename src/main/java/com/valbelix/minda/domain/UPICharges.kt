/*
 * Holds one nullable title, null until set.
 */
package com.valbelix.minda.domain

class UPICharges {
    var title: String? = null
}
