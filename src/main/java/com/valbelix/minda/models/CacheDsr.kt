/*
 * Holds a name and a mobile number, both nullable strings that start null.
 */
package com.valbelix.minda.models

class CacheDsr {
    var name: String? = null
    var mobile: String? = null
}
