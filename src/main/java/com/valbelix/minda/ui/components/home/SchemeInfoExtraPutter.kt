/*
 * Intent callback that adds the activity's newSchemeInfo as the extra "newSchemeInfo", reading it
 * on each call.
 */
package com.valbelix.minda.ui.components.home

import android.content.Intent

internal class SchemeInfoExtraPutter(private val activity: HomeActivity) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        intent.putExtra("newSchemeInfo", activity.newSchemeInfo)
    }

}
