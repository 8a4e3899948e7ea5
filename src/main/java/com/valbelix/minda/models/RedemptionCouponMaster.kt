/*
 * A redemption coupon option's name and image path, both nullable strings.
 */
package com.valbelix.minda.models

class RedemptionCouponMaster {
    var name: String? = null
    var imagePath: String? = null
}
