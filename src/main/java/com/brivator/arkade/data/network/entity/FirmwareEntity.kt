/*
 * Describes a firmware release: a required major version, optional minor and patch, a device
 * version and a download URL. It adds helpers that compare the release with another version triple
 * and format it as dotted text.
 */
package com.brivator.arkade.data.network.entity

import com.google.gson.annotations.SerializedName

data class FirmwareEntity(
    val id: Int,
    val version: Int,
    val url: String,
    @SerializedName("version_minor")
    val versionMinor: Int?,
    @SerializedName("version_patch")
    val versionPatch: Int?,
    @SerializedName("device_version")
    val deviceVersion: Int
) {
    /**
     * Elvis binds tighter than ==, so every null component on either side counts as 0; for
     * example, firmware 2 with no minor or patch equals (2, 0, null).
     */
    fun isEqual(versionMajor: Int?, versionMinor: Int?, versionPatch: Int?): Boolean {
        return version == versionMajor ?: 0 &&
                (this.versionMinor ?: 0) == versionMinor ?: 0 &&
                (this.versionPatch ?: 0) == versionPatch ?: 0
    }

    // Compares major, then minor, then patch; a lower component is only checked when the higher ones are equal
    fun isNewerThan(versionMajor: Int?, versionMinor: Int?, versionPatch: Int?): Boolean {
        // An unknown major version never counts as older, so the answer is false.
        if (versionMajor == null) {
            return false
        }
        if (this.version != versionMajor) {
            return this.version > versionMajor
        }
        if ((this.versionMinor ?: 0) != (versionMinor ?: 0)) {
            return (this.versionMinor ?: 0) > (versionMinor ?: 0)
        }
        // Equal patches fall through to false, so an identical version is not newer; for example,
        // 3.1.0 against 3.0.9 already returned true at the minor step.
        if ((this.versionPatch ?: 0) > (versionPatch ?: 0)) {
            return true
        }
        return false
    }

    /**
     * Patch is appended only when minor is present: (2, null, 5) gives "2", (2, 1, null) gives
     * "2.1" and (2, 1, 3) gives "2.1.3".
     */
    fun formatFirmwareVersion(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(version)
        if (versionMinor != null) {
            stringBuilder.append(".").append(versionMinor)
            if (versionPatch != null) {
                stringBuilder.append(".").append(versionPatch)
            }
        }
        return stringBuilder.toString()
    }
}
