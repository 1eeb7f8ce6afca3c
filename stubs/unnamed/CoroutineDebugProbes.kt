// Stand-in for the coroutines debug probes (kotlinx-coroutines-debug's DebugProbesImpl) that
// DispatchFunction case 13 dumps on a timeout. No debug agent is installed here, so no coroutine
// is tracked: the dump lists none.
package unnamed

import java.io.PrintStream
import java.util.concurrent.atomic.AtomicInteger

object CoroutineDebugProbes {
    @JvmField val installations = AtomicInteger(0)
    @JvmField var cleanerThread: Thread? = null
    @JvmField var attachCallback: ((Boolean) -> Unit)? = null

    @JvmStatic
    fun dumpCoroutines(out: PrintStream) {
        out.println("Coroutines dump: no coroutines are tracked")
    }

    @JvmStatic
    fun uninstall() {
        if (installations.decrementAndGet() <= 0) {
            installations.set(0)
            cleanerThread?.interrupt()
            cleanerThread = null
            attachCallback?.invoke(false)
        }
    }
}

/** The probes' cleaner task, selected by id. */
class IndexedRunnable(private val id: Int) : Runnable {
    override fun run() {}
}

class CleanerThread(task: Runnable) : Thread(task)
