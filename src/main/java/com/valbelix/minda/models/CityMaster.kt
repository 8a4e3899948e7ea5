/*
 * A city's numeric id and its name, both null until set.
 */
package com.valbelix.minda.models

class CityMaster {
    var id: Long? = null
    var cityName: String? = null
}
