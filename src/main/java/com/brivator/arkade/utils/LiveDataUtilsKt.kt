/*
 * Debounces a LiveData: the returned mediator republishes the source's latest value once the
 * source stops emitting for the given delay.
 */
package com.brivator.arkade.utils

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.debounce(duration: Long = 250): MediatorLiveData<T> {
    val source = this
    return MediatorLiveData<T>().apply {
        val handler = Handler(Looper.getMainLooper())

        val runnable = Runnable {
            value = source.value
        }

        this.addSource(source) {
            // Each emission restarts the wait; with 250 ms, updates at 0 and 200 ms give one value
            // at 450 ms.
            handler.removeCallbacks(runnable)
            handler.postDelayed(runnable, duration)
        }
    }
}
