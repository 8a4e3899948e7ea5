/*
 * A display contest entry: ids, mobile number, two images, retailer name, error message and a
 * numeric status.
 */
package com.valbelix.minda.models

class DisplayContest {
    var id: Long? = null
    var mobileNo: String? = null
    var addedById: String? = null
    var image1: String? = null
    var image2: String? = null
    var retailerName: String? = null
    var errorMsg: String? = null
    var contestStatus: Int? = null
}
