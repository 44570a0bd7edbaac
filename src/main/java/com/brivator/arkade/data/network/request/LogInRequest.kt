/*
 * Holds a login string and a password, and both are non-null.
 */
package com.brivator.arkade.data.network.request

data class LogInRequest(
    val login: String,
    val password: String,
)
