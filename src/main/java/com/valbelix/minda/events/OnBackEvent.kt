package com.valbelix.minda.events

/**
 * Lets RegistrationActivity hand the Back press to the registration step on screen. Each step
 * overrides only its own callback.
 */
interface OnBackEvent {
    fun onBackClickedInBankFragment() {}

    fun onBackClickedInWorkShopFragment() {}
}
