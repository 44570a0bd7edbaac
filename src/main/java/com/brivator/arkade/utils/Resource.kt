/*
 * Wraps a value together with a load status, an optional error and a message, and its factory
 * functions fix which fields each status fills.
 */
package com.brivator.arkade.utils

/**
 * Класс для состояния данных. Стурктура для хранения статуса, данных, ошибки, описания ошибки
 */

open class Resource<T>(
    val status: ResourceState,
    val data: T?,
    val e: Throwable?,
    val message: String?
) {
    enum class ResourceState {
        LOADING,
        SUCCESS,
        ERROR,
        UNDEFINED
    }

    companion object {
        fun <T> success(data: T): Resource<T> {
            return Resource(ResourceState.SUCCESS, data, null, null)
        }

        /**
         * Only error carries an exception and a message, and it may also keep data; loading and
         * undefined leave every field but status null.
         */
        fun <T> error(e: Throwable?, message: String? = null, data: T? = null): Resource<T> {
            return Resource(ResourceState.ERROR, data, e, message)
        }

        fun <T> loading(): Resource<T> {
            return Resource(ResourceState.LOADING, null, null, null)
        }

        fun <T> undefined(): Resource<T> {
            return Resource(ResourceState.UNDEFINED, null, null, null)
        }
    }
}
