/*
 * Wraps a single non-null, read-only token string.
 */
package com.brivator.arkade.data.network.entity

data class VerificationEntity(
    val token: String
)
