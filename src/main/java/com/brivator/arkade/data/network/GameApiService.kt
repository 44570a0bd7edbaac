/*
 * Declares the Retrofit endpoints for the game catalog, button profiles and their customized
 * mappings, the newest firmware for a device version and the desktop app version check. Retrofit
 * builds the implementation, and each method is a suspend call that must run in a coroutine. Each
 * returns the decoded response body and throws on a non-2xx reply.
 */
package com.brivator.arkade.data.network

import com.brivator.arkade.data.network.entity.CheckAppVersionEntity
import com.brivator.arkade.data.network.entity.CustomProfileWrapper
import com.brivator.arkade.data.network.entity.DetailsEntity
import com.brivator.arkade.data.network.entity.FirmwareEntity
import com.brivator.arkade.data.network.entity.GameEntity
import com.brivator.arkade.data.network.entity.ProfileEntity
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GameApiService {
    @GET("/games/android")
    suspend fun getGameCatalog(): List<GameEntity>

    @GET("/buttonprofiles")
    suspend fun getButtonProfiles(
        @Query("platform") type: String,
        @Query("include_custom") includeCustom: Boolean
    ): List<ProfileEntity>

    /**
     * Delete and set share one path, so the same profile id addresses the customized mapping in
     * both calls.
     */
    @DELETE("/buttonprofiles/customized/{button_profile_id}/")
    suspend fun deleteCustomizedProfile(
        @Path("button_profile_id") id: Int
    ): DetailsEntity

    @GET("/games/android/{id}/")
    suspend fun getGameById(
        @Path("id") id: Int
    ): GameEntity

    @POST("/buttonprofiles/customized/{button_profile_id}/")
    suspend fun setCustomizedMapping(
        @Path("button_profile_id") id: Int,
        @Body mapping: CustomProfileWrapper
    ): DetailsEntity

    @GET("/firmwares/newest/")
    suspend fun getCurrentFirmware(
        @Query("device_version") blasterVersion: Int
    ): FirmwareEntity

    @GET("/application/check_version/")
    suspend fun checkDesktopAvailableVersion(@Query("version") currentDesktopVersion: String): CheckAppVersionEntity
}
