/*
 * Serializable pair of strings: whether a banner shows, kept as text, and a target.
 */
package com.valbelix.minda.models

import java.io.Serializable

class NewSchemeInfo : Serializable {
    var isBannerShow: String? = null
    var target: String? = null
}
