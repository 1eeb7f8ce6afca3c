// Stand-in for the thread-pool executor class of a later AppsFlyer SDK than the one the app uses
// (6.13.0 holds an unrelated class under this name), which AFc1kSDK builds its pools with: a
// ThreadPoolExecutor with nothing added.
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AFc1jSDK extends ThreadPoolExecutor {
    public AFc1jSDK(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
