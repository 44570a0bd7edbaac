/*
 * Plays a live MPEG-TS video stream from the given host over raw TCP with ExoPlayer, and shows a
 * loader while it starts. The constructor sets the shared IS_LIVE_STREAM flag, and onCleared
 * resets it and releases the player. initVideoPlayer builds and starts the player and returns it
 * for a view to attach. It also adds a listener that retries whenever playback idles or buffers,
 * and it raises progressBarLiveData for a fixed time on each start.
 */
package com.brivator.arkade.ui.screens.link.stream

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.link.controlserver.LinkConstants
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LiveStreamConstants
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ts.DefaultTsPayloadReaderFactory
import com.google.android.exoplayer2.extractor.ts.TsExtractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TcpDataSource
import com.google.android.exoplayer2.util.TimestampAdjuster

import kotlinx.coroutines.delay

class StreamLinkViewModel(host: String) : BaseViewModel<StreamLinkRepository>() {

    override val repository: StreamLinkRepository by lazy { getKoin().rootScope.get() }

    private val STREAM_VIDEO_URL = LinkConstants.generateVideoStreamUrl(host)

    /**
     * Read only when a player is built, so changing it later does not alter a running player's
     * speed.
     */
    var speed: Float = 1f

    var exoPlayerInstance: SimpleExoPlayer? = null

    val progressBarLiveData = MutableLiveData(false)

    init {
        LiveStreamConstants.IS_LIVE_STREAM = true
    }

    fun initVideoPlayer(
        context: Context,
    ): SimpleExoPlayer {
        showLoaderBeforeStream()
        val trackSelector = DefaultTrackSelector(context)

        // All four buffer durations are 1 ms, so frames play as they arrive instead of after a
        // buffered backlog.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(1, 1, 1, 1)
            .setPrioritizeTimeOverSizeThresholds(true)
            .createDefaultLoadControl()

        // The factory always hands out the same TCP source instance
        val tcpDataSource = TcpDataSource()
        val tcpDataSourceFactory = DataSource.Factory { tcpDataSource }

        // Only a TsExtractor is offered, so the stream is parsed as a transport stream without
        // probing other formats. Non-IDR keyframes count as sync points, so decoding can start
        // mid-stream, and TimestampAdjuster(0) shifts timestamps so the first sample is at zero.
        val mediaSourceFactory = ProgressiveMediaSource.Factory(tcpDataSourceFactory, ExtractorsFactory {
            arrayOf(
                TsExtractor(
                    DefaultTsPayloadReaderFactory.FLAG_ALLOW_NON_IDR_KEYFRAMES,
                    TimestampAdjuster(0),
                    DefaultTsPayloadReaderFactory(),
                )
            )
        })

        val videoSource = mediaSourceFactory.createMediaSource(Uri.parse(STREAM_VIDEO_URL))

        val renderersFactory = DefaultRenderersFactory(context)

        exoPlayerInstance = SimpleExoPlayer
            .Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

        exoPlayerInstance?.playbackParameters = PlaybackParameters(speed)

        // playWhenReady is set before prepare, so playback starts as soon as the first data is
        // ready.
        exoPlayerInstance?.playWhenReady = true
        exoPlayerInstance?.prepare(videoSource)

        exoPlayerInstance?.addListener(object : Player.EventListener {

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Keep the live stream going when it stalls or drops
                when (playbackState) {
                    // Both idle, after a failure or stop, and buffering, including the first
                    // buffering at start, lead to retry.
                    Player.STATE_IDLE, Player.STATE_BUFFERING -> {
                        exoPlayerInstance?.retry()
                    }
                }
            }
        })

        // Non-null here because the player was assigned just above.
        return exoPlayerInstance!!
    }

    private fun showLoaderBeforeStream() {
        // The progress bar shows for a fixed 4500 ms, no matter when frames actually appear.
        // postValue lets the coroutine update it from any thread.
        launch {
            progressBarLiveData.postValue(true)
            delay(4500)
            progressBarLiveData.postValue(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        exoPlayerInstance?.stop()
        exoPlayerInstance?.release()
        exoPlayerInstance = null
        LiveStreamConstants.IS_LIVE_STREAM = false
    }
}
