/*
 * Holds a Bluetooth device together with its blaster version number.
 */
package com.brivator.arkade.data

import android.bluetooth.BluetoothDevice

data class BlasterSearch(val device: BluetoothDevice, val blasterVersion: Long)
