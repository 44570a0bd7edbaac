/*
 * Pairs a Bluetooth device with a callback that runs on the main thread 3000 ms after creation or
 * the latest reset, unless it is cancelled first.
 */
package com.brivator.arkade.services.blaster.model

import android.bluetooth.BluetoothDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

data class BlasterPairModel(val device: BluetoothDevice,
                            private val block: () -> Unit) : CoroutineScope {
    private var coroutineJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob


    fun reset() {
        // Cancelling first means repeated resets never leave more than one callback pending.
        cancelTimer()
        launch {
            delay(3000)
            block()
        }
    }

    fun cancelTimer() {
        coroutineJob.cancel()
        // A cancelled Job can start no new children, so a fresh one is installed for the next
        // launch.
        coroutineJob = Job()
    }

    // Start the timer as soon as the model is created
    init {
        reset()
    }
}
