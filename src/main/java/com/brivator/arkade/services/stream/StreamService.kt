package com.brivator.arkade.services.stream

/**
 * The running stream as the floating overlay controls see it.
 */
interface StreamService {

    /**
     * Starts streaming to the URL the service was started with; with [withTimer] a countdown runs
     * first.
     */
    fun startStream(withTimer: Boolean)

    /**
     * Stops the stream but keeps the service and its overlays, so startStream can run again.
     */
    fun stopStream()

    /**
     * Stops the stream and ends the service with its overlays.
     */
    fun destroy()
}
