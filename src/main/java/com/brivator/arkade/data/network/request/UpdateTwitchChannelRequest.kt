/*
 * Immutable status and game values for a Twitch channel update request.
 */
package com.brivator.arkade.data.network.request

data class UpdateTwitchChannelRequest(
    val status: String,
    val game: String,
)
