// Stand-in for Play services' TaskExecutors as the copies name it; hands on to the real executors.
package unnamed

import com.google.android.gms.tasks.TaskExecutors
import java.util.concurrent.Executor

object TaskRunners {
    @JvmField
    val mainThread: Executor = TaskExecutors.MAIN_THREAD
}
