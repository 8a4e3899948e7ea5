/*
 * One redemption order: id, points, payment mode, date, status and isConfirm, all kept as strings.
 */
package com.valbelix.minda.models

class RedemptionOrder {
    var orderId: String? = null
    var points: String? = null
    var paymentMode: String? = null
    var orderedDate: String? = null
    var status: String? = null
    var isConfirm: String? = null
}
