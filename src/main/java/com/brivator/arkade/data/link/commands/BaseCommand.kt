package com.brivator.arkade.data.link.commands

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonObject

/**
 * Base class for commands sent to the server.
 */
@Keep
open class BaseCommand(
    val cmd: String,
    val context: String? = null,
    val params: JsonObject? = null
) {

    /**
     * Serializes the whole object with Gson, so subclass fields are included alongside cmd,
     * context and params.
     */
    open fun sendAsText(): String {
        return Gson().toJson(this)
    }

}
