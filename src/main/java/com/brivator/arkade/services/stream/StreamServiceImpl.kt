package com.brivator.arkade.services.stream

import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.WindowManager
import androidx.core.app.NotificationCompat
import androidx.lifecycle.LifecycleService
import com.brivator.arkade.R
import com.brivator.arkade.data.local.stream_settings.StreamVideoQuality
import com.brivator.arkade.services.blaster.BlasterService
import com.brivator.arkade.services.stream.controllers.CameraViewController
import com.brivator.arkade.services.stream.controllers.OptionsViewController
import com.brivator.arkade.services.stream.controllers.TimerViewController
import com.brivator.arkade.ui.screens.stream.settings.StreamSettingsRepository
import com.brivator.arkade.ui.screens.stream.start.StartStreamActivity
import com.brivator.arkade.utils.SystemUtils
import com.pedro.rtplibrary.rtmp.RtmpDisplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.koin.core.KoinComponent
import org.koin.core.inject
import timber.log.Timber
import kotlin.coroutines.CoroutineContext

/**
 * The companion builders set at most one of these extras per intent; stopIntent carries neither.
 */
private const val EXTRA_STREAM_URL = "EXTRA_STREAM_URL"
private const val EXTRA_UI_VISIBILITY = "EXTRA_UI_VISIBILITY"

/**
 * Must not be 0, because startForeground rejects a zero id.
 */
private const val NOTIFICATION_ID = 3
private const val NOTIFICATION_CHANNEL_ID = "Stream"
private const val NOTIFICATION_CHANNEL_NAME = "Arkade stream"

/**
 * Foreground service that streams the screen through RtmpDisplay while it shows the floating
 * overlays: the control button, the camera preview and the countdown. The stream settings are read
 * from shared preferences; the screen-capture consent is asked by StartStreamActivity.
 */
class StreamServiceImpl : LifecycleService(), StreamService, CoroutineScope, KoinComponent {

    companion object {

        /**
         * Starts the service, which then starts streaming to [streamUrl].
         */
        fun newIntent(context: Context, streamUrl: String): Intent =
            Intent(context, StreamServiceImpl::class.java).putExtra(EXTRA_STREAM_URL, streamUrl)

        /**
         * Names the service for stopService.
         */
        fun stopIntent(context: Context): Intent = Intent(context, StreamServiceImpl::class.java)

        /**
         * Shows (true) or hides (false) the overlays of the running service.
         */
        fun uiIntent(context: Context, visible: Boolean): Intent =
            Intent(context, StreamServiceImpl::class.java).putExtra(EXTRA_UI_VISIBILITY, visible)
    }

    private val rtmpDisplay: RtmpDisplay by inject()
    private val streamListener: StreamListener by inject()
    private val repository: StreamSettingsRepository by inject()

    /**
     * Cancelled in onDestroy. Coroutines launched on this service run on Dispatchers.IO.
     */
    private var coroutineJob = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + coroutineJob

    /**
     * Kept from the start intent, so the overlay button can start the stream again after a stop.
     */
    private var streamUrl: String? = null

    private lateinit var optionsViewController: OptionsViewController
    private lateinit var cameraViewController: CameraViewController
    private lateinit var timerViewController: TimerViewController

    override fun onCreate() {
        super.onCreate()
        // The service goes foreground before any overlay is built.
        startInForeground()

        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        optionsViewController = OptionsViewController(
            this, this, windowManager, streamListener, this, repository.ldStreamMicrophone
        )
        cameraViewController = CameraViewController(this, this, windowManager)
        timerViewController = TimerViewController(this, this, windowManager, this)

        // Only the options overlay is created up front.
        optionsViewController.create()
        repository.ldStreamCamera.observe(this) { cameraViewController.setStreamCameraSettings(it) }
        repository.ldStreamCameraSize.observe(this) { cameraViewController.setSize(it) }
        repository.ldStreamMicrophone.observe(this) {
            if (it) rtmpDisplay.enableAudio() else rtmpDisplay.disableAudio()
        }
        // Observing delivers the current value first, so a running blaster service is also told
        // the initial DISCONNECTED.
        streamListener.ldStreamState.observe(this) { sendStreamStateToBlaster(it) }
    }

    /**
     * A start without a stream URL (a late uiIntent after the service ended) has nothing to show,
     * so the service stops again.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A new URL replaces the kept one and starts streaming again, even while a stream is
        // running.
        intent?.getStringExtra(EXTRA_STREAM_URL)?.let {
            streamUrl = it
            // The chosen app has just been opened, so streaming starts at once.
            startStream(false)
        }
        if (intent?.hasExtra(EXTRA_UI_VISIBILITY) == true) {
            // hasExtra is checked first, so the default of true is never used.
            val visible = intent.getBooleanExtra(EXTRA_UI_VISIBILITY, true)
            optionsViewController.uiVisibility = visible
            cameraViewController.uiVisibility = visible
            timerViewController.uiVisibility = visible
        }
        if (streamUrl == null) stopSelf()
        // With START_NOT_STICKY the system does not recreate the service without an intent, and
        // such a start would have no URL.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // The isStreaming check means destroying an idle service does not call stopStream.
        if (rtmpDisplay.isStreaming) rtmpDisplay.stopStream()
        timerViewController.destroy()
        cameraViewController.destroy()
        optionsViewController.destroy()
        coroutineJob.cancel()
        super.onDestroy()
    }

    override fun startStream(withTimer: Boolean) {
        // Without a URL, both the timer start and the overlay button do nothing.
        val url = streamUrl ?: return
        if (withTimer) {
            // requestCapture runs from the timer's callback, not right away.
            timerViewController.start { requestCapture(url) }
        } else {
            requestCapture(url)
        }
    }

    override fun stopStream() {
        rtmpDisplay.stopStream()
    }

    override fun destroy() {
        stopSelf()
    }

    /**
     * Prepares the encoders with the stored settings, then StartStreamActivity asks for the
     * screen-capture consent and starts the stream.
     */
    private fun requestCapture(url: String) {
        if (prepareStream()) {
            startActivity(StartStreamActivity.newIntent(this, url))
        } else {
            Timber.d("Stream encoders could not be prepared")
        }
    }

    /**
     * Landscape 16:9 video at the stored quality, and the microphone muted unless it is switched
     * on.
     */
    private fun prepareStream(): Boolean {
        // This when is exhaustive over StreamVideoQuality, so a new quality must be added here.
        // Example: LOW uses a bitrate of 1000 * 1024 = 1,024,000, and FULL_HD uses 5000 * 1024 =
        // 5,120,000.
        val (width, height, bitrate) = when (repository.ldStreamVideoQuality.getValueEvent()) {
            StreamVideoQuality.LOW -> Triple(640, 360, 1000 * 1024)
            StreamVideoQuality.MEDIUM -> Triple(854, 480, 1500 * 1024)
            StreamVideoQuality.HIGH -> Triple(1280, 720, 3000 * 1024)
            StreamVideoQuality.FULL_HD -> Triple(1920, 1080, 5000 * 1024)
        }
        // Audio is always prepared, so the microphone observer can switch it on mid-stream. It is
        // only disabled here.
        val audioPrepared = rtmpDisplay.prepareAudio()
        if (!repository.ldStreamMicrophone.getValueEvent()) rtmpDisplay.disableAudio()
        // With &&, a failed audio preparation returns false and prepareVideo is never called.
        return audioPrepared &&
                rtmpDisplay.prepareVideo(width, height, 30, bitrate, 0, resources.displayMetrics.densityDpi)
    }

    /**
     * Tells the blaster the stream state (1 while connected, else 0); sent only to a running
     * blaster service, so streaming never starts it.
     */
    private fun sendStreamStateToBlaster(streamState: StreamListener.StreamState) {
        if (!BlasterService.isRunning()) return
        startService(Intent(this, BlasterService::class.java).apply {
            putExtra(BlasterService.EXTRA_COMMAND, BlasterService.CM_STREAM_STATE)
            putExtra(
                BlasterService.EXTRA_STREAM_STATE,
                if (streamState == StreamListener.StreamState.CONNECTED) 1 else 0
            )
        })
    }

    private fun startInForeground() {
        // Notification channels exist from API 26 (O). Older versions use the builder without a
        // channel.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(
                this, SystemUtils.createNotificationChannel(this, NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME)
            )
        } else {
            @Suppress("DEPRECATION")
            NotificationCompat.Builder(this)
        }
        val notification = builder
            .setSmallIcon(R.drawable.ic_arkade_logo_no_text)
            .setContentTitle(NOTIFICATION_CHANNEL_NAME)
            .build()
        startForeground(NOTIFICATION_ID, notification)
    }
}
