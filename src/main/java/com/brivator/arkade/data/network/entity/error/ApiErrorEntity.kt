/*
 * Holds the shapes of an error response body and turns each error's code into a localized message.
 */
package com.brivator.arkade.data.network.entity.error

import android.content.Context

object ApiErrorEntity {
    data class ErrorResponse(
        val errors: List<Error>
    )

    data class Error(
        val code: Int,
        val message: String
    ) {
        fun getMessageFromApiError(context: Context): String {
            // The server's message field is not used here.
            return ApiErrorCodes.fromCode(code).messageRes?.let { context.getString(it) }
                ?: "error"
        }
    }
}
