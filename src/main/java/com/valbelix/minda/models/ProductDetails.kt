/*
 * Product attributes as nullable strings, MRP and image included. Being Serializable, a whole
 * product can be put into an Intent extra.
 */
package com.valbelix.minda.models

import java.io.Serializable

class ProductDetails : Serializable {
    var item: String? = null
    var productDescription: String? = null
    var group: String? = null
    var subGroup: String? = null
    var partGroup: String? = null
    var segment: String? = null
    var application: String? = null
    var oem: String? = null
    var mrp: String? = null
    var proImg: String? = null
}
