/*
 * Writes the user type given at construction into the Intent's UserType extra, replacing any
 * earlier value.
 */
package com.valbelix.minda.ui.components.home

import android.content.Intent

internal class UserTypeExtra(private val userType: String) : Function1<Intent, Unit> {
    override fun invoke(it: Intent) {
        it.putExtra("UserType", userType)
    }
}
