/*
 * One invoice: distributor id and name, user id, number, date, photo, and the amount as a Double.
 */
package com.valbelix.minda.models

class Invoice {
    var distributorId: Long? = null
    var distributorName: String? = null
    var intUserId: Long? = null
    var invoiceNo: String? = null
    var invoiceDate: String? = null
    var invoiceAmount: Double? = null
    var invoicePhoto: String? = null
}
