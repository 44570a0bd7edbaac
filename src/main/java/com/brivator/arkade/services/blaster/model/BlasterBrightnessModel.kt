/*
 * Holds two brightness levels and converts them to and from bytes. byteArray packs logo and then
 * ledArray, while createFromByteArray reads them from offsets 2 and 3 of a received array. The
 * Parcel stores them as two ints in the same order the creator reads them.
 */
package com.brivator.arkade.services.blaster.model

import android.os.Parcel
import android.os.Parcelable

data class BlasterBrightnessModel(
    var logo: Int,
    var ledArray: Int) : Parcelable {

    val byteArray: ByteArray get() {
        // toByte keeps only the low 8 bits, so 300 becomes 44.
        return byteArrayOf(logo.toByte(),ledArray.toByte())
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(logo)
        parcel.writeInt(ledArray)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BlasterBrightnessModel> =
                object : Parcelable.Creator<BlasterBrightnessModel> {
                    override fun createFromParcel(parcel: Parcel): BlasterBrightnessModel {
                        return BlasterBrightnessModel(parcel.readInt(), parcel.readInt())
                    }

                    override fun newArray(size: Int): Array<BlasterBrightnessModel?> {
                        return arrayOfNulls(size)
                    }
                }

        /**
         * Needs at least four bytes. Bytes are signed, so 0xC8 reads back as -56, not 200.
         */
        fun createFromByteArray(value: ByteArray): BlasterBrightnessModel {
            var logo = value[2].toInt()
            var ledArray = value[3].toInt()
            return BlasterBrightnessModel(logo,
                ledArray
            )
        }

    }
}
