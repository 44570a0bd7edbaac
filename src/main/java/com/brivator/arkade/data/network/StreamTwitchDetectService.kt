/*
 * Fetches Twitch ingest server data from /ingests, decoded into StreamTwitchBaseUrl.
 */
package com.brivator.arkade.data.network

import com.brivator.arkade.data.network.entity.StreamTwitchBaseUrl
import retrofit2.http.GET

interface StreamTwitchDetectService {
    @GET("/ingests")
    suspend fun getStreamTwitchBaseUrl(): StreamTwitchBaseUrl
}
