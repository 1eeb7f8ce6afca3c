// Stand-in for Retrofit's Utils.throwIfFatal: errors the JVM cannot recover from are thrown on.
package unnamed

object ErrorUtils {
    @JvmStatic
    fun throwIfFatal(t: Throwable) {
        if (t is VirtualMachineError || t is LinkageError) {
            throw t
        }
    }
}
