// Stand-in for Retrofit's Response as CompositeHelper hands it on: the raw response and its body.
package unnamed

class CallResponse(@JvmField val raw: RawResponse, @JvmField val body: Any?)
