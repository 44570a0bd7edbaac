package com.brivator.arkade.utils.coroutines

import android.content.Context
import com.brivator.arkade.utils.network.InternetUnreachableException
import com.brivator.arkade.utils.network.NetworkUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Starts coroutines in [scope], so they end with it (viewModelScope, a service scope...).
 */
class CoroutinesHelper(private val context: Context, private val scope: CoroutineScope) {

    /**
     * One tick of [timer]: [timeLeft] ticks remain, [isFinished] is set on the last one (0 left).
     */
    data class TimerTick(val timeLeft: Int, val isFinished: Boolean)

    /**
     * Runs [block] in [coroutineContext]. With [checkInternetConnection] the block is not run when
     * no network reaches the internet, and [onError] gets an [InternetUnreachableException]
     * instead. Any other failure of the block goes to [onError] too; cancellation is not an error.
     */
    fun launch(
        onError: (Throwable) -> Unit,
        checkInternetConnection: Boolean = true,
        coroutineContext: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(coroutineContext) {
        /**
         * The internet check runs inside the coroutine, so it happens on coroutineContext (IO by
         * default) rather than on the caller's thread.
         */
        try {
            if (checkInternetConnection && !NetworkUtils.isInternetAvailable(context)) {
                throw InternetUnreachableException()
            }
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // onError runs in coroutineContext, IO by default, so UI work in it has to switch to
            // Main itself.
            onError(e)
        }
    }

    /**
     * Counts [count] ticks down, one every [periodMillis], calling [onTick] in [context] with the
     * ticks left: count - 1, ..., 1, then 0 with isFinished set.
     */
    fun timer(
        count: Int,
        periodMillis: Long = 1000L,
        context: CoroutineContext = Dispatchers.Main,
        onTick: (TimerTick) -> Unit
    ): Job = scope.launch(context) {
        // The first tick comes after one period: with count 3 and 1000 ms, 2 comes at 1 s, 1 at 2
        // s and 0 (finished) at 3 s. A count of 0 or less gives no tick.
        for (timeLeft in count - 1 downTo 0) {
            delay(periodMillis)
            onTick(TimerTick(timeLeft, timeLeft == 0))
        }
    }
}
