// Stand-in for the connector interface CompositeHelper implements: starts a connection that the
// scope's cancellation disposes.
package unnamed

import kotlinx.coroutines.CancellableContinuation

interface SocketConnector {
    fun connect(scope: CancellableContinuation<*>): ConnectionFuture
}
