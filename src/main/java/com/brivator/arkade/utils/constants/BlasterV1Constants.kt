package com.brivator.arkade.utils.constants

import android.os.ParcelUuid

import java.util.UUID

/**
 * GATT layout and commands of the V1 blaster: a Nordic UART service where the phone writes
 * commands to TX and receives replies as RX notifications.
 */
object BlasterV1Constants {

    /**
     * Standard Nordic UART service. TX and RX are named from the phone's side: TX is the
     * service's write characteristic (6E400002), RX its notify characteristic (6E400003).
     */
    @JvmField
    val UART_UUID: UUID = UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E")

    @JvmField
    val TX_UUID: UUID = UUID.fromString("6E400002-B5A3-F393-E0A9-E50E24DCCA9E")

    /**
     * Replies arrive here only after the ENABLE_NOTIFICATION descriptor of this characteristic is
     * written.
     */
    @JvmField
    val RX_UUID: UUID = UUID.fromString("6E400003-B5A3-F393-E0A9-E50E24DCCA9E")

    /**
     * Client Characteristic Configuration descriptor, written 01 00 to turn RX notifications on.
     */
    @JvmField
    val ENABLE_NOTIFICATION_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

    /**
     * Commands are framed like the replies: 'B' (0x42), a zero byte, then the command type at
     * index 2. The types match the reply types the controller reads (1 = info, 4 = calibration);
     * the firmware's own request bytes are not in this source, so these are app-defined and the
     * Bluetooth stand-in answers them.
     */
    @JvmField
    val COMMAND_GET_INFO = byteArrayOf(0x42, 0x00, 0x01)

    /**
     * These commands are single shared arrays exposed as fields, so writing into one changes the
     * command for every caller.
     */
    @JvmField
    val COMMAND_CALIBRATION = byteArrayOf(0x42, 0x00, 0x04)

    /**
     * Restarts the blaster into its DFU bootloader, which then advertises as a DFU device.
     */
    @JvmField
    val COMMAND_UPDATE_FIRMWARE = byteArrayOf(0x42, 0x00, 0x05)

    /**
     * A V1 blaster advertises the UART service.
     */
    fun isV1(uuidList: List<ParcelUuid>): Boolean {
        // ParcelUuid compares by UUID value, so a new instance matches the scanned entries.
        return uuidList.contains(ParcelUuid(UART_UUID))
    }
}
