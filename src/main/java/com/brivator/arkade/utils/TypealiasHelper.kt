/*
 * Short names for callback function types with up to three arguments, for Java's Runnable and
 * Throwable, and for a StateFlow of Resource with nullable data.
 */
package com.brivator.arkade.utils

import kotlinx.coroutines.flow.StateFlow

typealias Callback = () -> Unit
typealias Callback1Arg<T> = (T) -> Unit
typealias Callback2Arg<T, K> = (T, K) -> Unit
typealias Callback2ArgVararg<T> = (T, Array<out T>) -> Unit
typealias Callback3Arg<T, K, X> = (T, K, X) -> Unit
typealias JavaRunnable = java.lang.Runnable
typealias JavaThrowable = java.lang.Throwable
typealias ResourceFlow<T> = StateFlow<Resource<T?>>
