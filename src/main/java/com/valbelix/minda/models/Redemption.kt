/*
 * A redemption choice: redeem type, gift type, email, gift product, amount and user type.
 */
package com.valbelix.minda.models

class Redemption {
    var redeemType: String? = null
    var giftType: String? = null
    var email: String? = null
    var giftProduct: String? = null
    var amount: String? = null
    var userType: String? = null
}
