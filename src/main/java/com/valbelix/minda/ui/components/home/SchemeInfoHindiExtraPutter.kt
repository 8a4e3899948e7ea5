package com.valbelix.minda.ui.components.home

import android.content.Intent

/**
 * Puts the same key and value as SchemeInfoExtraPutter, read at invoke time.
 */
internal class SchemeInfoHindiExtraPutter(private val activity: HomeActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("newSchemeInfo", activity.newSchemeInfo)
    }

}
