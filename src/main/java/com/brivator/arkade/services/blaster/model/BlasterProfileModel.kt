/*
 * Converts a profile id to and from a versioned byte layout, and parcels it as a single int that
 * Creator reads back.
 */
package com.brivator.arkade.services.blaster.model

import android.os.Parcel
import android.os.Parcelable
import java.nio.ByteBuffer
import java.nio.ByteOrder

data class BlasterProfileModel(var id: Int) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeInt(id)
    }

    /**
     * Writes the version byte, then the length byte, then the id's four bytes in native order. For
     * example, id 5 on a little-endian platform gives [1, 4, 5, 0, 0, 0], while the unknown id
     * gives just [1, 0].
     */
    fun toByteArray(): ByteArray {
        if (id == UNKNOWN_PROFILE_ID) {
            return byteArrayOf(PROFILE_VERSION, 0)
        }
        val buffer = ByteBuffer.allocate(INT_LENGTH)
        buffer.order(ByteOrder.nativeOrder())
        buffer.putInt(id)

        return byteArrayOf(PROFILE_VERSION, PROFILE_LENGTH) + buffer.array()
    }

    class Creator : Parcelable.Creator<BlasterProfileModel> {
        override fun createFromParcel(parcel: Parcel): BlasterProfileModel {
            return BlasterProfileModel(parcel.readInt())
        }

        override fun newArray(size: Int): Array<BlasterProfileModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val PROFILE_VERSION: Byte = 1
        const val PROFILE_LENGTH: Byte = 4
        private const val INT_LENGTH = 4
        const val UNKNOWN_PROFILE_ID = -1
        const val DEFAULT_GYROSCOPE_SENSITIVITY_180 = 50
        const val DEFAULT_GYROSCOPE_SENSITIVITY_360 = 15

        @JvmField
        val CREATOR = Creator()
        fun createFromByteArray(value: ByteArray): BlasterProfileModel {
            // Reads the version at index 2 and the length at index 3, so the input carries two
            // bytes ahead of the layout toByteArray writes. A wrong version, or a wrong length
            // byte when one is present, yields the unknown id.
            if (value[2] != PROFILE_VERSION) {
                return BlasterProfileModel(UNKNOWN_PROFILE_ID)
            } else if (value.size > 3) {
                if (value[3] != PROFILE_LENGTH) {
                    return BlasterProfileModel(UNKNOWN_PROFILE_ID)
                }
            }
            // Indices 4 to 7 hold the id, decoded in the same native order it was written in.
            val buffer = ByteBuffer.wrap(value.copyOfRange(4, 8))
            buffer.order(ByteOrder.nativeOrder())
            val id = buffer.int
            return BlasterProfileModel(id)
        }
    }
}
