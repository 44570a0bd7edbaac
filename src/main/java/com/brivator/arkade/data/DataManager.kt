package com.brivator.arkade.data

import com.brivator.arkade.data.local.shared.SharedProvider
import com.brivator.arkade.data.network.ApiHelper

/**
 * Holds the network and shared-storage providers so callers reach both through one object.
 */
class DataManager(
    val apiHelper: ApiHelper,
    val sharedProvider: SharedProvider
) {
    /**
     * Java-style accessors some Kotlin callers use; renamed on the JVM so they do not clash with
     * the property getters.
     */
    @JvmName("apiHelperOf")
    fun getApiHelper(): ApiHelper = apiHelper

    @JvmName("sharedProviderOf")
    fun getSharedProvider(): SharedProvider = sharedProvider
}
