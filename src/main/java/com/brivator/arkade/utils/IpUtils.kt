package com.brivator.arkade.utils

import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import timber.log.Timber

object IpUtils {

    /**
     * This device's address on the local network: the first non-loopback IPv4 address of an
     * interface that is up when [useIPv4], else the first such IPv6 address (without its zone).
     * Returns "" when there is none.
     */
    fun getIPAddress(useIPv4: Boolean): String {
        try {
            // getNetworkInterfaces returns null when the device has no interfaces.
            val interfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            for (networkInterface in interfaces.toList()) {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                for (address in networkInterface.inetAddresses.toList()) {
                    if (address.isLoopbackAddress) continue
                    if (useIPv4 && address is Inet4Address) {
                        // A null host address skips to the next address instead of returning.
                        return address.hostAddress ?: continue
                    }
                    if (!useIPv4 && address is Inet6Address) {
                        val host = address.hostAddress ?: continue
                        // Drops the zone after '%' and upper-cases the hex, e.g. fe80::1%wlan0
                        // becomes FE80::1.
                        return host.substringBefore('%').uppercase()
                    }
                }
            }
        } catch (e: Exception) {
            // No interface could be read
            Timber.e(e)
        }
        // Reached with no match, or after an exception was logged.
        return ""
    }
}
