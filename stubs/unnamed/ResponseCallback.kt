// Stand-in for Retrofit's Callback: the outcome of an HTTP call.
package unnamed

interface ResponseCallback {
    fun onResponse(call: HttpCall, response: CallResponse)

    fun onFailure(call: HttpCall, e: Throwable)
}
