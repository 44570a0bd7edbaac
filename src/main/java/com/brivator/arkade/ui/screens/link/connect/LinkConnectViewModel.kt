package com.brivator.arkade.ui.screens.link.connect

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.brivator.arkade.base.BaseViewModel
import org.koin.core.inject

/**
 * Holds the typed address parts and whether the continue button is enabled.
 */
class LinkConnectViewModel : BaseViewModel<LinkConnectRepository>() {

    override val repository: LinkConnectRepository by inject()

    /**
     * The four parts of the PC's IPv4 address, each two-way bound to its own field.
     */
    val ip1 = MutableLiveData<String>()
    val ip2 = MutableLiveData<String>()
    val ip3 = MutableLiveData<String>()
    val ip4 = MutableLiveData<String>()

    /**
     * True only while all four parts are numbers from 0 to 255.
     */
    val connectEnabledLiveData = MediatorLiveData<Boolean>()

    init {
        // Starts false, so the button is disabled before any field has been typed. A source
        // notifies the mediator only once it has a value.
        connectEnabledLiveData.value = false
        listOf(ip1, ip2, ip3, ip4).forEach { part ->
            connectEnabledLiveData.addSource(part) {
                val enabled = isAddressValid()
                // The value is set only when it changes, so observers are not notified again on
                // every keystroke.
                if (connectEnabledLiveData.value != enabled) {
                    connectEnabledLiveData.value = enabled
                }
            }
        }
    }

    private fun isAddressValid(): Boolean = listOf(ip1, ip2, ip3, ip4).all {
        // A null or non-numeric part becomes null, and null is not in the range. "-1" and "256"
        // fail, while "007" passes as 7.
        it.value?.toIntOrNull() in 0..255
    }
}
