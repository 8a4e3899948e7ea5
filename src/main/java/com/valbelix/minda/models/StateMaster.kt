/*
 * A state's numeric id and its name, both null until set.
 */
package com.valbelix.minda.models

class StateMaster {
    var id: Long? = null
    var stateName: String? = null
}
