// Stand-in for OkHttp's Exchange as CompositeHelper reads it: the codec of one request and
// response.
package unnamed

class CallExchange(@JvmField val codec: Any?)
