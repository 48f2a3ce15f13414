/*
 * Adapts the platform LocationListener to a single Kotlin lambda. Each location update goes to the
 * most recently set callback and is dropped while none is set. Status and provider events are
 * ignored.
 */
package com.lannevel.porostwo.utils

import android.location.Location
import android.location.LocationListener
import android.os.Bundle

class LocationUpdateListener : LocationListener {
    private var callback: ((Location) -> Unit)? = null

    /**
     * Replaces any earlier callback, so only one receiver is active at a time.
     */
    fun setCallback(listener: (Location) -> Unit) {
        callback = listener
    }

    override fun onLocationChanged(location: Location) {
        callback?.invoke(location)
    }

    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }
}
