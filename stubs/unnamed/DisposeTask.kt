// Stand-in for the obfuscated cancellation handler class the copies pass by kind. Kind 1 disposes a
// pending connection.
package unnamed

class DisposeTask(@JvmField val kind: Int, @JvmField val target: Any?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 1) {
            (target as ConnectionFuture).dispose()
        }
    }
}
