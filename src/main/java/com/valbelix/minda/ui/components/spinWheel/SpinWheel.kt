/*
 * Serializable result of a spin: an error message, a flag, an error code and the reward text, all
 * nullable strings.
 */
package com.valbelix.minda.ui.components.spinWheel

import java.io.Serializable

class SpinWheel : Serializable {
    val errorMessage: String? = null

    val flag: String? = null

    val errorCode: String? = null

    var reward: String? = null
}
