/*
 * Immutable value holding a name, an address and an integer version.
 */
package com.brivator.arkade.data.local

data class CachedBlasterModel(
    val name: String,
    val address: String,
    val version: Int
)
