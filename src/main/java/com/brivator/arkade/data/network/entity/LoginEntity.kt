/*
 * Carries one non-null token string; no other fields are modelled.
 */
package com.brivator.arkade.data.network.entity

data class LoginEntity constructor(
    val token: String
)
