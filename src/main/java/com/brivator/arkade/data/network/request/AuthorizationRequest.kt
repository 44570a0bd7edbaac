/*
 * Holds a username, email and password, all required non-null strings.
 */
package com.brivator.arkade.data.network.request

data class AuthorizationRequest(
    val username: String,
    val email: String,
    val password: String,
)
