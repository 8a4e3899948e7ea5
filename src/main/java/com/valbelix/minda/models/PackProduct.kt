/*
 * A product row: part number, group, description and OEM application, all nullable strings.
 */
package com.valbelix.minda.models

class PackProduct {
    var partNumber: String? = null
    var prodGroup: String? = null
    var description: String? = null
    var oemApplication: String? = null
}
