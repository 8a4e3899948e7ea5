/*
 * Supplies one shared Intent callback that leaves the intent unchanged.
 */
package com.valbelix.minda.ui.components.home

import android.content.Intent

internal object EmptyIntentSetupBanner : (Intent) -> Unit {
    override fun invoke(intent: Intent) {}

}
