package com.brivator.arkade.services.stream

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.pedro.rtmp.utils.ConnectCheckerRtmp

/**
 * Connection callback of the RTMP display. It publishes the stream state for the overlay controls
 * and the stream settings; the library calls it from its own threads, so values are posted.
 */
class StreamListener(private val context: Context) : ConnectCheckerRtmp {

    /**
     * Starts as DISCONNECTED. Failures, disconnects and auth errors all return it there, and only
     * onConnectionSuccessRtmp sets CONNECTED.
     */
    val ldStreamState = MutableLiveData(StreamState.DISCONNECTED)

    override fun onConnectionSuccessRtmp() {
        ldStreamState.postValue(StreamState.CONNECTED)
    }

    /**
     * The reason comes from the library and is shown as it is.
     */
    override fun onConnectionFailedRtmp(reason: String) {
        showMessage(reason)
        // The toast is queued on the main thread, so it may appear after the state is posted.
        ldStreamState.postValue(StreamState.DISCONNECTED)
    }

    override fun onNewBitrateRtmp(bitrate: Long) {
    }

    override fun onDisconnectRtmp() {
        ldStreamState.postValue(StreamState.DISCONNECTED)
    }

    override fun onAuthErrorRtmp() {
        ldStreamState.postValue(StreamState.DISCONNECTED)
    }

    /**
     * A successful auth leaves the state unchanged; only onConnectionSuccessRtmp sets CONNECTED.
     */
    override fun onAuthSuccessRtmp() {
    }

    // Toasts must be shown from the main thread.
    private fun showMessage(message: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    enum class StreamState {
        CONNECTED,
        DISCONNECTED
    }
}
