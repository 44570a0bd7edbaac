package com.brivator.arkade.data.local.stream_settings

/**
 * Video quality of the stream. The type is what SharedProvider stores (default 2, HIGH) and what
 * the settings popup uses as the menu item id; the title is shown as it is.
 */
enum class StreamVideoQuality(val type: Int, val title: String) {
    /**
     * Types must stay distinct: getByType returns the first match, and an unknown saved type turns
     * into HIGH.
     */
    LOW(0, "360p"),
    MEDIUM(1, "480p"),
    HIGH(2, "720p"),
    FULL_HD(3, "1080p");

    companion object {
        /**
         * An unknown type falls back to HIGH.
         */
        fun getByType(type: Int): StreamVideoQuality = values().firstOrNull { it.type == type } ?: HIGH
    }
}
