/*
 * Central constants for the link layer: a protocol version, status and error code strings, log
 * tags, a beacon message, ports, buffer sizes and timeouts. Three helpers build connection URLs by
 * joining a caller's host to a fixed port: a WebSocket URL for the control server and UDP URLs for
 * video and audio. Most values carry @JvmField, so Java callers read them as plain static fields
 * rather than through getters.
 */
package com.brivator.arkade.data.link.controlserver

object LinkConstants {

    @JvmField
    val CURRENT_PROTOCOL_VERSION = 1.1

    @JvmField
    val UNKNOWN_HOST = "0.0.0.0"

    @JvmField
    val STATUS_OK = "OK"

    @JvmField
    val REQ_WR = "REQ_WR"

    @JvmField
    val CMD_WR = "CMD_WR"

    @JvmField
    val SS_ER = "SS_ER"

    @JvmField
    val CMD_MIS = "CMD_MIS"

    @JvmField
    val PAR_WR = "PAR_WR"

    @JvmField
    val CMD_FAIL = "CMD_FAIL"

    @JvmField
    val CTX_WR = "CTX_WR"

    @JvmField
    val PRV_WR_LOW = "PRV_WR_LOW"

    @JvmField
    val PRV_WR_HIGH = "PRV_WR_HIGH"

    @JvmField
    val PRV_WR_CHNG = "PRV_WR_CHNG"

    @JvmField
    val TAG = "ARKADE_LINK"

    @JvmField
    val VIDEO_TAG = "ARKADE_LINK_VIDEO_TAG"

    @JvmField
    val AUDIO_TAG = "ARKADE_LINK_AUDIO_TAG"

    @JvmField
    val BEACON_TARGET_MESSAGE = "--Arkade--"

    @JvmField
    val BEACON_TARGET_PORT = 2000
    /**
     * Private, so callers reach this port only through generateControlServerUrl.
     */
    private const val CONTROL_SERVER_TARGET_PORT = 2001
    @JvmField
    val INPUT_SERVER_TARGET_PORT = 2002

    @JvmField
    val BEACON_BUF_SIZE = 10000

    @JvmField
    val PING_TIMEOUT = 3000L

    fun generateControlServerUrl(host: String): String {
        return "ws://$host:${CONTROL_SERVER_TARGET_PORT}"
    }

    @JvmField
    val VIDEO_TARGET_PORT = 5000

    @JvmField
    val VIDEO_UDP_PACKET_SIZE = 20000

    @JvmField
    val VIDEO_UDP_MAX_PACKET_SIZE = 1000000

    @JvmField
    val VIDEO_UDP_SOCKET_TIMEOUT = 3000

    @JvmField
    val VIDEO_MIN_BUFFER_MS = 1

    @JvmField
    val VIDEO_MAX_BUFFER_MS = 1

    @JvmField
    val VIDEO_BUFFER_FOR_PLAYBACK_MS = 1

    @JvmField
    val VIDEO_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 1

    fun generateVideoStreamUrl(host: String): String {
        return "udp://$host:${VIDEO_TARGET_PORT}"
    }

    @JvmField
    val AUDIO_TARGET_PORT = 5001

    @JvmField
    val AUDIO_UDP_MAX_PACKET_SIZE = 10000

    @JvmField
    val AUDIO_UDP_SOCKET_TIMEOUT = 3000

    @JvmField
    val AUDIO_MIN_BUFFER_MS = 1

    @JvmField
    val AUDIO_MAX_BUFFER_MS = 1

    @JvmField
    val AUDIO_BUFFER_FOR_PLAYBACK_MS = 1

    @JvmField
    val AUDIO_BUFFER_FOR_PLAYBACK_AFTER_REBUFFER_MS = 1

    const val NOTIFICATION_SS_STP = "SS_STP"

    const val NOTIFICATION_SS_OVR = "SS_OVR"

    fun generateAudioStreamUrl(host: String): String {
        return "udp://$host:${AUDIO_TARGET_PORT}"
    }

    /**
     * Byte constants so they compare directly against raw byte values without conversion.
     */
    const val IMU_TYPE_BYTE = 0x01.toByte()

    const val BTN_TYPE_BYTE = 0x02.toByte()
}
