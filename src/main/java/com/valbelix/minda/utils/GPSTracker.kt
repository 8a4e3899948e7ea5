package com.valbelix.minda.utils

import android.Manifest
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import java.io.IOException
import java.util.Locale

/**
 * Takes the device's last known position, from GPS first and then the network, when location
 * permission is granted and a provider is on. Without one, canGetLocation() is false and both
 * coordinates are 0.
 */
class GPSTracker(context: Context) {

    private var location: Location? = null

    init {
        if (PermissionUtils.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
                if (location == null && locationManager.isProviderEnabled(provider)) {
                    location = locationManager.getLastKnownLocation(provider)
                }
            }
        }
    }

    val latitude: Double
        get() = location?.latitude ?: 0.0

    val longitude: Double
        get() = location?.longitude ?: 0.0

    fun canGetLocation(): Boolean = location != null

    /**
     * Looks up the address at the given point, or null when none is found or the lookup fails.
     */
    fun getAddress(context: Context, latitude: Double, longitude: Double): LocationAddress? {
        val addresses = try {
            Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1)
        } catch (e: IOException) {
            null
        }
        val address = addresses?.firstOrNull() ?: return null
        return LocationAddress(
            listOf(address.thoroughfare, address.subLocality, address.locality, address.adminArea, address.postalCode)
                .joinToString(", ")
        )
    }

    /**
     * joinAddress lists street, area, city, state and postal code, comma-separated. A part the
     * lookup lacks reads "null".
     */
    class LocationAddress(val joinAddress: String?)
}
