/*
 * Invoice details with every field as a string, the amount included, plus distributor, company,
 * user and location fields. Being Serializable, the whole object can be put into an Intent or
 * Bundle.
 */
package com.valbelix.minda.models

import java.io.Serializable

class InvoiceDetails : Serializable {
    var strInvoiceNo: String? = null
    var dtInvoiceDate: String? = null
    /**
     * Unlike Invoice, the amount here is text, so any sum or comparison needs parsing first.
     */
    var numinvoiceAmount: String? = null
    var strInvoicePhoto: String? = null
    var strDistributorName: String? = null
    var strCompanyName: String? = null
    var strUserName: String? = null
    var strUserId: String? = null
    var address: String? = null
    var strDistrictName: String? = null
    var strStateNAme: String? = null
    var territory: String? = null
}
