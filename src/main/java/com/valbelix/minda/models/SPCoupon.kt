/*
 * Pairs an optional error message with an optional User; both start null.
 */
package com.valbelix.minda.models

class SPCoupon{
    var errorMsg : String?=null
    var user : User?=null
}
