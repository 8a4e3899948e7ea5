/*
 * Does nothing when invoked, so the Intent it receives keeps its extras unchanged.
 */
package com.valbelix.minda.ui.components.home

import android.content.Intent

internal object NavigationItemViewOrder : Function1<Intent, Unit> {
    override fun invoke(it: Intent) {}
}
