/*
 * Adds no extras, so invoking it leaves the given Intent as it was.
 */
package com.valbelix.minda.ui.components.home

import android.content.Intent

internal object NavigationItemCashbackOffer : Function1<Intent, Unit> {
    override fun invoke(it: Intent) {}
}
