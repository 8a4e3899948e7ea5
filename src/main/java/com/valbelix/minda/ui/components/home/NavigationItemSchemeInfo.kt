/*
 * Puts the activity's newSchemeInfo into the Intent as a Serializable extra named newSchemeInfo,
 * reading it each time it is invoked rather than once at construction.
 */
package com.valbelix.minda.ui.components.home

import android.content.Intent
import com.valbelix.minda.models.NewSchemeInfo
import java.io.Serializable

internal class NavigationItemSchemeInfo(private val activity: HomeActivity) : Function1<Intent, Unit> {
    override fun invoke(it: Intent) {
        it.putExtra("newSchemeInfo", activity.newSchemeInfo as Serializable)
    }
}
