// Stand-in for OkHttp's ExchangeCodec as CompositeHelper reads it: the connection it runs on.
package unnamed

interface CallExchangeCodec {
    fun connection(): CallConnection
}
