package org.galtalin.retry

object RetryPolicy {
    /** The HTTP codes of server errors, which withRetry retries. */
    val SERVER_ERROR_RANGE = 500..599
}
