/*
 * Holds avatar image URLs, read from lowercase JSON keys without underscores, and either may be
 * null.
 */
package com.brivator.arkade.data.network.entity

import com.google.gson.annotations.SerializedName

data class AvatarEntity(
    @SerializedName("originalurl")
    var originalUrl: String?,
    @SerializedName("previewurl")
    var previewUrl: String?
)
