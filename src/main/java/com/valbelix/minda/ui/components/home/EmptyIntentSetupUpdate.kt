/*
 * A singleton Intent callback whose invoke does nothing to the intent.
 */
package com.valbelix.minda.ui.components.home

import android.content.Intent

internal object EmptyIntentSetupUpdate : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}

}
