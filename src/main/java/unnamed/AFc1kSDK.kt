package unnamed

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object AFc1kSDK {
    /**
     * Built on first access and shared by all callers, so its tasks run one at a time in
     * submission order.
     */
    private val mediationNetworkLazy: Lazy<ExecutorService> = lazy(mediationNetworkInitializer@{
        return@mediationNetworkInitializer Executors.newSingleThreadExecutor()
    })

    // Up to four threads; idle threads, the core one included, expire after 30 seconds.
    @JvmStatic
    fun getCurrencyIso4217Code(): ExecutorService {
        return ThreadPoolExecutor(1, 4,
                30L, TimeUnit.SECONDS,
                SynchronousQueue()).apply {
            allowCoreThreadTimeOut(true)
        }
    }

    @JvmStatic
    fun getMediationNetwork(): ExecutorService {
        return mediationNetworkLazy.value
    }

    /**
     * Each call creates a new executor, and the caller owns it.
     */
    @JvmStatic
    fun getMonetizationNetwork(): ScheduledExecutorService {
        return Executors.newScheduledThreadPool(1)
    }

    /**
     * Also new on every call.
     */
    @JvmStatic
    fun getRevenue(): ScheduledExecutorService {
        return Executors.newSingleThreadScheduledExecutor()
    }
}
