/*
 * Holds one wheel segment's color and points, both as nullable strings.
 */
package com.valbelix.minda.ui.components.spinWheel

class SpinWheelColor {
    var color: String? = null

    var points: String? = null
}
