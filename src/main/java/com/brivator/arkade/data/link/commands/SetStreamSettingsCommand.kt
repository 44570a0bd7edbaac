/*
 * Command that changes bitrate and resolution, always with packet size 20000 and retry count 1,
 * the same values StartStreamCommand2 sends.
 */
package com.brivator.arkade.data.link.commands

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
class SetStreamSettingsCommand(videoBitrate: Int, resolution: Number) :
    BaseCommand(
        cmd = CommandClassMap.SET_STREAM_SETTINGS_COMMAND.cmd,
        params = JsonObject().apply {
            addProperty("enc-video-bitrate", videoBitrate)
            addProperty("packet-size", 20000)
            addProperty("retry-count", 1)
            addProperty("screen-resolution", resolution)
        }
    )
