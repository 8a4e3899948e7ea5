/*
 * Carries the current and new passwords as nullable strings to ChangePasswordDomain.
 */
package com.valbelix.minda.models

class ChangePassword {
    var currentPassword: String? = null
    var newPassword: String? = null
}
