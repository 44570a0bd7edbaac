/*
 * Plays a live audio stream from the given host over a raw TCP connection with ExoPlayer,
 * buffering as little as possible. Building the view model sets the shared IS_LIVE_STREAM flag,
 * and onCleared clears it and releases the player, so the flag stays true while this view model
 * lives. Nothing plays until initAudioPlayer is called with a Context, and each call replaces the
 * current player.
 */
package com.brivator.arkade.ui.screens.link.stream

import android.content.Context
import android.net.Uri

import com.brivator.arkade.base.BaseViewModel
import com.brivator.arkade.data.link.controlserver.LinkConstants
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.LiveStreamConstants
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.TcpDataSource
import com.google.android.exoplayer2.util.EventLogger

class StreamLinkAudioViewModel(host: String) : BaseViewModel<StreamLinkRepository>() {

    override val repository: StreamLinkRepository by lazy { getKoin().rootScope.get() }

    private val STREAM_AUDIO_URL = LinkConstants.generateAudioStreamUrl(host)

    var exoPlayerInstance: SimpleExoPlayer? = null

    init {
        LiveStreamConstants.IS_LIVE_STREAM = true
    }

    fun initAudioPlayer(
        context: Context
    ) {
        val trackSelector = DefaultTrackSelector(context)

        // The minimum and maximum buffer and both start thresholds are all 1 ms, so playback
        // begins with almost nothing buffered and stays close behind the live source.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(1, 1, 1, 1)
            .setPrioritizeTimeOverSizeThresholds(true)
            .createDefaultLoadControl()

        // The factory always hands out the same TCP source instance
        val tcpDataSource = TcpDataSource()
        val httpDataSourceFactory = DataSource.Factory { tcpDataSource }

        val factory = ProgressiveMediaSource.Factory(
            httpDataSourceFactory,
            DefaultExtractorsFactory()
        )
        // DefaultExtractorsFactory lets the player detect the container format from the stream's
        // first bytes.
        val videoSource = factory.createMediaSource(Uri.parse(STREAM_AUDIO_URL))

        val renderersFactory = DefaultRenderersFactory(context)

        // Any player from an earlier call is stopped and released before it is replaced, so
        // repeated calls leave only one player holding decoders.
        exoPlayerInstance?.stop()
        exoPlayerInstance?.release()
        exoPlayerInstance = SimpleExoPlayer
            .Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .build()

        exoPlayerInstance?.addAnalyticsListener(EventLogger(trackSelector))
        // Speed and pitch stay at 1, and the player skips silences in the stream.
        exoPlayerInstance?.playbackParameters = PlaybackParameters(1f, 1f)
        exoPlayerInstance?.skipSilenceEnabled = true

        exoPlayerInstance?.apply {
            // Passing false means the player does not manage audio focus itself.
            setAudioAttributes(
                AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .build(), false)
            prepare(videoSource)
            playWhenReady = true
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releasing the player and dropping the reference frees its resources, and resetting the
        // global flag tells other code the live stream is over.
        exoPlayerInstance?.stop()
        exoPlayerInstance?.release()
        exoPlayerInstance = null
        LiveStreamConstants.IS_LIVE_STREAM = false
    }
}
