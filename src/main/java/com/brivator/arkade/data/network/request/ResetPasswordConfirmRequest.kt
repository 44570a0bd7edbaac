/*
 * Holds an email, a reset code and a password, all non-null strings.
 */
package com.brivator.arkade.data.network.request

data class ResetPasswordConfirmRequest(
    val email: String,
    val code: String,
    val password: String,
)
