/*
 * Product category record with three nullable string columns, all null initially.
 */
package com.valbelix.minda.models

class ProductCategory {
    var t_citg:String? = null
    var t_dsca:String? =null
    var proimg:String? =null
}
