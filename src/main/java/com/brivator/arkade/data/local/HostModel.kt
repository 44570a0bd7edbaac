/*
 * Immutable pair of an address and a display name.
 */
package com.brivator.arkade.data.local

data class HostModel(
    val address: String,
    val name: String
)
