/*
 * Holds a product group's coupon count and milestone incentive as nullable strings.
 */
package com.valbelix.minda_server_kotlin.model

class PerformanceTable {
    var productGroup: String? = null
    var couponCount: String? = null
    var milestoneIncentive: String? = null
}
