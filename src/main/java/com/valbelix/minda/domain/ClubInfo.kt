/*
 * Plain holder of four nullable strings, each null until set.
 */
package com.valbelix.minda.domain

class ClubInfo {
    var tier: String? = null
    var pointsReach: String? = null
    var spinWheel: String? = null
    var maintenanceCoupons: String? = null
}
