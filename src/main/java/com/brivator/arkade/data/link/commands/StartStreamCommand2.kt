/*
 * Command that starts the stream with params fixed at construction. Video goes to port 5000 with
 * video-ts on. Audio goes to port 5001, or 0 when muted. The override IP is this device's address
 * from IpUtils. Bitrate, resolution and cursor capture come from the arguments.
 */
package com.brivator.arkade.data.link.commands

import androidx.annotation.Keep
import com.brivator.arkade.utils.IpUtils
import com.google.gson.JsonObject

@Keep
class StartStreamCommand2(
    videoBitrate: Int,
    resolution: Number,
    muteAudio: Boolean,
    captureCursor: Boolean
) : BaseCommand(
    cmd = CommandClassMap.START_STREAM_COMMAND_2.cmd,
    params = JsonObject().apply {
        addProperty("audio-port", if (!muteAudio) 5001 else 0)
        addProperty("video-port", 5000)
        addProperty("video-ts", true)
        /**
         * The address is looked up each time a command is constructed, so it is the one current at
         * that moment.
         */
        addProperty("override-ip", IpUtils.getIPAddress(true))
        addProperty("enc-video-bitrate", videoBitrate)
        addProperty("packet-size", 20000)
        addProperty("retry-count", 1)
        addProperty("screen-resolution", resolution)
        addProperty("capture-cursor", captureCursor)
    }
)
