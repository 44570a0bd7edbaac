package com.brivator.arkade.utils.constants

import android.os.ParcelUuid

import java.util.UUID

/**
 * GATT layout and commands of the V2 blaster: one service with an RX/TX characteristic (commands
 * written, replies notified on the same characteristic), an IMU and a buttons/sticks notify
 * characteristic.
 */
object BlasterV2Constants {

    /**
     * App-defined 128-bit UUIDs: the firmware's own values are not in this source. The service
     * and its three characteristics share one base and differ in the first group (0001..0004);
     * the Bluetooth stand-in advertises and serves these same values.
     */
    @JvmField
    val SERVICE_UUID: UUID = UUID.fromString("14760001-7ee2-47d8-a419-6783c25af47e")

    /**
     * Both directions use this one characteristic: writes carry commands, and notifications carry
     * the replies.
     */
    @JvmField
    val RX_TX_UUID: UUID = UUID.fromString("14760002-7ee2-47d8-a419-6783c25af47e")

    @JvmField
    val IMU_UUID: UUID = UUID.fromString("14760003-7ee2-47d8-a419-6783c25af47e")

    @JvmField
    val BUTTONS_STICKS_UUID: UUID = UUID.fromString("14760004-7ee2-47d8-a419-6783c25af47e")

    /**
     * Client Characteristic Configuration descriptor, written 01 00 on each characteristic to
     * turn its notifications on.
     */
    @JvmField
    val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /**
     * A V2 blaster advertises SERVICE_UUID.
     */
    fun isV2(uuidList: List<ParcelUuid>): Boolean {
        // ParcelUuid compares by UUID value, so a new instance matches the scanned entries.
        return uuidList.contains(ParcelUuid(SERVICE_UUID))
    }

    /**
     * RX/TX commands the controller does not build inline. Byte 0 is the opcode; each call
     * returns a new array, so a queued write cannot be changed afterwards.
     */
    object RxTxCommands {

        /**
         * App-defined opcode 0x1A, next to 0x1B which polls the calibration state.
         */
        private const val CM_START_CALIBRATION: Byte = 0x1A

        /**
         * App-defined opcode 0x40: the blaster restarts into its DFU bootloader, which then
         * advertises as a DFU device.
         */
        private const val CM_RESET_TO_DFU: Byte = 0x40

        /**
         * The opcode alone, with no parameters, in a new one-byte array on every call.
         */
        fun startCalibration(): ByteArray = byteArrayOf(CM_START_CALIBRATION)

        fun startResetToDFU(): ByteArray = byteArrayOf(CM_RESET_TO_DFU)
    }
}
