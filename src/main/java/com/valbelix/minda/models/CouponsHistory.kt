/*
 * Points summary with tier, this and last year's figures, earned, balance, redeemed and in-process
 * points, all as nullable strings.
 */
package com.valbelix.minda.models

class CouponsHistory {
    var tier: String? = null
    var thisYear: String? = null
    var lastYear: String? = null
    var totalPointsEarned: String? = null
    var balancePoints: String? = null
    var pointsRedeemed: String? = null
    var pointsInProcess: String? = null
}
