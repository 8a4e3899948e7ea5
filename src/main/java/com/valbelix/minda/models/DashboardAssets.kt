/*
 * One dashboard entry. Every field, intType and strRating included, is a nullable string.
 */
package com.valbelix.minda.models

class DashboardAssets {
    var intType: String? = null
    var strImg: String? = null
    var strName: String? = null
    var strAmount: String? = null
    var strDesc: String? = null
    var strAdd: String? = null
    var strRating: String? = null
}
