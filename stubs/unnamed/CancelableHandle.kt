// Stand-in for the cancellable handle interface CompositeHelper implements.
package unnamed

interface CancelableHandle {
    fun cancel()
}
