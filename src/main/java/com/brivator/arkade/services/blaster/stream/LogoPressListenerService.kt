/*
 * Runs as a foreground service that starts or stops a screen stream each time it receives a start
 * intent. onCreate promotes it to the foreground, and each non-null intent in onStartCommand calls
 * toggleSteam. toggleSteam stops a running stream, or, given a saved token and overlay permission,
 * picks the Twitch or YouTube path from the selected profile. Those paths run as IO coroutines:
 * they set the channel title to the configured app's label, then startStream opens that app and a
 * second later starts StreamServiceImpl with the ingest URL. Every failure ends in the same short
 * toast.
 */
package com.brivator.arkade.services.blaster.stream

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService

import com.brivator.arkade.data.network.request.UpdateTwitchChannelRequest
import com.brivator.arkade.data.network.request.UpdateYoutubeChannelRequest
import com.brivator.arkade.services.stream.StreamServiceImpl
import com.brivator.arkade.ui.screens.stream.settings.StreamSettingsRepository
import com.brivator.arkade.utils.SystemUtils
import com.pedro.rtplibrary.rtmp.RtmpDisplay

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.core.KoinComponent
import org.koin.core.inject

class LogoPressListenerService : LifecycleService(), CoroutineScope, KoinComponent {

    private val repository: StreamSettingsRepository by inject()
    private val rtmpDisplay: RtmpDisplay by inject()

    /**
     * Parent job of every coroutine this service launches; together with Dispatchers.IO it forms
     * coroutineContext, so launch bodies run off the main thread.
     */
    private var coroutineJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + coroutineJob

    override fun onCreate() {
        super.onCreate()

        // Create the foreground service
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground()
        } else {
            // Before Android O no channel is needed, so a blank notification with id 1 is enough
            // to enter the foreground.
            startForeground(1, Notification())
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, which the system can deliver when it restarts the service, does not
        // toggle anything, so only explicit start commands flip the stream state.
        if (intent != null) {
            toggleSteam()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun startMyOwnForeground() {
        // Creating a channel with an id that already exists does not add a second one, so
        // repeating this on every onCreate keeps a single channel.
        val NOTIFICATION_CHANNEL_ID = "Logo button listener"
        val channelName = "Arkade"
        val chan = NotificationChannel(
            NOTIFICATION_CHANNEL_ID,
            channelName, NotificationManager.IMPORTANCE_NONE
        )
        chan.lightColor = Color.BLUE
        chan.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        val manager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        manager.createNotificationChannel(chan)

        val notificationBuilder = NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
        val notification = notificationBuilder
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentText("contentText")
            .setContentTitle("App is running in background")
            .build()
        startForeground(2, notification)
    }

    /**
     * Below API 23 the overlay permission is granted at install time, so the check always passes
     * there.
     */
    private fun canDrawOverlay() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) true else Settings.canDrawOverlays(
        this
    )

    private fun toggleSteam() {
        try {
            // The token check comes first, so without a token neither stopping nor starting
            // happens, only the toast.
            if (repository.getToken() == null) {
                showStreamErrorMessage()
            } else {
                if (rtmpDisplay.isStreaming) {
                    rtmpDisplay.stopStream()
                    // Stopping the encoder alone leaves StreamServiceImpl running, so it is
                    // stopped here as well.
                    stopService(StreamServiceImpl.stopIntent(this))
                } else {
                    if (!canDrawOverlay() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // The stream is not started here: the user is sent to the permission
                        // screen and must send another start intent afterwards.
                        startActivity(SystemUtils.getOverlayPermissionIntent(this))
                    } else {
                        // Profile 1 is Twitch, anything else is YouTube
                        if (repository.getSelectedStreamProfile() == 1) {
                            updateTwitchChannel()
                        } else {
                            updateYoutubeChannel()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // This catch only sees the synchronous calls; exceptions inside the launched
            // coroutines are handled by their own catch blocks.
            showStreamErrorMessage()
        }
    }

    private fun updateTwitchChannel() {
        launch {
            try {
                // Each !! turns a missing setting into an exception that the catch below reports
                // with the toast.
                val launchApplication = repository.getSteamApplication()!!
                val pm = packageManager
                val ai = pm.getApplicationInfo(launchApplication, 0)
                val appTitle = pm.getApplicationLabel(ai).toString()

                val streamKey = repository.getTwitchProfile()?.streamKey!!
                val response = repository.getStreamTwitchBaseUrl()
                val streamUrl = response.ingests.firstOrNull()?.urlTemplate?.replace("{stream_key}", streamKey)!!

                // Both request fields get the label of the app that will be launched.
                repository.updateTwitchChannel(
                    UpdateTwitchChannelRequest(
                        appTitle,
                        appTitle
                    )
                )

                startStream(streamUrl, launchApplication)
            } catch (e: java.lang.Exception) {
                // A Toast has to be shown from the main thread, so the IO coroutine switches to
                // Main first.
                withContext(Dispatchers.Main) {
                    showStreamErrorMessage()
                }
            }
        }
    }

    private fun updateYoutubeChannel() {
        launch {
            try {
                val launchApplication = repository.getSteamApplication()!!
                val pm = packageManager
                val ai = pm.getApplicationInfo(launchApplication, 0)
                val appTitle = pm.getApplicationLabel(ai).toString()

                val streamKey = repository.loadYoutubeProfile()
                // A null streamUrl throws here and is reported through the same toast path as the
                // Twitch branch.
                val streamUrl = streamKey.streamUrl!!

                repository.updateYoutubeChannel(
                    UpdateYoutubeChannelRequest(
                        appTitle,
                        appTitle
                    )
                )

                startStream(streamUrl, launchApplication)
            } catch (e: java.lang.Exception) {
                withContext(Dispatchers.Main) {
                    showStreamErrorMessage()
                }
            }
        }
    }

    /**
     * The app is opened first, and the stream service starts 1000 ms later in a child coroutine of
     * coroutineJob.
     */
    private fun startStream(streamUrl: String, launchApplication: String) {
        startActivity(packageManager.getLaunchIntentForPackage(launchApplication))
        launch {
            delay(1000)
            startService(StreamServiceImpl.newIntent(this@LogoPressListenerService, streamUrl))
        }
    }

    private fun showStreamErrorMessage() {
        Toast.makeText(applicationContext, "Set up stream first", Toast.LENGTH_SHORT).show()
    }
}
