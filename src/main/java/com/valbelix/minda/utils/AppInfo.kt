/*
 * Pairs a default app version string with the device model from Build.MODEL.
 */
package com.valbelix.minda.utils

data class AppInfo(
        val version:String="54",
        val deviceModel:String= android.os.Build.MODEL)
