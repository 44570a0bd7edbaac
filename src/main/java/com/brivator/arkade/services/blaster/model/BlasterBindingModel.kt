/*
 * Wraps a raw binding byte array so it can pass through a Parcel, where it is written and read
 * back as one length-prefixed byte array. disableBindingModel builds a model from a fixed default
 * array.
 */
package com.brivator.arkade.services.blaster.model

import android.os.Parcel
import android.os.Parcelable

class BlasterBindingModel(val byteArray: ByteArray) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByteArray(byteArray)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        private val DEFAULT_MAPPING_BYTE_ARRAY =
                byteArrayOf(0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte(), 0b0000.toByte())

        /**
         * Each read creates a new model, but every one of them shares the same
         * DEFAULT_MAPPING_BYTE_ARRAY instance, so changing one model's byteArray changes the
         * default for all.
         */
        val disableBindingModel: BlasterBindingModel
            get() = BlasterBindingModel(DEFAULT_MAPPING_BYTE_ARRAY)

        @JvmField
        val CREATOR: Parcelable.Creator<BlasterBindingModel> =
                object : Parcelable.Creator<BlasterBindingModel> {
                    override fun createFromParcel(parcel: Parcel): BlasterBindingModel {
                        // createByteArray gives null only when a null array was written, and
                        // writeToParcel always writes the non-null byteArray.
                        return BlasterBindingModel(parcel.createByteArray()!!)
                    }

                    override fun newArray(size: Int): Array<BlasterBindingModel?> {
                        return arrayOfNulls(size)
                    }
                }
    }


}
