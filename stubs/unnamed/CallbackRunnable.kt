// Stand-in for the runnable Retrofit posts to the callback executor: kind 0 delivers a response,
// any other kind a failure, for the executor-bound call of the CompositeHelper.
package unnamed

class CallbackRunnable(
    @JvmField val helper: CompositeHelper,
    @JvmField val callback: ResponseCallback,
    @JvmField val value: Any?,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        val call = helper.secondary as ExecutorBoundCall
        if (kind == 0) {
            callback.onResponse(call, value as CallResponse)
        } else {
            callback.onFailure(call, value as Throwable)
        }
    }
}
