/*
 * Holds an error code, an error message and coupon points as text, all initially null.
 */
package com.valbelix.minda.models

class CouponResponse {
    var errorCode: Int? = null
    var errorMsg: String? = null
    var couponPoints: String? = null
}
