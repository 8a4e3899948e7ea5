/*
 * Holds a DSR's id, name and mobile number, all null initially.
 */
package com.valbelix.minda.models

class TagDsr {
    var dsrId: String?=null
    var dsrName: String?=null
    var dsrMobile: String?=null
    /**
     * Labels in this output spell dSR differently from the property names.
     */
    override fun toString(): String {
        return "TagDsr(dSRId=$dsrId, dSRName=$dsrName, dSRMobile=$dsrMobile)"
    }

}
