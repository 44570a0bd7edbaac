/*
 * Supplies the stream settings screen with its data. Stored choices come as shared-preference
 * LiveData, session values through getters and setters on the shared provider, and profiles,
 * scopes, stream URLs and channel updates through suspend calls to the API helper. The Twitch
 * profile from connect or load is also written to the shared provider; YouTube results are only
 * returned to the caller.
 */
package com.brivator.arkade.ui.screens.stream.settings

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.network.request.UpdateTwitchChannelRequest
import com.brivator.arkade.data.network.request.UpdateYoutubeChannelRequest
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.ui.screens.blaster.blaster.BlasterRepository
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import org.koin.core.inject

class StreamSettingsRepository : BaseRepository() {

    /**
     * Read once at construction, so getLdStreamApplication always returns the same instance. The
     * getters below, by contrast, re-read the provider on every access.
     */
    private val ldStreamApplication = dataManager.sharedProvider.ldStreamApplication
    private val blasterRepository by inject<BlasterRepository>()
    /**
     * Reading ldPairedBlaster here resolves the lazily injected BlasterRepository while this
     * repository is being built.
     */
    private val ldPairedBlaster = blasterRepository.ldPairedBlaster

    /*
        UI getters
     */

    val ldStreamMicrophone get() = dataManager.sharedProvider.ldStreamMicrophone
    val ldStreamCamera get() = dataManager.sharedProvider.ldStreamCameraSettings

    val ldStreamCameraSize get() = dataManager.sharedProvider.ldStreamCameraSizeSettings
    val ldStreamVideoQuality get() = dataManager.sharedProvider.ldStreamVideoQuality
    fun getLdStreamApplication(): SharedPreferenceLiveData<String?> = ldStreamApplication

    /*
        SESSION GETTERS, SETTERS
     */
    fun getTwitchProfile() = dataManager.sharedProvider.twitchProfile

    fun getSelectedStreamProfile() = dataManager.sharedProvider.selectedStreamProfile

    /**
     * Expected to be one of the SelectedStream values, which is what the activity compares the
     * stored number against.
     */
    fun setSelectedStreamProfile(value: Int) {
        dataManager.sharedProvider.selectedStreamProfile = value
    }

    fun getSteamApplication() = dataManager.sharedProvider.streamApplication

    fun getLdPairedBlaster(): SharedPreferenceLiveData<BlasterModel> = ldPairedBlaster

    /*
        API functions
     */
    // Stored like a loaded profile, so the logo button can stream right after connecting
    suspend fun connectTwitchProfile(token: String) = dataManager.apiHelper.connectTwitchProfile(token).also {
        dataManager.sharedProvider.twitchProfile = it
    }

    suspend fun connectYoutubeProfile(token: String) = dataManager.apiHelper.connectYoutubeProfile(token)

    /**
     * Like connectTwitchProfile, this stores the result before returning it.
     */
    suspend fun loadTwitchProfile() = dataManager.apiHelper.getTwitchProfile().also {
        dataManager.sharedProvider.twitchProfile = it
    }

    suspend fun loadYoutubeProfile() = dataManager.apiHelper.getYoutubeProfile()

    suspend fun deleteTwitchProfile() = dataManager.apiHelper.deleteTwitchProfile()

    suspend fun deleteYoutubeProfile() = dataManager.apiHelper.deleteYoutubeProfile()

    suspend fun getTwitchScopes() = dataManager.apiHelper.getTwitchScopes()

    //stream base url
    suspend fun getStreamTwitchBaseUrl() = dataManager.apiHelper.getStreamTwitchBaseUrl()

    suspend fun updateTwitchChannel(updateTwitchChannelRequest: UpdateTwitchChannelRequest) =
        dataManager.apiHelper.updateTwitchChannel(updateTwitchChannelRequest)

    suspend fun updateYoutubeChannel(updateYoutubeChannelRequest: UpdateYoutubeChannelRequest) =
        dataManager.apiHelper.updateYoutubeChannel(updateYoutubeChannelRequest)

    /**
     * The Int values are what is stored as the selected profile; 0 means no service has been
     * chosen.
     */
    enum class SelectedStream(val value: Int) {
        UNSELECTED(0),
        TWITCH(1),
        YOUTUBE(2)
    }
}
