/*
 * The constructor sets code and message, but both stay nullable and reassignable. balancePoints
 * starts null.
 */
package com.valbelix.minda.models

class Status(_code: Int, _message: String) {
    var code: Int? = _code
    var message: String? = _message
    var entityUid: String = ""
    var balancePoints: String? = null
}
