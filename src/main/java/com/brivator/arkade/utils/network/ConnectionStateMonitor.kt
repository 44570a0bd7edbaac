/*
 * Publishes internet availability as a LiveData<Boolean> and registers itself for connectivity
 * callbacks when constructed. Every callback ignores its arguments and recomputes the status
 * through NetworkUtils.isInternetAvailable, and perfomCheck does the same, so observers attached
 * through addObserver get a freshly computed value.
 */
package com.brivator.arkade.utils.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class ConnectionStateMonitor(val context: Context) :
    ConnectivityManager.NetworkCallback() {

    /**
     * Written only through postValue, which accepts calls from the callback thread and delivers
     * the latest value to observers on the main thread.
     */
    private val ldIsAvailable = MutableLiveData<Boolean>()

    /**
     * Transport types in one request are alternatives, so both cellular and Wi-Fi networks match.
     */
    private val networkRequest = NetworkRequest.Builder()
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .build()

    init {
        enable()
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties)
        sendStatus()
    }

    override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
        super.onBlockedStatusChanged(network, blocked)
        sendStatus()
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        super.onCapabilitiesChanged(network, networkCapabilities)
        sendStatus()
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        sendStatus()
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        sendStatus()
    }

    override fun onUnavailable() {
        super.onUnavailable()
        sendStatus()
    }

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        sendStatus()
    }

    fun enable() {

        // Posting first gives observers an initial value even if no callback ever fires.
        sendStatus()

        context.getSystemService(Context.CONNECTIVITY_SERVICE).apply {
            this as ConnectivityManager
            registerNetworkCallback(networkRequest, this@ConnectionStateMonitor)
        }
    }

    fun addObserver(activity: LifecycleOwner, observer: Observer<Boolean>) {
        // Clearing this owner's earlier observers keeps one active observer when a screen calls
        // this repeatedly.
        ldIsAvailable.removeObservers(activity)
        ldIsAvailable.observe(activity, observer)
    }

    fun perfomCheck() {
        sendStatus()
    }

    private fun sendStatus() {
        ldIsAvailable.postValue(NetworkUtils.isInternetAvailable(context))
    }
}
