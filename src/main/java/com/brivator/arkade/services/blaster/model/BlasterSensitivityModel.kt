/*
 * Holds fourteen integer settings for gyroscope, angle threshold and joystick behaviour, and moves
 * them between a received byte array, an outgoing byte array and an Android Parcel.
 * createFromByteArray reads the settings from offsets 2 through 15. The byteArray property writes
 * the same fields in the same order starting at offset 0, so the two byte layouts differ by that
 * two-byte offset. The Parcel writer and CREATOR depend on the same positional field order. Fields
 * are mutable, so a parsed model can be edited before it is encoded again.
 */
package com.brivator.arkade.services.blaster.model

import android.os.Parcel
import android.os.Parcelable

data class BlasterSensitivityModel(
    var imuGyroscopeSensitivityGain: Int,
    var imuAngleMotionThreshold: Int,
    var joystickThreshold: Int,
    var joystickSensitivityGain: Int,
    var imuReportType: Int,
    var joystickFunction: Int,
    var joystickUpPrimaryAction: Int,
    var joystickDownPrimaryAction: Int,
    var joystickLeftPrimaryAction: Int,
    var joystickRightPrimaryAction: Int,
    var joystickUpSecondaryAction: Int,
    var joystickDownSecondaryAction: Int,
    var joystickLeftSecondaryAction: Int,
    var joystickRightSecondaryAction: Int,
) : Parcelable {
    companion object {

        // Settings start at offset 2; bytes missing from a short array read as 0
        fun createFromByteArray(byteArray: ByteArray): BlasterSensitivityModel {
            // Bytes are signed, so toInt() keeps the sign: a raw 0xFF becomes -1 and 0x80 becomes
            // -128, not 255 or 128. An empty array yields all zeros.
            return BlasterSensitivityModel(
                imuGyroscopeSensitivityGain = byteArray.getOrElse(2) { 0 }.toInt(),
                imuAngleMotionThreshold = byteArray.getOrElse(3) { 0 }.toInt(),
                joystickThreshold = byteArray.getOrElse(4) { 0 }.toInt(),
                joystickSensitivityGain = byteArray.getOrElse(5) { 0 }.toInt(),
                imuReportType = byteArray.getOrElse(6) { 0 }.toInt(),
                joystickFunction = byteArray.getOrElse(7) { 0 }.toInt(),
                joystickUpPrimaryAction = byteArray.getOrElse(8) { 0 }.toInt(),
                joystickDownPrimaryAction = byteArray.getOrElse(9) { 0 }.toInt(),
                joystickLeftPrimaryAction = byteArray.getOrElse(10) { 0 }.toInt(),
                joystickRightPrimaryAction = byteArray.getOrElse(11) { 0 }.toInt(),
                joystickUpSecondaryAction = byteArray.getOrElse(12) { 0 }.toInt(),
                joystickDownSecondaryAction = byteArray.getOrElse(13) { 0 }.toInt(),
                joystickLeftSecondaryAction = byteArray.getOrElse(14) { 0 }.toInt(),
                joystickRightSecondaryAction = byteArray.getOrElse(15) { 0 }.toInt(),
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BlasterSensitivityModel> =
            object : Parcelable.Creator<BlasterSensitivityModel> {
                // Ints are read by position into the constructor, so this order must match
                // writeToParcel exactly; swapping two reads would silently swap those settings.
                override fun createFromParcel(parcel: Parcel): BlasterSensitivityModel {
                    return BlasterSensitivityModel(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                    )
                }

                // Parcelable.Creator requires this to build typed arrays; every entry starts as
                // null.
                override fun newArray(size: Int): Array<BlasterSensitivityModel?> {
                    return arrayOfNulls(size)
                }
            }


        const val DEFAULT_GYROSCOPE_SENSITIVITY = 50
    }

    /**
     * Recomputed on each access. toByte() keeps only the low 8 bits, so 300 becomes 44 and 200
     * becomes -56. The result has 14 bytes, one per field in constructor order, with no two
     * leading bytes.
     */
    val byteArray: ByteArray get() {
        return byteArrayOf(
            imuGyroscopeSensitivityGain.toByte(),
            imuAngleMotionThreshold.toByte(),
            joystickThreshold.toByte(),
            joystickSensitivityGain.toByte(),
            imuReportType.toByte(),
            joystickFunction.toByte(),
            joystickUpPrimaryAction.toByte(),
            joystickDownPrimaryAction.toByte(),
            joystickLeftPrimaryAction.toByte(),
            joystickRightPrimaryAction.toByte(),
            joystickUpSecondaryAction.toByte(),
            joystickDownSecondaryAction.toByte(),
            joystickLeftSecondaryAction.toByte(),
            joystickRightSecondaryAction.toByte(),
        )
    }

    /**
     * Returns 0 because the parcel carries only plain ints and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each setting is written as a 4-byte int, not a byte, so values outside the byte range come
     * back from the parcel unchanged; flags is not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(imuGyroscopeSensitivityGain)
            writeInt(imuAngleMotionThreshold)
            writeInt(joystickThreshold)
            writeInt(joystickSensitivityGain)
            writeInt(imuReportType)
            writeInt(joystickFunction)
            writeInt(joystickUpPrimaryAction)
            writeInt(joystickDownPrimaryAction)
            writeInt(joystickLeftPrimaryAction)
            writeInt(joystickRightPrimaryAction)
            writeInt(joystickUpSecondaryAction)
            writeInt(joystickDownSecondaryAction)
            writeInt(joystickLeftSecondaryAction)
            writeInt(joystickRightSecondaryAction)
        }
    }

}
