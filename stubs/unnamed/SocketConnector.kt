// Stand-in for the connector interface CompositeHelper implements: starts a connection that the
// scope's cancellation disposes.
package unnamed

interface SocketConnector {
    fun connect(scope: CancellationScope): ConnectionFuture
}
