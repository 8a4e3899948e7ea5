/*
 * Sets the Intent's is_retailer_coupon extra to true and replaces any earlier value under that
 * key.
 */
package com.valbelix.minda.ui.components.home

import android.content.Intent

internal object NavigationItemCouponOn : Function1<Intent, Unit> {
    override fun invoke(it: Intent) {
        it.putExtra("is_retailer_coupon", true)
    }
}
