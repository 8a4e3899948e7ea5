/*
 * A category's id, name and product image, all nullable until set.
 */
package com.valbelix.minda.models

class PackCategory {
    var id: Long? = null
    var name: String? = null
    var strProductImage: String? = null
}
