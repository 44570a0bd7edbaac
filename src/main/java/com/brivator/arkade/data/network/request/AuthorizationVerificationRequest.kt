/*
 * Pairs an email with a verification code, and both are non-null strings.
 */
package com.brivator.arkade.data.network.request

data class AuthorizationVerificationRequest(
    val email: String,
    val code: String,
)
