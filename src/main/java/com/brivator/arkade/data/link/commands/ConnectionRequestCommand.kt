/*
 * Command asking the server to connect, naming this phone as Build brand and model separated by
 * one space.
 */
package com.brivator.arkade.data.link.commands

import android.os.Build

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
class ConnectionRequestCommand : BaseCommand(
    cmd = CommandClassMap.CONNECTION_REQUEST.cmd,
    params = JsonObject().apply {
        addProperty("device-name", "${Build.BRAND} ${Build.MODEL}")
    }
)
