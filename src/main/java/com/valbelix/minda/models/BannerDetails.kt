/*
 * bannerImageURL starts as an empty string and is never null; the other two fields start null.
 */
package com.valbelix.minda.models

class BannerDetails {
    var bannerImageURL: String = ""
    var bannerFileURL: String? = null
    var activity: String? = null
}
