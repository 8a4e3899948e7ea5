/*
 * Filter values: a user and type, the logged-in user and type, tmId, and district name.
 */
package com.valbelix.minda.models

class FilterObject {
    var userId: Long? = null
    var userType: String? = null
    var loginUserId: Long? = null
    var loginUserType: String? = null
    var tmId: Long? = null
    var districtName: String? = null
}
