/*
 * Mutable record around one coupon: its code, SMS text, mobile number, user type and ids, all null
 * by default.
 */
package com.valbelix.minda.models

class CouponData {
    var coupon: String? = null
    var from: String? = null
    var smsText: String? = null
    var userMobileNumber: String? = null
    var userType: String? = null
    var retailerCoupon: Boolean? = null
    var apmID: Long? = null
    var userId: Long? = null
}
