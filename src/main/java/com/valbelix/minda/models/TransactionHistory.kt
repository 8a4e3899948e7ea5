/*
 * One history entry: id, coupon code, user, mobile, APM name, points and date, all nullable.
 */
package com.valbelix.minda.models

class TransactionHistory {
    var id: Long? = null
    var couponCode: String? = null
    var userName: String? = null
    var mobileNo1: String? = null
    var apmName: String? = null
    var points: String? = null
    var addedOn: String? = null
    /**
     * Prints every field in declaration order, with unset values shown as "null".
     */
    override fun toString(): String {
        return "TransactionHistory(id=$id, couponCode=$couponCode, userName=$userName, mobileNo1=$mobileNo1, apmName=$apmName, points=$points, addedOn=$addedOn)"
    }

}
