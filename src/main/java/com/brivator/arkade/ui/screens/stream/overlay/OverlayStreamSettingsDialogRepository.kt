/*
 * Provides preference-backed LiveData for the stream's microphone flag, camera mode, camera size
 * and video quality, each taken from dataManager's shared provider on every call. The settings
 * screen's view model can observe these objects to show the stored values.
 */
package com.brivator.arkade.ui.screens.stream.overlay

import com.brivator.arkade.base.BaseRepository
import com.brivator.arkade.data.local.stream_settings.StreamCameraSettings
import com.brivator.arkade.data.local.stream_settings.StreamCameraSizeSettings
import com.brivator.arkade.data.local.stream_settings.StreamVideoQuality
import com.brivator.arkade.utils.live_data.SharedPreferenceLiveData

class OverlayStreamSettingsDialogRepository : BaseRepository() {

    fun getLdStreamMicrophone(): SharedPreferenceLiveData<Boolean> =
        dataManager.getSharedProvider().ldStreamMicrophone

    fun getLdStreamCamera(): SharedPreferenceLiveData<StreamCameraSettings> =
        dataManager.getSharedProvider().ldStreamCameraSettings

    fun getLdStreamCameraSize(): SharedPreferenceLiveData<StreamCameraSizeSettings> =
        dataManager.getSharedProvider().ldStreamCameraSizeSettings

    fun getLdStreamVideoQuality(): SharedPreferenceLiveData<StreamVideoQuality> =
        dataManager.getSharedProvider().ldStreamVideoQuality
}
