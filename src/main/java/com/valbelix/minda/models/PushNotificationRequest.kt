/*
 * Wraps a single token string, which stays null until a caller sets it.
 */
package com.valbelix.minda.models

class PushNotificationRequest {
    var token: String? = null
}
