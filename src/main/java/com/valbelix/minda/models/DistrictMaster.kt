/*
 * A district's numeric id and its name, both null until filled in.
 */
package com.valbelix.minda.models

class DistrictMaster {
    var id: Long? = null
    var districtName: String? = null
}
