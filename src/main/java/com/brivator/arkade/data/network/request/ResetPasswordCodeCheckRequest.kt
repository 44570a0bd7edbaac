/*
 * Pairs an email with the reset code to be checked.
 */
package com.brivator.arkade.data.network.request

data class ResetPasswordCodeCheckRequest(
    val email: String,
    val code: String,
)
