/*
 * Intent callback that puts the SpinWheel captured at construction into every intent it receives,
 * under the key "spinWheel".
 */
package com.valbelix.minda.ui.components.home

import android.content.Intent

import com.valbelix.minda.ui.components.spinWheel.SpinWheel

internal class SpinWheelExtraPutter(private val spinWheel: SpinWheel) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("spinWheel", spinWheel)
    }

}
