/*
 * Command that selects a protocol version, sending the given Double as a JSON number under
 * protocol-set-version.
 */
package com.brivator.arkade.data.link.commands

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
class SetProtocolVersionCommand(protocolVersion: Double) :
    BaseCommand(
        cmd = CommandClassMap.SET_SW_PROTOCOL_VERSIONS_COMMAND.cmd,
        params = JsonObject().apply {
            addProperty("protocol-set-version", protocolVersion)
        }
    )
