/*
 * Registers the DFU progress listener when the owner resumes and unregisters it when the owner
 * pauses, so progress callbacks arrive only while it is resumed.
 */
package com.brivator.arkade.utils.lifycycle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import no.nordicsemi.android.dfu.DfuProgressListener
import no.nordicsemi.android.dfu.DfuServiceListenerHelper

class UpdateFirmwareObserver(
        val context: Context,
        val listener: DfuProgressListener
) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        DfuServiceListenerHelper.registerProgressListener(context, listener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        DfuServiceListenerHelper.unregisterProgressListener(context, listener)
    }

}
