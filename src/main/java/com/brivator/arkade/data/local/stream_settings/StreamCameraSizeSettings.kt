package com.brivator.arkade.data.local.stream_settings

import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import com.brivator.arkade.R

/**
 * Size of the square camera overlay. The type is what SharedProvider stores (default 1, MEDIUM);
 * sizeRes is the overlay's side length.
 */
enum class StreamCameraSizeSettings(val type: Int, @StringRes val titleRes: Int, @DimenRes val sizeRes: Int) {
    /**
     * Saved values hold these types. A type that no longer exists reads back as MEDIUM through
     * getByType, and types must stay distinct because the first match wins.
     */
    SMALL(0, R.string.stream_camera_size_small, R.dimen.stream_camera_size_small),
    MEDIUM(1, R.string.stream_camera_size_medium, R.dimen.stream_camera_size_medium),
    LARGE(2, R.string.stream_camera_size_large, R.dimen.stream_camera_size_large);

    companion object {
        /**
         * An unknown type falls back to MEDIUM.
         */
        fun getByType(type: Int): StreamCameraSizeSettings = values().firstOrNull { it.type == type } ?: MEDIUM
    }
}
