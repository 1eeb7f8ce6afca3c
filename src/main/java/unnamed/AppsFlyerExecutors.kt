/*
 * Supplies executors for background work: one single-thread executor, created lazily on first
 * request and shared by every caller, plus factories that build a new pool or scheduler on each
 * call.
 */
package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object AppsFlyerExecutors {
    /**
     * Kotlin's default lazy mode is synchronized, so concurrent first calls still create only one
     * executor.
     */
    private val singleThreadExecutorLazy: Lazy<ExecutorService> = lazy(singleThreadExecutorInitializer@{
        return@singleThreadExecutorInitializer Executors.newSingleThreadExecutor()
    })

    // Up to four threads; idle threads, the core one included, expire after 30 seconds.
    @JvmStatic
    fun newThreadPool(): ExecutorService {
        // A SynchronousQueue stores no tasks, so with four threads busy a fifth task is rejected
        // by the default abort policy.
        return ThreadPoolExecutor(1, 4,
                30L, TimeUnit.SECONDS,
                SynchronousQueue()).apply {
            allowCoreThreadTimeOut(true)
        }
    }

    @JvmStatic
    fun getSingleThreadExecutor(): ExecutorService {
        return singleThreadExecutorLazy.value
    }

    @JvmStatic
    fun newScheduledThreadPool(): ScheduledExecutorService {
        return Executors.newScheduledThreadPool(1)
    }

    @JvmStatic
    fun newSingleThreadScheduledExecutor(): ScheduledExecutorService {
        return Executors.newSingleThreadScheduledExecutor()
    }
}
