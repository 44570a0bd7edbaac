/*
 * Generic server reply that carries a single detail message string.
 */
package com.brivator.arkade.data.network.entity

class DetailsEntity(
    val detail: String
)
