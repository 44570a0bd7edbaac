package com.brivator.arkade.data.link.commands

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Response sent by the server to a command.
 */
@Keep
data class BaseResponse(
    val status: String,
    @SerializedName("src-request")
    val srcRequest: BaseCommand,
    val response: Any?
)
