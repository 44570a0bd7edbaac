package com.brivator.arkade.utils

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

object LocationHelper {

    /**
     * A [LocationListener] passing each new location to [block]; provider and status changes are
     * ignored.
     */
    fun onLocationChanged(block: (Location?) -> Unit): LocationListener = object : LocationListener {
        // block accepts a nullable Location but is only ever called with a non-null one from here.
        override fun onLocationChanged(location: Location) {
            block(location)
        }

        // Abstract before API 29, so implemented here for older devices.
        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }

        override fun onProviderEnabled(provider: String) {
        }

        override fun onProviderDisabled(provider: String) {
        }
    }
}
