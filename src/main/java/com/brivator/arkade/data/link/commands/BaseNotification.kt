package com.brivator.arkade.data.link.commands

import androidx.annotation.Keep

/**
 * Notification sent by the server.
 */
@Keep
data class BaseNotification(
    val notification: String,
    val params: Any?
)
