package org.galtalin.retry

import java.io.IOException
import java.net.UnknownHostException
import kotlin.time.Duration
import kotlinx.coroutines.delay
import retrofit2.HttpException
import unnamed.ApiResponse

/**
 * Calls [suspendFunc] until it succeeds, retrying on server errors (5xx) and unknown hosts
 * at most [maxRetries] times with [retryDelay] between attempts. Client errors are thrown at once.
 */
suspend fun <T> withRetry(retryDelay: Duration, maxRetries: Long, suspendFunc: () -> ApiResponse<T>): ApiResponse<T> {
    var currentDelay = retryDelay
    var lastException: Throwable? = null
    var attempt = 0L

    // Up to maxRetries + 1 calls: maxRetries 2 gives three calls and two waits.
    while (attempt <= maxRetries) {
        try {
            val response = suspendFunc()
            with(response.rawResponse) {
                if (isSuccessful) return response
                // Caught below and rethrown at once, being neither HttpException nor
                // UnknownHostException.
                if (code() !in RetryPolicy.SERVER_ERROR_RANGE) throw IOException("Client Error: ${code()}")
            }
            lastException = IOException("Server Error: ${response.rawResponse.code()}")
        } catch (e: Throwable) {
            lastException = e
            val is5xx = ((e as? HttpException)?.code() ?: 0) in RetryPolicy.SERVER_ERROR_RANGE
            // Anything else, including cancellation, propagates without retry.
            if (e !is UnknownHostException && !is5xx) throw e
        }
        if (attempt < maxRetries) delay(currentDelay)
        attempt++
    }

    // Negative maxRetries skips the loop, leaving this null.
    lastException?.let { throw it }
    error("Unexpected error in retry mechanism")
}
