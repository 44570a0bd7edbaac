package com.brivator.arkade.data.local.stream_settings

import androidx.annotation.StringRes
import com.brivator.arkade.R

/**
 * Camera shown over the streamed screen. The type is what SharedProvider stores (default 0, OFF)
 * and what the settings popup uses as the menu item id.
 */
enum class StreamCameraSettings(val type: Int, @StringRes val titleRes: Int) {
    /**
     * The types are saved values and menu ids. Renumbering them changes what saved settings read
     * back and which item the popup selects.
     */
    OFF(0, R.string.stream_camera_off),
    BACK(1, R.string.stream_camera_back),
    FRONT(2, R.string.stream_camera_front);

    companion object {
        /**
         * An unknown type falls back to OFF.
         */
        fun getByType(type: Int): StreamCameraSettings = values().firstOrNull { it.type == type } ?: OFF
    }
}
