/*
 * Computes a user-facing message at construction. An HttpException's error body is parsed into
 * ApiErrorEntity errors, InternetUnreachableException maps to a string resource, and any other
 * throwable leaves message empty.
 */
package com.brivator.arkade.utils.network

import android.content.Context

import com.brivator.arkade.R
import com.brivator.arkade.data.network.entity.error.ApiErrorEntity
import com.google.gson.GsonBuilder

import retrofit2.HttpException

class DefaultErrorHandler(val context: Context, val throwable: Throwable) {

    var message = ""

    val isInternetConnectionError: Boolean = throwable is InternetUnreachableException

    val isApiError: Boolean = throwable is HttpException

    var apiErrors: List<ApiErrorEntity.Error>? = null

    init {
        val erroredServiced = throwable is HttpException

        if (erroredServiced) {
            val gson = GsonBuilder().create()
            // The body string can be read only once per response.
            val errorBody = (throwable as HttpException)
                .response()?.errorBody()?.string()
            val errorObject = try {
                gson.fromJson(
                    errorBody,
                    ApiErrorEntity.ErrorResponse::class.java
                )
            } catch (e: Exception) {
            // A malformed body yields null, which leaves apiErrors null and message empty rather
            // than throwing.
            null
        }

        this.apiErrors = errorObject?.errors

            apiErrors?.let { apiErrors ->
                for (error in apiErrors) {
                    // Errors A and B give "A\nB\n": one line each, with a trailing newline.
                    message += error.getMessageFromApiError(context) + "\n"
                }
            }
        } else if (throwable is InternetUnreachableException) {

            message = context.getString(R.string.error_internet_connection)
        }
    }
}
