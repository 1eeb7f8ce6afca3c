// Stand-in for the Play services task a telemetry log returns, already complete: flushing hands its
// (empty) result to each queued success listener on that listener's executor.
package unnamed

class TelemetryTask {
    @JvmField
    val listenerQueue = ArrayList<SuccessListenerEntry>()

    fun flushIfComplete() {
        val entries = ArrayList(listenerQueue)
        listenerQueue.clear()
        for (entry in entries) {
            entry.executor.execute { entry.listener.onSuccess(null) }
        }
    }
}
