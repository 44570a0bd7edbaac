/*
 * Runs a WebSocket control session with a desktop host and publishes its state as LiveData.
 * connect opens the socket, and onOpen starts a handshake that each response handler passes on to
 * the next step: query protocol versions, set version 1.1, send a connection request guarded by a
 * timeout, then start pinging, sync input mappings and query the software version. Every text
 * frame goes through processMessage, which routes notifications to processNotification and parses
 * everything else into a BaseResponse dispatched by the type of its source request. Socket closure
 * and most failures end in onDisconnect, which cancels the ping and timeout jobs and resets the
 * published state.
 */
package com.brivator.arkade.data.link.controlserver

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.data.link.commands.BaseNotification
import com.brivator.arkade.data.link.commands.BaseResponse
import com.brivator.arkade.data.link.commands.CommandClassMap
import com.brivator.arkade.data.link.commands.ConnectionRequestCommand
import com.brivator.arkade.data.link.commands.GetProtocolVersionsCommand
import com.brivator.arkade.data.link.commands.GetSwVersionCommand
import com.brivator.arkade.data.link.commands.OverrideControlCommand
import com.brivator.arkade.data.link.commands.PingCommand
import com.brivator.arkade.data.link.commands.ResolutionType
import com.brivator.arkade.data.link.commands.SetProtocolVersionCommand
import com.brivator.arkade.data.link.commands.SetStreamSettingsCommand
import com.brivator.arkade.data.link.commands.SetUserInputMappings
import com.brivator.arkade.data.link.commands.StartStreamCommand1
import com.brivator.arkade.data.link.commands.StartStreamCommand2
import com.brivator.arkade.data.link.commands.StopStreamCommand
import com.brivator.arkade.data.link.exceptions.DisconnectException
import com.brivator.arkade.data.link.exceptions.SessionErrorException
import com.brivator.arkade.data.local.HostModel
import com.brivator.arkade.services.blaster.model.BlasterBindingModel
import com.brivator.arkade.services.blaster.model.BlasterSensitivityModel
import com.brivator.arkade.utils.Resource
import com.google.gson.Gson
import java.io.EOFException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import timber.log.Timber

class ControlServerManager : CoroutineScope, KoinComponent {
    private var coroutineJob: Job = Job()
    /**
     * Coroutines started with launch run on the IO dispatcher as children of coroutineJob.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + coroutineJob

    private var linkWebSocket: WebSocket? = null
    private var pingJob: Job? = null
    private var connectionTimeoutJob: Job? = null

    /**
     * A new client is built on every connect call, and disconnect shuts down that client's
     * dispatcher executor.
     */
    private var okHttpClient: OkHttpClient? = null

    // Observables

    val isLinkConnectedLiveData = MutableLiveData(Resource.success(false))
    val isStreamStartedLiveData = MutableLiveData(Resource.success(false))
    val supportedProtocolLiveData = MutableLiveData(SupportedProtocolType.SUPPORTED)
    val notificationOverrideControlLiveData = MutableLiveData(false)
    val errorMessageLiveData = MutableLiveData<String>()
    val desktopAppVersion = MutableLiveData<String>()
    /**
     * Set to true when the host refuses the connection request, and reset by onShowRejectDialog.
     */
    val needShowRejectDialog = MutableLiveData(false)
    var captureCursor = false

    private val ldBlasterBinding by inject<MutableLiveData<BlasterBindingModel>>(named("DI_BLASTER_BINDING"))
    private val ldBlasterBindingSecondary by inject<MutableLiveData<BlasterBindingModel>>(named("DI_BLASTER_BINDING_2"))
    private val ldBlasterSensitivity by inject<MutableLiveData<BlasterSensitivityModel>>(named("DI_BLASTER_SENSITIVITY"))

    /**
     * After a connection is accepted, this mediator watches the sensitivity LiveData so that a
     * sensitivity change resends the mappings. It also holds the last mappings that were sent,
     * which onBindingUpdate uses to skip duplicates.
     */
    val userInputMappingsLiveData = MediatorLiveData<SetUserInputMappings>()

    /**
     * These stream settings are read each time startStream or setStreamSettings builds a command,
     * so changes take effect on the next send.
     */
    var videoBitrate = 1000
    var resolution: ResolutionType = ResolutionType.HIGH
    var muteAudio = true

    val hostLiveData = MutableLiveData<HostModel>()

    private val controlServerListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            onConnected()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            processMessage(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Binary frames are received but not processed.
            super.onMessage(webSocket, bytes)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            onDisconnect()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            processError(t)
        }
    }

    /**
     * 30 * 1000 = 30000 ms, which is how long connectionRequest waits for a reply before reporting
     * "Can't connect".
     */
    private val connectionTimeout: Long = 30 * 1000L

    // Base logic

    fun connect(host: HostModel) {
        // Loading stays posted until the handshake posts success or an error, or the socket fails.
        isLinkConnectedLiveData.postValue(Resource.loading())

        hostLiveData.postValue(host)

        val request = Request.Builder()
            .url(LinkConstants.generateControlServerUrl(host.address))
            .build()

        // With pingInterval set, OkHttp sends WebSocket ping frames every 5 seconds. These are
        // separate from the application-level PingCommand sent by startPing.
        okHttpClient = OkHttpClient.Builder()
            .pingInterval(5, TimeUnit.SECONDS)
            .build()

        linkWebSocket = okHttpClient?.newWebSocket(request, controlServerListener)

    }

    /**
     * Called from the listener's onOpen and starts the handshake by asking the host for its
     * protocol versions.
     */
    fun onConnected() {
        getSupportedProtocolVersion()
    }

    fun startStream() {
        launch {
            // Runs first so that any changed input mappings are sent ahead of StartStreamCommand2
            // on the same socket.
            onBindingUpdate()
            isStreamStartedLiveData.postValue(Resource.loading())
            linkWebSocket?.send(
                StartStreamCommand2(
                    videoBitrate,
                    resolution.percentValue,
                    muteAudio,
                    captureCursor
                ).sendAsText()
            )
        }
    }

    private fun onStartStream(response: BaseResponse) {
        // OK marks the stream as started. SS_ER is reported as a SessionErrorException. Any other
        // status is passed to processErrorResponse and posted as an error with no exception.
        when (response.status) {
            "OK" -> {
                isStreamStartedLiveData.postValue(Resource.success(true))
            }
            "SS_ER" -> {
                isStreamStartedLiveData.postValue(Resource.error(SessionErrorException()))
            }
            else -> {
                processErrorResponse(response)
                isStreamStartedLiveData.postValue(Resource.error(null))
            }
        }
    }

    fun stopStream() {
        launch {
            isStreamStartedLiveData.postValue(Resource.loading())
            linkWebSocket?.send(StopStreamCommand().sendAsText())
        }
    }

    private fun onStopStream(response: BaseResponse) {
        // SS_ER is treated the same as OK, so the stream is shown as stopped either way.
        when (response.status) {
            "OK" -> {
                isStreamStartedLiveData.postValue(Resource.success(false))
            }
            "SS_ER" -> {
                isStreamStartedLiveData.postValue(Resource.success(false))
            }
            else -> {
                processErrorResponse(response)
            }
        }
    }

    fun setStreamSettings() {
        // Unlike the other senders, this sends on the caller's thread instead of in a launched
        // coroutine.
        linkWebSocket?.send(SetStreamSettingsCommand(videoBitrate, resolution.percentValue).sendAsText())
    }

    fun disconnect() {
        launch {
            // Close code 1000 is a normal closure. The listener's onClosed then runs onDisconnect
            // to reset the rest of the state.
            linkWebSocket?.close(1000, "Connection closed")
            okHttpClient?.dispatcher()?.executorService()?.shutdown()
            isLinkConnectedLiveData.postValue(Resource.success(false))
        }
    }

    /**
     * A null e resets the connection and stream state to success(false), while a non-null e posts
     * both as errors carrying e. The protocol type goes back to SUPPORTED, and the host, version
     * and mappings are cleared.
     */
    private fun onDisconnect(e: Exception? = null) {
        pingJob?.cancel()
        connectionTimeoutJob?.cancel()
        isLinkConnectedLiveData.postValue(if (e == null) Resource.success(false) else Resource.error(e))
        isStreamStartedLiveData.postValue(if (e == null) Resource.success(false) else Resource.error(e))
        supportedProtocolLiveData.postValue(SupportedProtocolType.SUPPORTED)
        userInputMappingsLiveData.postValue(null)
        hostLiveData.postValue(null)
        desktopAppVersion.postValue(null)
        // MediatorLiveData.removeSource must run on the main thread, and this method is called
        // from OkHttp's listener thread.
        GlobalScope.launch(Dispatchers.Main) {
            userInputMappingsLiveData.removeSource(ldBlasterSensitivity)
        }

    }

    private fun startPing() {
        Timber.tag("ARKADE_LINK").d("startPing()")

        // The two 3000 ms delays give a 6-second wait before the first PingCommand, after which
        // one is sent every 3 seconds until the job is cancelled by onDisconnect or an SS_OVR
        // notification.
        pingJob = launch {
            delay(3000L)
            delay(3000L)
            while (true) {
                linkWebSocket?.send(PingCommand().sendAsText())
                delay(3000L)
            }
        }
    }

    // CHECK OVERRIDE CONTROL

    fun overrideControl() {
        launch {
            linkWebSocket?.send(OverrideControlCommand().sendAsText())
        }
    }

    private fun onOverrideControl(response: BaseResponse) {
        when (response.status) {
            "OK" -> {
                // Once the host grants control, streaming is started again with the current
                // settings.
                startStream()
            }
            else -> {
                processErrorResponse(response)
            }
        }
    }

    // CHECK PROTOCOL VERSION

    private fun getSupportedProtocolVersion() {
        launch {
            linkWebSocket?.send(GetProtocolVersionsCommand().sendAsText())
        }
    }

    /**
     * If the response is a list of numbers that contains 1.1, the handshake continues with
     * setProtocolVersion. If 1.1 is missing, the newest offered version decides which side must
     * update, and the link is still marked connected. An empty list or a response that is not a
     * list leaves the state unchanged.
     */
    private fun onGetSupportedProtocolVersion(response: BaseResponse) {
        when (val responseObj = response.response) {
            is ArrayList<*> -> {
                // Only Double elements are kept, since any other element type would not take part
                // in the version comparison.
                val protocolVersions = responseObj.filterIsInstance<Double>()

                if (protocolVersions.isNotEmpty()) {
                    when {
                        !protocolVersions.contains(1.1) -> {
                            val newestAvailableVersion =
                                protocolVersions.maxOrNull() ?: 1.1

                            // Example: an offer of [1.0] gives a maximum of 1.0, which is below
                            // 1.1, so UPDATE_DESKTOP_APP is posted. An offer of [1.2, 2.0] gives a
                            // maximum of 2.0, so UPDATE_APP is posted.
                            supportedProtocolLiveData.postValue(
                                if (1.1 > newestAvailableVersion) {
                                    SupportedProtocolType.UPDATE_DESKTOP_APP
                                } else {
                                    SupportedProtocolType.UPDATE_APP
                                }
                            )

                            isLinkConnectedLiveData.postValue(Resource.success(true))

                        }
                        else -> {
                            setProtocolVersion()
                        }
                    }
                }
            }
        }
    }

    /**
     * OK and PAR_WR are both ignored, and any other status is reported as an error.
     */
    private fun onSetUserInputMappings(response: BaseResponse) {
        when (response.status) {
            "OK" -> {
            }
            "PAR_WR" -> {
                // ignored
            }
            else -> {
                processErrorResponse(response)
            }
        }
    }

    private fun setProtocolVersion() {
        launch {
            linkWebSocket?.send(SetProtocolVersionCommand(1.1).sendAsText())
        }
    }

    /**
     * Only an OK reply moves the handshake on to the connection request. PRV_WR_HIGH or PRV_WR_LOW
     * replies are turned into update prompts by processErrorResponse.
     */
    private fun onSetProtocolVersion(response: BaseResponse) {
        when (response.status) {
            "OK" -> {
                connectionRequest()
            }
            else -> {
                processErrorResponse(response)
            }
        }
    }

    // STEP 4 CONNECTION_REQUEST

    private fun connectionRequest() {
        launch {
            linkWebSocket?.send(ConnectionRequestCommand().sendAsText())
            // The timeout job starts only after the request has been sent. It is cancelled by
            // onConnectionRequest or onDisconnect, and if it runs out it posts an error while
            // leaving the socket open.
            connectionTimeoutJob = launch {
                delay(connectionTimeout)
                isLinkConnectedLiveData.postValue(Resource.error(null, "Can't connect"))
            }
        }
    }

    /**
     * The response payload must be exactly the Boolean true for the connection to be accepted. Any
     * other payload, including null, shows the reject dialog.
     */
    private fun onConnectionRequest(response: BaseResponse) {
        connectionTimeoutJob?.cancel()

        when (response.response) {
            true -> {
                isLinkConnectedLiveData.postValue(Resource.success(true))


                startPing()

                // addSource has to be called on the main thread. Once added, every change to the
                // sensitivity LiveData calls onBindingUpdate.
                GlobalScope.launch(Dispatchers.Main) {
                    userInputMappingsLiveData.addSource(ldBlasterSensitivity) {
                        onBindingUpdate()
                    }
                }

                getArkadeLinkSwVersion()
            }
            else -> needShowRejectDialog.postValue(true)
        }
    }

    /**
     * Clears the flag before disconnecting so that the dialog is not shown again.
     */
    fun onShowRejectDialog() {
        needShowRejectDialog.postValue(false)
        disconnect()
    }

    fun onConnectionWasLostDismiss() {
        isLinkConnectedLiveData.postValue(Resource.success(false))
        isStreamStartedLiveData.postValue(Resource.success(false))
    }

    private fun getArkadeLinkSwVersion() {
        launch {
            linkWebSocket?.send(GetSwVersionCommand().sendAsText())
        }
    }

    private fun onGetArkadeLinkSwVersion(response: BaseResponse) {
        when (response.status) {
            "OK" -> {
                // A status of OK with a payload that is not a String is silently ignored.
                if (response.response is String) {
                    desktopAppVersion.postValue(response.response)
                }
            }
            else -> {
                processErrorResponse(response)
            }
        }
    }

    /**
     * Most codes post their own name as the message, for example "Error code: CMD_FAIL". The
     * PRV_WR_HIGH and PRV_WR_LOW codes change supportedProtocolLiveData instead. A null response
     * or an unknown status posts "Unknown error".
     */
    private fun processErrorResponse(response: BaseResponse?) {
        Timber.tag("ARKADE_LINK").d(response.toString())
        when (response?.status) {
            "PAR_WR" -> {
                errorMessageLiveData.postValue("Error code: ${response.status}")
            }
            "REQ_WR" -> {
                errorMessageLiveData.postValue("Error code: ${response.status}")
            }
            "CMD_FAIL" -> {
                errorMessageLiveData.postValue("Error code: ${response.status}")
            }
            "PRV_WR_CHNG" -> {
                errorMessageLiveData.postValue("Error code: ${response.status}")
            }
            "PRV_WR_HIGH" -> {
                supportedProtocolLiveData.postValue(SupportedProtocolType.UPDATE_DESKTOP_APP)
            }
            "PRV_WR_LOW" -> {
                supportedProtocolLiveData.postValue(SupportedProtocolType.UPDATE_APP)
            }
            "SS_ER" -> {
                // SS_ER replies to SetStreamSettingsCommand are not shown to the user, while SS_ER
                // replies to any other command are.
                if (response.srcRequest !is SetStreamSettingsCommand) {
                    errorMessageLiveData.postValue("Error code: ${response.status}")
                }
            }
            "CMD_MIS" -> {
                errorMessageLiveData.postValue("Error code: ${response.status}")
            }
            "CMD_WR" -> {
                errorMessageLiveData.postValue("Error code: ${response.status}")
            }
            "CTX_WR" -> {
                errorMessageLiveData.postValue("Error code: ${response.status}")
            }
            else -> {
                errorMessageLiveData.postValue("Unknown error")
            }
        }
    }

    /**
     * A ConnectException posts an error on the connection state only, without the full reset.
     * Every other throwable runs onDisconnect with a DisconnectException.
     */
    fun processError(t: Throwable) {
        Timber.tag("ARKADE_LINK").d("processError: $t")

        when (t) {
            is ConnectException -> {
                isLinkConnectedLiveData.postValue(Resource.error(t))
            }
            is SocketTimeoutException -> {
                onDisconnect(DisconnectException())
            }
            is SocketException -> {
                onDisconnect(DisconnectException())
            }
            is EOFException -> {
                onDisconnect(DisconnectException())
            }
            else -> {
                onDisconnect(DisconnectException())
            }
        }

    }

    private fun processMessage(message: String) {

        // This is a substring check, so any text that contains the quoted key "notification" is
        // parsed as a notification rather than as a response.
        if (message.contains("\"notification\"")) {
            processNotification(message)
        } else {
            val response = CommandClassMap.getFromJson(message)
            processResponse(response)
        }
    }

    private fun processResponse(response: BaseResponse?) {
        Timber.tag("ARKADE_LINK").d("processResponse : $response")
        // The reply is dispatched by the type of its source request. Replies to other commands,
        // such as PingCommand or SetStreamSettingsCommand, reach the else branch and are reported
        // only when their status is not OK. A null response also reaches the else branch, so null
        // != "OK" holds and "Unknown error" is posted.
        when (response?.srcRequest) {
            is StartStreamCommand1 -> onStartStream(response)
            is StartStreamCommand2 -> onStartStream(response)
            is StopStreamCommand -> onStopStream(response)
            is OverrideControlCommand -> onOverrideControl(response)
            is GetProtocolVersionsCommand -> onGetSupportedProtocolVersion(response)
            is SetUserInputMappings -> onSetUserInputMappings(response)
            is SetProtocolVersionCommand -> onSetProtocolVersion(response)
            is GetSwVersionCommand -> onGetArkadeLinkSwVersion(response)
            is ConnectionRequestCommand -> onConnectionRequest(response)
            else -> {
                if (response?.status != "OK") {
                    processErrorResponse(response)
                }
            }
        }
    }

    private fun processNotification(message: String) {
        Timber.tag("ARKADE_LINK").d("processNotification : $message")
        try {
            // Parse failures are logged and swallowed, so a malformed notification changes no
            // state.
            val notificationObj = Gson().fromJson(message, BaseNotification::class.java)

            when (notificationObj.notification) {
                "SS_STP" -> {

                    isStreamStartedLiveData.postValue(Resource.success(false))

                }
                "SS_OVR" -> {
                    // stop ping
                    pingJob?.cancel()
                    isStreamStartedLiveData.postValue(Resource.success(false))
                    notificationOverrideControlLiveData.postValue(true)
                }
            }
        } catch (e: Exception) {
            Timber.tag("ARKADE_LINK").e(e)
        }
    }

    /**
     * Mappings are sent only when all three injected values are non-null. The new command is
     * compared with the last posted value by its serialized text, so identical mappings are not
     * sent twice.
     */
    private fun onBindingUpdate() {
        val bindings1 = ldBlasterBinding.value
        val bindings2 = ldBlasterBindingSecondary.value
        val sensitivity = ldBlasterSensitivity.value

        if (bindings1 != null && bindings2 != null && sensitivity != null) {
            val newValue = SetUserInputMappings(bindings1, bindings2, sensitivity)

            if (userInputMappingsLiveData.value?.sendAsText() != newValue.sendAsText()) {
                userInputMappingsLiveData.postValue(newValue)
                linkWebSocket?.send(newValue.sendAsText())
            }

        }
    }
}
