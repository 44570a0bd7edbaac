/*
 * Operations a blaster controller offers: connecting to a Bluetooth device, calibration, info
 * request, unpairing and firmware update.
 */
package com.brivator.arkade.services.blaster.controllers

import android.bluetooth.BluetoothDevice

import org.koin.core.KoinComponent

interface BlasterController: KoinComponent {

    fun connect(device: BluetoothDevice)
    fun calibrate()
    fun getBlasterInfo()
    fun unPair(removeBond: Boolean = false)
    fun updateFirmware()

}
