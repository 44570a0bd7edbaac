/*
 * Forwards byte messages from two injected broadcast channels to the host over UDP port 2002,
 * adding a trailing type byte to each. initSocket binds one socket to local port 2002, then
 * launches one IO-dispatcher consumer per channel, and both consumers send through that socket.
 * close cancels the consumers, then closes and clears the socket, after which initSocket can run
 * again. A failed send is logged and does not stop its consumer.
 */
package com.brivator.arkade.data.link.inputserver

import com.brivator.arkade.data.local.HostModel
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named
import timber.log.Timber

class InputServerManager(val host: HostModel) : CoroutineScope, KoinComponent {

    companion object {
        const val TAG = "InputServerManager"
    }

    private var coroutineJob: Job = Job()
    override val coroutineContext: CoroutineContext = Dispatchers.IO + coroutineJob

    private var mDatagramSocket: DatagramSocket? = null

    /**
     * Because these channels are conflated, a slow consumer receives only the latest message, so
     * intermediate samples can be skipped.
     */
    val chImu: ConflatedBroadcastChannel<ByteArray> by inject(named("DI_BLASTER_CH_IMU"))
    val chBtns: ConflatedBroadcastChannel<ByteArray> by inject(named("DI_BLASTER_CH_BTNS"))

    fun initSocket() {
        try {
            // An unbound socket is created so that reuseAddress is set before bind; it has no
            // effect once the socket is bound.
            mDatagramSocket = DatagramSocket(null).apply {
                reuseAddress = true
                bind(InetSocketAddress(2002))
            }
            // Consumers start only after bind succeeds; if bind throws, neither is launched and
            // the error is only logged.
            subscribeOnImu()
            subscribeOnBtns()

        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
        }
    }

    private fun subscribeOnImu() {
        launch {
            chImu.consumeEach { msg ->
                try {
                    // Trailing byte marks the packet as IMU data
                    val imuBuffer = msg + 0x01.toByte()
                    // The host address is resolved for each message, so a lookup failure drops
                    // only that message.
                    val address = InetAddress.getByName(host.address)
                    // For example, a 12-byte IMU message becomes a 13-byte packet whose last byte
                    // is 1.
                    val dp = DatagramPacket(imuBuffer, imuBuffer.size, address, 2002)
                    // If close() has already cleared the socket, nothing is sent.
                    mDatagramSocket?.send(dp)
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e)
                }
            }
        }
    }

    private fun subscribeOnBtns() {
        launch {
            chBtns.consumeEach { msg ->
                try {
                    // Trailing byte marks the packet as button data
                    val imuBuffer = msg + 0x02.toByte()
                    val address = InetAddress.getByName(host.address)
                    val dp = DatagramPacket(imuBuffer, imuBuffer.size, address, 2002)
                    mDatagramSocket?.send(dp)
                } catch (e: Exception) {
                    Timber.tag(TAG).e(e)
                }
            }
        }
    }

    /**
     * This cancels both consumers but keeps coroutineJob active, so a later initSocket() can
     * start them again.
     */
    fun close() {
        coroutineJob.cancelChildren()
        mDatagramSocket?.disconnect()
        mDatagramSocket?.close()
        mDatagramSocket = null
    }
}
