/*
 * Holds a single nullable image string, null until set.
 */
package com.valbelix.minda.models

class BannerModel {
    var bannerImg: String? = null
}
