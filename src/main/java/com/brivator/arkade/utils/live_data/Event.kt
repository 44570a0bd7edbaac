package com.brivator.arkade.utils.live_data

/**
 * Wraps a value posted through a LiveData so that it is handled only once: the first
 * [getContentIfNotHandled] returns it, later calls return null, while [peekContent] always
 * returns it.
 */
class Event<out T>(private val content: T) {

    /**
     * Set only by getContentIfNotHandled; peekContent leaves it false, so a peek does not use up
     * the event.
     */
    var hasBeenHandled = false
        private set

    /**
     * Returns the content and marks it handled, or null when it was handled already.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns the content whether or not it has been handled.
     */
    fun peekContent(): T = content
}
