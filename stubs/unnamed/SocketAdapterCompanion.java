// Stand-in for the companion object of OkHttp's AndroidSocketAdapter, which PlatformAdapter only
// reads before building an adapter.
package unnamed;

public final class SocketAdapterCompanion {
}
