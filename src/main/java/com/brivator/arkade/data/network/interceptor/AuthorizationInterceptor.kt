/*
 * Adds a bearer token to each outgoing request and clears the stored token when a response comes
 * back 401.
 */
package com.brivator.arkade.data.network.interceptor

import com.brivator.arkade.data.network.provider.ITokenProvider
import okhttp3.Interceptor
import okhttp3.Response

class AuthorizationInterceptor(
    private val tokenProvider: ITokenProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // A null or empty token leaves the request without an Authorization header.
        tokenProvider.getToken()?.let { token ->
            if (token.isNotEmpty()) {
                requestBuilder.header("Authorization", "Bearer $token")
            }
        }
        val response = chain.proceed(requestBuilder.build())
        // The server rejected the token, so drop the stored one
        if (response.code() == 401) {
            // The 401 response is still returned to the caller unchanged.
            tokenProvider.clearToken()
        }
        return response
    }
}
