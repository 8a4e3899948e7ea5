package com.valbelix.minda.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtils(private val activity: Activity) {

    /**
     * Asks in one prompt for each runtime permission the app's screens rely on and that is not
     * granted yet. Nothing is asked when all are granted.
     */
    fun requestForAllMandatoryPermissions() {
        val missing = MANDATORY_PERMISSIONS.filterNot { isPermissionGranted(activity, it) }
        if (missing.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toTypedArray(), MANDATORY_PERMISSIONS_REQUEST)
        }
    }

    companion object {
        private const val MANDATORY_PERMISSIONS_REQUEST = 10
        private val MANDATORY_PERMISSIONS = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE
        )

        fun isPermissionGranted(context: Context, permission: String): Boolean {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }
    }
}
