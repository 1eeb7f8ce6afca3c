// Stand-in for the copies' name of a cancellable continuation (kotlinx.coroutines).
package unnamed

typealias CancellationScope = kotlinx.coroutines.CancellableContinuation<*>
