/*
 * Maps each command name used on the wire to the command class that builds it, and uses that map
 * to parse server responses. getFromJson first parses a message as a BaseResponse, whose
 * srcRequest comes out as a plain BaseCommand. It then looks up the entry whose cmd matches, and
 * parses the "src-request" object a second time as that entry's class. Callers can therefore check
 * the concrete command type the response belongs to. An unknown command name or any parse failure
 * gives null.
 */
package com.brivator.arkade.data.link.commands

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonObject

import java.lang.reflect.Type

/**
 * Maps command names to their classes; used for parsing responses sent by the server.
 */
@Keep
enum class CommandClassMap(
    val cmd: String,
    val requestType: Type
) {
    /**
     * Each cmd string must equal the name the server echoes back in src-request. A command class
     * without an entry here gets null from getFromJson for every response to it.
     */
    START_STREAM_COMMAND_1("stream-start-1", StartStreamCommand1::class.java),
    START_STREAM_COMMAND_2("stream-start-2", StartStreamCommand2::class.java),
    STOP_STREAM_COMMAND("stream-stop", StopStreamCommand::class.java),
    SET_STREAM_SETTINGS_COMMAND(
        "set-stream-settings",
        SetStreamSettingsCommand::class.java
    ),
    PING_COMMAND("ping", PingCommand::class.java),
    OVERRIDE_CONTROL_COMMAND("override-control", OverrideControlCommand::class.java),
    GET_SW_PROTOCOL_VERSIONS_COMMAND(
        "get-protocol-versions",
        GetProtocolVersionsCommand::class.java
    ),
    SET_SW_PROTOCOL_VERSIONS_COMMAND(
        "set-protocol-version",
        SetProtocolVersionCommand::class.java
    ),
    GET_SW_VERSION_COMMAND("get-sw-version", GetSwVersionCommand::class.java),
    SET_USER_INPUT_MAPPINGS(
        "set-user-input-mappings",
        SetUserInputMappings::class.java
    ),
    CONNECTION_REQUEST("connection-request", ConnectionRequestCommand::class.java),;

    companion object {
        fun getFromJson(message: String): BaseResponse? {
            return try {
                val request: BaseResponse =
                    Gson().fromJson(message, BaseResponse::class.java)
                // find returns the first declared entry with a matching name, so if two entries
                // shared a name, the later one would never be picked.
                val command = values().find { it.cmd == request.srcRequest.cmd }
                val requestType = command?.requestType
                // A response to a command name missing from the enum is dropped as null rather
                // than returned with a generic BaseCommand.
                if (requestType != null) {
                    // Parses the src-request part of the message again against the mapped type.
                    request.copy(
                        srcRequest = Gson().fromJson(
                            Gson().fromJson(message, JsonObject::class.java).get("src-request"),
                            requestType
                        )
                    )
                } else {
                    null
                }
            } catch (ex: Throwable) {
                // Catching Throwable also covers a null srcRequest, which Gson can leave despite
                // the non-null type, so malformed JSON and missing fields both end as null.
                null
            }
        }
    }
}
