/*
 * Immutable title and description values for a YouTube channel update request.
 */
package com.brivator.arkade.data.network.request

data class UpdateYoutubeChannelRequest(
    val title: String,
    val description: String,
)
