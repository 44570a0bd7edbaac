/*
 * Backs the stream settings screen. It exposes preference-backed settings from the repository and
 * keeps the Twitch and YouTube profiles in LiveData, loading both at construction. Two observers
 * keep the Twitch and YouTube toggles exclusive and record the choice in the repository. When a
 * stream starts, the toggled platform's channel title is set to the selected app's label, and the
 * ingest URL is emitted once through sldStreamUrl for the screen to act on.
 */
package com.brivator.arkade.ui.screens.stream.settings

import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.local.stream_settings.StreamCameraSettings
import com.brivator.arkade.data.local.stream_settings.StreamCameraSizeSettings
import com.brivator.arkade.data.local.stream_settings.StreamVideoQuality
import com.brivator.arkade.data.network.entity.TwitchProfileEntity
import com.brivator.arkade.data.network.entity.YouTubeProfileEntity
import com.brivator.arkade.data.network.request.UpdateTwitchChannelRequest
import com.brivator.arkade.data.network.request.UpdateYoutubeChannelRequest
import com.brivator.arkade.services.blaster.model.BlasterModel
import com.brivator.arkade.services.stream.StreamListener
import com.brivator.arkade.ui.screens.stream.settings.StreamSettingsRepository.SelectedStream
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData
import com.brivator.arkade.utils.live_data.SingleLiveData
import org.koin.core.inject
import timber.log.Timber

class StreamSettingsViewModel : BaseViewModel<StreamSettingsRepository>() {

    override val repository: StreamSettingsRepository by inject()

    private val ldTwitchProfile = MutableLiveData<TwitchProfileEntity>(null)

    private val ldYoutubeProfile = MutableLiveData<YouTubeProfileEntity>(null)

    /**
     * Holds a package name, since updateTwitchChannel and updateYoutubeChannel pass it to
     * getApplicationInfo. getCanStream also requires it to be non-null.
     */
    private val ldStreamApplication = repository.getLdStreamApplication()

    private val ldStreamTwitch = MutableLiveData<Boolean>(false)
    private val ldStreamYoutube = MutableLiveData<Boolean>(false)

    private val sldTwitchScopes = SingleLiveData<List<String>>()

    /**
     * This is a SingleLiveData, so each posted URL is meant to reach the observer as a one-off
     * event. A URL posted earlier is not meant to be replayed as state.
     */
    private val sldStreamUrl = SingleLiveData<String>()

    private val ldBlasterModel = repository.getLdPairedBlaster()

    private val streamListener: StreamListener by inject()

    init {
        // Twitch and YouTube streaming are mutually exclusive
        ldStreamTwitch.observe(this) {
            // Only a true value acts here. A posted false does nothing, so the two observers
            // clearing each other cannot loop. Because postValue is asynchronous, the other toggle
            // reads its old value until the posted false is delivered.
            if (it != null && it) {
                ldStreamYoutube.postValue(false)
                repository.setSelectedStreamProfile(SelectedStream.TWITCH.value)
            }
        }

        ldStreamYoutube.observe(this) {
            if (it != null && it) {
                ldStreamTwitch.postValue(false)
                repository.setSelectedStreamProfile(SelectedStream.YOUTUBE.value)
            }
        }

        // A failed load is routed to the error handlers below, which post null. The screen
        // therefore sees "no profile" rather than a crash.
        loadTwitchProfile()
        loadYoutubeProfile()
    }

    fun getLdStreamMicrophone(): SharedPreferenceLiveData<Boolean> {
        return repository.ldStreamMicrophone
    }

    fun getLdStreamCamera(): SharedPreferenceLiveData<StreamCameraSettings> {
        return repository.ldStreamCamera
    }

    fun getLdStreamCameraSize(): SharedPreferenceLiveData<StreamCameraSizeSettings> {
        return repository.ldStreamCameraSize
    }

    fun getLdStreamVideoQuality(): SharedPreferenceLiveData<StreamVideoQuality> {
        return repository.ldStreamVideoQuality
    }

    fun getLdTwitchProfile(): MutableLiveData<TwitchProfileEntity> {
        return ldTwitchProfile
    }

    fun getLdYoutubeProfile(): MutableLiveData<YouTubeProfileEntity> {
        return ldYoutubeProfile
    }

    fun getLdStreamApplication(): SharedPreferenceLiveData<String?> {
        return ldStreamApplication
    }

    fun getLdStreamState(): MutableLiveData<StreamListener.StreamState> {
        return streamListener.ldStreamState
    }

    fun getLdStreamTwitch(): MutableLiveData<Boolean> {
        return ldStreamTwitch
    }

    fun getLdStreamYoutube(): MutableLiveData<Boolean> {
        return ldStreamYoutube
    }

    fun getSldTwitchScopes(): SingleLiveData<List<String>> {
        return sldTwitchScopes
    }

    fun getSldStreamUrl(): SingleLiveData<String> {
        return sldStreamUrl
    }

    /**
     * Reads current values only, so it can be false while the profiles are still loading. For
     * example, a YouTube profile with no app chosen gives (false || true) && false, which is
     * false.
     */
    fun getCanStream(): Boolean {
        return (ldTwitchProfile.value != null || ldYoutubeProfile.value != null) && ldStreamApplication.value != null
    }

    fun getSelectedStreamProfile(): Int {
        return repository.getSelectedStreamProfile()
    }

    fun getLdBlasterModel(): SharedPreferenceLiveData<BlasterModel> {
        return ldBlasterModel
    }

    fun connectTwitchProfile(token: String) {
        launch {
            val result = repository.connectTwitchProfile(token)
            ldTwitchProfile.postValue(result)
        }
    }

    fun connectYoutubeProfile(token: String) {
        launch {
            val result = repository.connectYoutubeProfile(token)
            ldYoutubeProfile.postValue(result)

            // Auto-selects YouTube only when no Twitch profile is present. This check reads
            // ldTwitchProfile.value at the moment it runs.
            if (ldTwitchProfile.value == null) {
                ldStreamYoutube.postValue(true)
                repository.setSelectedStreamProfile(SelectedStream.YOUTUBE.value)
            }
        }
    }

    fun deleteTwitchAccount() {
        launch {
            repository.deleteTwitchProfile()
            ldTwitchProfile.postValue(null)

            // After Twitch is removed, selection falls back to YouTube if that profile exists, and
            // otherwise to UNSELECTED.
            if (ldYoutubeProfile.value != null) {
                ldStreamYoutube.postValue(true)
                repository.setSelectedStreamProfile(SelectedStream.YOUTUBE.value)
            } else {
                repository.setSelectedStreamProfile(SelectedStream.UNSELECTED.value)
            }
        }
    }

    fun deleteYoutubeAccount() {
        launch {
            repository.deleteYoutubeProfile()
            ldYoutubeProfile.postValue(null)

            // This mirrors deleteTwitchAccount: fall back to Twitch if present, otherwise
            // UNSELECTED.
            if (ldTwitchProfile.value != null) {
                ldStreamTwitch.postValue(true)
                repository.setSelectedStreamProfile(SelectedStream.TWITCH.value)
            } else {
                repository.setSelectedStreamProfile(SelectedStream.UNSELECTED.value)
            }
        }
    }

    fun loadTwitchScopes() {
        launch {
            // Progress is shown only while the scopes are fetched. The result goes out once
            // through sldTwitchScopes.
            showProcessProgress()
            val scopes = repository.getTwitchScopes()
            sldTwitchScopes.postValue(scopes)
            hideProgress()
        }
    }

    fun startStream() {
        // Any value other than true, including false or null, leads to the YouTube path.
        if (ldStreamTwitch.value == true) {
            updateTwitchChannel()
        } else {
            updateYoutubeChannel()
        }
    }

    private fun loadYoutubeProfile() {
        launch(::onLoadYoutubeProfileError) {
            val result = repository.loadYoutubeProfile()
            ldYoutubeProfile.postValue(result)
        }
    }

    private fun loadTwitchProfile() {
        launch(::onLoadTwitchProfileError) {
            val result = repository.loadTwitchProfile()
            ldTwitchProfile.postValue(result)
        }
    }

    /**
     * Logs at debug level and clears the profile, so getCanStream treats a failed load as no
     * profile.
     */
    private fun onLoadTwitchProfileError(throwable: Throwable) {
        Timber.d(throwable)
        ldTwitchProfile.postValue(null)
    }

    private fun onLoadYoutubeProfileError(throwable: Throwable) {
        Timber.d(throwable)
        ldYoutubeProfile.postValue(null)
    }

    private fun updateTwitchChannel() {
        launch {
            // This returns before showProgress runs, so with no app selected nothing happens and
            // no progress indicator is left showing.
            val stream = ldStreamApplication.value ?: return@launch
            showProcessProgress()
            val applicationInfo =
                context.packageManager.getApplicationInfo(stream, 0)
            // The app's user-visible label is used for both fields of the update request.
            val title = context.packageManager.getApplicationLabel(applicationInfo).toString()

            // With no loaded profile, the key is empty, so the placeholder is replaced by nothing.
            val streamKey = ldTwitchProfile.value?.streamKey ?: ""

            val result = repository.getStreamTwitchBaseUrl()
            val url = result.ingests.firstOrNull()?.urlTemplate?.replace(
                "{stream_key}",
                streamKey
            )

            repository.updateTwitchChannel(UpdateTwitchChannelRequest(title, title))
            hideProgress()
            // The URL is emitted only after the channel update returns and progress is hidden.
            url?.let { sldStreamUrl.postValue(url) }
        }
    }

    private fun updateYoutubeChannel() {
        launch {
            val stream = ldStreamApplication.value ?: return@launch
            showProcessProgress()
            val applicationInfo =
                context.packageManager.getApplicationInfo(stream, 0)
            val title = context.packageManager.getApplicationLabel(applicationInfo).toString()

            // Unlike Twitch, there is no ingest lookup here. The URL comes from the loaded
            // profile's streamUrl, and nothing is emitted if the profile or its URL is null.
            repository.updateYoutubeChannel(UpdateYoutubeChannelRequest(title, title))
            hideProgress()
            ldYoutubeProfile.value?.streamUrl?.let {
                sldStreamUrl.postValue(it)
            }
        }
    }
}
