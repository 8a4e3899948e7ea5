/*
 * One order with its distributor, user and retailer details, file name, status and date added, all
 * nullable. id is a Long, while orderId is text.
 */
package com.valbelix.minda.models

class Order {
    var id: Long? = null
    var orderId: String? = null
    var disId: Long? = null
    var disName: String? = null
    var userId: Long? = null
    var userName: String? = null
    var fileName: String? = null
    var retailerName: String? = null
    var retailerMobile: String? = null
    var retailerAddress: String? = null
    var status: String? = null
    var dtAddedOn: String? = null
}
