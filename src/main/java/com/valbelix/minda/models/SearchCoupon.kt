/*
 * A coupon's code, status, name, territory, part number and points, all as nullable strings.
 */
package com.valbelix.minda.models

class SearchCoupon {
    var coupon: String? = null
    var status: String? = null
    var name: String? = null
    var territory: String? = null
    var partNumber: String? = null
    var points: String? = null
}
