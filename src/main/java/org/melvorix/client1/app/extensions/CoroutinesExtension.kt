/*
 * Coroutine helpers: timer flows that emit a millisecond counter after each fixed delay, and
 * CoroutineScope launch wrappers that add try/catch/finally, start delays, fixed-interval loops or
 * retries. The retry helpers count failed attempts, stop retrying when the exception is an
 * instance of any listed class, and wait retryDelayInSec between attempts.
 */
package org.melvorix.client1.app.extensions

import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * With start 3000, end 0 and delay 1000 it emits 3000, 2000, 1000 and 0, then completes one more
 * delay later.
 */
fun countDownFlow(
    startMillis: Long,
    endMillis: Long,
    delay: Long
): Flow<Long> = flow {
    var millis: Long = startMillis
    while (millis >= endMillis) {
        emit(millis)
        delay(delay)
        millis -= delay
    }
}

/**
 * Never completes on its own; only cancelling the collector ends it.
 */
fun countUpFlow(
    startMilliseconds: Long,
    delay: Long
): Flow<Long> = flow {
    var millisecs: Long = startMilliseconds
    while (true) {
        emit(millisecs)
        delay(delay)
        millisecs += delay
    }
}

fun countUpMultiplierFlow(
    startMilliseconds: Long,
    delay: Long,
    incrementMultiplier: Int
): Flow<Long> = flow {
    var millisecs: Long = startMilliseconds
    while (true) {
        emit(millisecs)
        delay(delay)
        // The counter runs faster than real time: with delay 100 and multiplier 10 it emits 0,
        // 1000, 2000, one value every 100 ms.
        millisecs += delay * incrementMultiplier
    }
}

fun CoroutineScope.launchChannelJob(
    tryBlock: suspend CoroutineScope.() -> Unit,
    catchBlock: (Throwable) -> Unit,
    finallyBlock: (() -> Unit)? = null
): Job = launch {
    try {
        tryBlock()
    } catch (expected: Throwable) {
        catchBlock(expected)
    } finally {
        finallyBlock?.invoke()
    }
}

fun CoroutineScope.launchJob(
    tryBlock: suspend CoroutineScope.() -> Unit,
    finallyBlock: (() -> Unit)? = null
): Job = launch {
    try {
        tryBlock()
    } finally {
        finallyBlock?.invoke()
    }
}

fun CoroutineScope.launchJobWithDelay(
    delay: Long,
    timeUnit: TimeUnit,
    block: suspend CoroutineScope.() -> Unit
): Job = launch {
    delay(timeUnit.toMillis(delay))
    block()
}

fun CoroutineScope.launchJobPeriodically(
    duration: Duration,
    block: suspend CoroutineScope.() -> Unit
): Job = launch {
    // The next run starts duration after the previous block ends, so the real period is block time
    // plus duration.
    while (isActive) {
        block()
        delay(duration)
    }
}

fun CoroutineScope.launchJobPeriodicallyWithRetry(
    initialDelayInSec: Long,
    durationInSec: Long,
    listOfSkipException: List<Class<out Exception>>,
    retryCount: Int,
    retryDelayInSec: Long,
    from: String,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch {
    val unit = TimeUnit.SECONDS
    delay(unit.toMillis(initialDelayInSec))
    var currentRetry = 0
    if (!isActive) return@launch
    while (true) {

        try {
            block()
        } catch (e: Exception) {

            val isListContains = listOfSkipException.any { it.isInstance(e) }

            // With retryCount 2, the first two failures in a period retry after retryDelayInSec; a
            // third failure, or a listed exception, waits for the next period.
            val needRetry = currentRetry < retryCount && !isListContains
            currentRetry++
            println("ALARM1 from $from // $currentRetry retry // delay $retryDelayInSec sec")
            // Retry right away after the retry delay; otherwise wait for the next period
            if (needRetry) {
                delay(unit.toMillis(retryDelayInSec))
                if (isActive) continue
            }
        }

        delay(unit.toMillis(durationInSec))
        if (!isActive) break
        // Resetting here gives each period a fresh retry budget; the period wait also follows a
        // successful run.
        currentRetry = 0
    }
}

fun CoroutineScope.launchJobWithRetryWhenError(
    retryCount: Int,
    retryDelayInSec: Long,
    listOfSkipException: List<Class<out Exception>>,
    from: String = "",
    doOnUiWhenError: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit,
): Job = launch {
    var currentRetry = 0
    while (true) {
        try {
            block()
            // A successful run ends the job; only failures loop.
            return@launch
        } catch (e: Exception) {
            val isListContains = listOfSkipException.any { it.isInstance(e) }
            // With retryCount 3, block runs at most four times before the exception is rethrown.
            val needRetry = currentRetry < retryCount && !isListContains
            currentRetry++
            // Out of retries or a skipped exception: give up
            if (!needRetry) throw e
            // Launched as a child on Main, so the UI action does not hold up the retry delay.
            doOnUiWhenError?.let { actionOnUi -> launch(Dispatchers.Main) { actionOnUi() } }
            println("ALARM1 from $from // $currentRetry retry // delay $retryDelayInSec sec")
            delay(TimeUnit.SECONDS.toMillis(retryDelayInSec))
        }
        if (!isActive) return@launch
    }
}

/**
 * The watcher gets true before collection starts and false on each element and on completion, so
 * true means started but nothing received yet.
 */
fun <T> Flow<T>.setStartTerminateWatcher(watcher: (Boolean) -> Unit): Flow<T> =
    onStart { watcher(true) }
        .onEach { watcher(false) }
        .onCompletion { watcher(false) }

fun <T> Flow<T>.launchInJob(
    scope: CoroutineScope,
    catchBlock: suspend (Throwable) -> Unit = Throwable::printStackTrace
): Job = catch { catchBlock(it) }.launchIn(scope)
