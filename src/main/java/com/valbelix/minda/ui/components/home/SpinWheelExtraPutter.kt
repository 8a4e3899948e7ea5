package com.valbelix.minda.ui.components.home

import android.content.Intent

import com.valbelix.minda.ui.components.spinWheel.SpinWheel

import java.io.Serializable

internal class SpinWheelExtraPutter(private val spinWheel: SpinWheel) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        // The cast selects the Serializable putExtra overload and throws ClassCastException if it
        // fails.
        intent.putExtra("spinWheel", spinWheel as Serializable)
    }

}
