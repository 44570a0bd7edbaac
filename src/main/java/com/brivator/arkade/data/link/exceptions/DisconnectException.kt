/*
 * Exception whose message defaults to "Can't connect" unless the caller supplies one.
 */
package com.brivator.arkade.data.link.exceptions

class DisconnectException(override val message: String? = "Can't connect") : Exception()
