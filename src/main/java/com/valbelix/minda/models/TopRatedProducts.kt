/*
 * One product's image, name and amount, each a nullable string.
 */
package com.valbelix.minda.models

class TopRatedProducts {
    var productImage: String? = null
    var productName: String? = null
    var productAmount: String? = null
}
