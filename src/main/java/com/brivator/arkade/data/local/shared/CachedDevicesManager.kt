package com.brivator.arkade.data.local.shared

import android.bluetooth.BluetoothDevice
import com.brivator.arkade.data.local.CachedBlasterModel

/**
 * Remembers which blaster version each Bluetooth address belongs to, in SharedProvider's cached
 * blasters, so a known device can be connected without scanning its services again.
 */
class CachedDevicesManager(private val sharedProvider: SharedProvider) {

    /**
     * Returns null for a null or unknown address.
     */
    fun getCachedBlasterVersion(address: String?): Int? {
        if (address == null) return null
        // The address must match exactly; the same address in other letter case finds nothing.
        return sharedProvider.cachedBlasters.firstOrNull { it.address == address }?.version
    }

    /**
     * Replaces any entry for the same address, so each address keeps one version.
     */
    fun putBlasterToCache(device: BluetoothDevice, version: Int) {
        // A new set is built and assigned back, so the provider receives a fresh set on every
        // write.
        val cachedBlasters = sharedProvider.cachedBlasters
            .filterNot { it.address == device.address }
            .toHashSet()
        // A device without a name is stored with an empty name.
        cachedBlasters.add(CachedBlasterModel(device.name ?: "", device.address, version))
        sharedProvider.cachedBlasters = cachedBlasters
    }
}
