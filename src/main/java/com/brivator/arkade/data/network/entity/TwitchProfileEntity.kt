/*
 * Twitch profile read by Gson, with all four fields nullable and three mapped from snake_case JSON
 * keys.
 */
package com.brivator.arkade.data.network.entity

import com.google.gson.annotations.SerializedName

data class TwitchProfileEntity(
    @SerializedName("display_name")
    var name: String?,
    var logo: String?,
    @SerializedName("stream_key")
    var streamKey: String?,
    @SerializedName("stream_url")
    var streamUrl: String?
)
