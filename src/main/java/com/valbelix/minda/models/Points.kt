/*
 * Serializable point totals held as strings; two default to "0", three start null.
 */
package com.valbelix.minda.models

class Points : java.io.Serializable {
    var points : String?=null
    var redeemed : String?=null
    var balance : String?=null
    var balanceOct :String="0"
    var differentialBonus :String="0"

}
