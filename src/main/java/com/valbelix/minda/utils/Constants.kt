package com.valbelix.minda.utils

object Constants {
    /**
     * Added to a photo slot (1 to 9) to make the request code of a native camera shot, so those
     * results arrive in the 100..199 range and gallery picks stay below 100.
     */
    const val PHOTO_FROM_CAMERA = 100
}
