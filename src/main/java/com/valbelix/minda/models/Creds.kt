/*
 * Holds two nullable strings, alpha and beta, both starting null.
 */
package com.valbelix.minda.models

class Creds {
    var alpha: String? = null
    var beta: String? = null
}
