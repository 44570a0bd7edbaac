/*
 * Declares the Retrofit endpoints that link streaming channels to the profile. Twitch and YouTube
 * each have one path, used with POST to connect, GET to read, PUT to update the channel and DELETE
 * to disconnect. Twitch also exposes its list of scopes.
 */
package com.brivator.arkade.data.network

import com.brivator.arkade.data.network.entity.DetailsEntity
import com.brivator.arkade.data.network.entity.TwitchProfileEntity
import com.brivator.arkade.data.network.entity.YouTubeProfileEntity
import com.brivator.arkade.data.network.request.UpdateTwitchChannelRequest
import com.brivator.arkade.data.network.request.UpdateYoutubeChannelRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

interface StreamApiService {
    @FormUrlEncoded
    @POST("/profiles/twitch/")
    suspend fun connectTwitchProfile(
        @Field("token") token: String
    ): TwitchProfileEntity

    /**
     * The Kotlin parameter is named token, but it is sent as the form field code, unlike Twitch,
     * which sends token.
     */
    @FormUrlEncoded
    @POST("/profiles/youtube/")
    suspend fun connectYoutubeProfile(
        @Field("code") token: String
    ): YouTubeProfileEntity

    @GET("/profiles/twitch/")
    suspend fun getTwitchProfile(): TwitchProfileEntity

    /**
     * Returns the scope names as a plain JSON string array.
     */
    @GET("/profiles/twitch/scopes/")
    suspend fun getTwitchScopes(): List<String>

    @GET("/profiles/youtube/")
    suspend fun getYoutubeProfile(): YouTubeProfileEntity

    @DELETE("/profiles/youtube/")
    suspend fun deleteYoutubeProfile(): DetailsEntity

    @PUT("/profiles/youtube/")
    suspend fun updateYoutubeChannel(
        @Body updateYoutubeChannelRequest: UpdateYoutubeChannelRequest
    ): DetailsEntity

    @DELETE("/profiles/twitch/")
    suspend fun deleteTwitchProfile(): DetailsEntity

    @PUT("/profiles/twitch/")
    suspend fun updateTwitchChannel(
        @Body updateTwitchChannelRequest: UpdateTwitchChannelRequest
    ): DetailsEntity
}
