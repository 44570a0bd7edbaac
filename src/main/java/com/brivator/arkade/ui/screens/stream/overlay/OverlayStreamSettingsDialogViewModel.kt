/*
 * Keeps pending changes from the overlay stream settings dialog and writes them to the stored
 * camera, camera size and video quality only when applySettings is called. Each setter compares
 * the new value with the current stored value and keeps null when they match. As a result,
 * applySettings posts only the values that actually differ.
 */
package com.brivator.arkade.ui.screens.stream.overlay

import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.local.stream_settings.StreamCameraSettings
import com.brivator.arkade.data.local.stream_settings.StreamCameraSizeSettings
import com.brivator.arkade.data.local.stream_settings.StreamVideoQuality
import org.koin.core.inject

class OverlayStreamSettingsDialogViewModel : BaseViewModel<OverlayStreamSettingsDialogRepository>() {

    /**
     * Koin resolves this lazily; the three fields below read it while the object is being built,
     * so they must stay declared after it.
     */
    override val repository: OverlayStreamSettingsDialogRepository by inject()

    val ldStreamCamera = repository.getLdStreamCamera()
    val ldStreamCameraSize = repository.getLdStreamCameraSize()
    val ldStreamVideoQuality = repository.getLdStreamVideoQuality()

    var newCameraSettings: StreamCameraSettings? = null
        set(value) {
            // Choosing the stored value again clears the pending change; for example, switching
            // from the stored camera to another and back leaves nothing to apply.
            if (value == ldStreamCamera.value) {
                field = null
                return
            }
            field = value
        }

    var newCameraSize: StreamCameraSizeSettings? = null
        set(value) {
            if (value == ldStreamCameraSize.value) {
                field = null
                return
            }
            field = value
        }

    var newStreamVideoQuality: StreamVideoQuality? = null
        set(value) {
            if (value == ldStreamVideoQuality.value) {
                field = null
                return
            }
            field = value
        }

    fun applySettings() {
        // postValue hands the value to the main thread later, so reading ldStreamCamera.value
        // straight after this call can still return the old value.
        newCameraSettings?.let { ldStreamCamera.postValue(it) }
        newCameraSize?.let { ldStreamCameraSize.postValue(it) }
        newStreamVideoQuality?.let { ldStreamVideoQuality.postValue(it) }
    }

}
