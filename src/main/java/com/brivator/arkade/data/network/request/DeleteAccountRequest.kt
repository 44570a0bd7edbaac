/*
 * Carries the single non-null code string for an account deletion request.
 */
package com.brivator.arkade.data.network.request

data class DeleteAccountRequest(
    val code: String,
)
