/*
 * Describes a discovered blaster by name, address and firmware version, with one subclass per
 * hardware generation. The getters switch on the subtype to give one shared view: V1 holds a
 * single version number, exposed as major, and V2 holds major, minor and patch. Builder picks the
 * subtype from a version number, and isDfu checks the device name.
 */
package com.brivator.arkade.services.blaster.model

import android.bluetooth.BluetoothDevice

sealed class BlasterModel(
    var name: String,
    var address: String) {

    class BlasterV1(name: String, address: String, var fmVersion: Int? = null) : BlasterModel(name, address)

    class BlasterV2(
            name: String,
            address: String,
            var fmVersionMajor: Int? = null,
            var fmVersionMinor: Int? = null,
            var fmVersionPatch: Int? = null) : BlasterModel(name, address)

    /**
     * For V1, a null fmVersion gives the text "null".
     */
    val formatFirmwareVersion: String
        get() = when (this) {
            is BlasterV1 -> this.fmVersion.toString()
            is BlasterV2 -> formatFirmwareVersion(
                this.fmVersionMajor,
                this.fmVersionMinor,
                this.fmVersionPatch
            )
        }

    /**
     * Minor is added only when present, and patch only when minor is present. So (1, 2, null)
     * gives "1.2", (1, null, 3) gives "1" and (null, 2, 3) gives ".2.3".
     */
    private fun formatFirmwareVersion(major: Int?, minor: Int?, path: Int?): String {
        return StringBuilder().apply {
            major?.let { append(it) }
            minor?.let {
                append(".")
                append(it)
                path?.let {
                    append(".")
                    append(it)
                }
            }
        }.toString()
    }

    val blasterVersion: Int
        get() = when (this) {
            is BlasterV1 -> 1
            is BlasterV2 -> 2
        }

    val majorVersion: Int?
        get() = when (this) {
            is BlasterV1 -> this.fmVersion
            is BlasterV2 -> this.fmVersionMajor
        }

    val minorVersion: Int?
        get() = when (this) {
            is BlasterV1 -> null
            is BlasterV2 -> this.fmVersionMinor
        }

    val patchVersion: Int?
        get() = when (this) {
            is BlasterV1 -> null
            is BlasterV2 -> this.fmVersionPatch
        }

    override fun toString(): String {
        return name + " " + address + " " + blasterVersion
    }

    companion object {
        /**
         * Any version other than 1 or 2 throws, and the firmware fields of the new model start as
         * null.
         */
        fun Builder(name: String, address: String, version: Int): BlasterModel {
            return when (version) {
                1 -> BlasterV1(name, address)
                2 -> BlasterV2(name, address)
                else -> throw Exception("UNSUPPORTED BLASTER VERSION")
            }
        }

        fun isDfu(device: BluetoothDevice): Boolean {
            // A device with no name is never treated as DFU.
            return if(device.name?.contains("DB_DFU") == true || device.name?.contains("DfuBlaster") == true) {
                true
            } else {
                false
            }
        }
    }

}
