/*
 * YouTube profile for Gson, mapping display_name, thumbnail and stream_address onto the nullable
 * name, logo and streamUrl.
 */
package com.brivator.arkade.data.network.entity

import com.google.gson.annotations.SerializedName

data class YouTubeProfileEntity(
    @SerializedName("display_name")
    var name: String?,
    @SerializedName("thumbnail")
    var logo: String?,
    @SerializedName("stream_address")
    var streamUrl: String?
)
