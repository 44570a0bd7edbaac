/*
 * Supplies a nullable auth token and lets callers clear it.
 */
package com.brivator.arkade.data.network.provider

interface ITokenProvider {
    fun getToken(): String?

    fun clearToken()
}
