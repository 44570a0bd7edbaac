/*
 * Listens for UDP broadcasts on a background coroutine started at construction and turns each
 * announcement into a HostModel of sender address and nickname in mPcListLiveData, while
 * mSearchStateLiveData mirrors whether that list is still empty. The loop and onCleared share
 * mDatagramSocket and mCleared: onCleared raises the flag and closes the socket, which makes the
 * blocked receive throw and ends the loop.
 */
package com.brivator.arkade.ui.screens.link.search

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.local.HostModel
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.inject
import timber.log.Timber

class LinkSearchViewModel: BaseViewModel<LinkSearchRepository>() {

    override val repository: LinkSearchRepository by inject()

    val mSearchStateLiveData = MediatorLiveData<Boolean>()
    val mPcListLiveData = MutableLiveData<List<HostModel>>()

    @Volatile
    private var mDatagramSocket: DatagramSocket? = null

    @Volatile
    private var mCleared = false

    init {
        mSearchStateLiveData.addSource(mPcListLiveData) { list ->
            val state = list.isNullOrEmpty()
            if (mSearchStateLiveData.value != state) {
                mSearchStateLiveData.value = state
            }
        }
        // Seeds the mediator's source, so the search state starts as true (empty list) once it is
        // observed.
        mPcListLiveData.value = ArrayList()

        viewModelScope.launch(Dispatchers.IO) {
            searchPc()
        }
    }

    // Listens for desktop hosts announcing themselves via UDP broadcast until the socket fails or is closed
    private fun searchPc() {
        var socket: DatagramSocket? = null
        try {
            socket = DatagramSocket(null as SocketAddress?)
            mDatagramSocket = socket
            socket.reuseAddress = true
            socket.broadcast = true
            socket.bind(InetSocketAddress(BROADCAST_PORT))

            while (!mCleared) {
                // A fresh zeroed buffer per packet matters because checkPacket decodes the whole
                // buffer, not just the received length; its trim then removes the zero padding.
                val buffer = ByteArray(UDP_PACKET_SIZE)
                val udpSearchResultPacket = DatagramPacket(buffer, buffer.size)

                // Blocks until a datagram arrives; closing the socket from onCleared makes this
                // throw, since coroutine cancellation alone would not interrupt it.
                socket.receive(udpSearchResultPacket)

                checkPacket(udpSearchResultPacket)
            }
        } catch (ioException: IOException) {
            ioException.run(Timber::e)
        } finally {
            socket?.disconnect()
            socket?.close()
            mDatagramSocket = null
        }
    }

    private fun checkPacket(packet: DatagramPacket) {
        val message = String(packet.data, Charsets.UTF_8)
        val trimmedMessage = message.trim { it <= ' ' }

        // Example: "--Arkade--Desk" yields the nickname "Desk"; other traffic on the port is
        // ignored.
        if (trimmedMessage.startsWith(ARKADE_LINK_BROADCASE_PREFIXE)) {
            packet.address?.hostAddress?.let { hostAddress ->
                val pcNickname = trimmedMessage.replaceFirst(ARKADE_LINK_BROADCASE_PREFIXE, "")

                val newPc = HostModel(hostAddress, pcNickname)

                val currentPcList = (mPcListLiveData.value ?: ArrayList()).toMutableList()

                if (!currentPcList.contains(newPc)) {
                    currentPcList.add(newPc)

                    // Uses postValue because this runs on the IO thread.
                    mPcListLiveData.postValue(currentPcList)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        mCleared = true
        mDatagramSocket?.close()
        mDatagramSocket = null
    }
}

private const val BROADCAST_PORT = 2000
private const val UDP_PACKET_SIZE = 10000
private const val ARKADE_LINK_BROADCASE_PREFIXE = "--Arkade--"
