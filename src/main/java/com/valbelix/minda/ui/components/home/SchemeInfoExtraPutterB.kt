package com.valbelix.minda.ui.components.home

import android.content.Intent

/**
 * Puts the same key and value as SchemeInfoExtraPutterA, read at invoke time.
 */
internal class SchemeInfoExtraPutterB(private val activity: HomeActivity) : (Intent) -> Unit {
    override fun invoke(launchActivity: Intent) {
        launchActivity.putExtra("newSchemeInfo", activity.newSchemeInfo)
    }

}
