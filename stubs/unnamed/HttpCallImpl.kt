// Stand-in for Retrofit's OkHttpCall as CompositeHelper calls it: turns a raw response into a call
// response, with no body for 204 and 205 or an unsuccessful code.
package unnamed

open class HttpCallImpl : HttpCall {
    fun parseResponse(raw: RawResponse): CallResponse {
        val code = raw.code()
        return CallResponse(raw, if (code == 204 || code == 205 || !raw.isSuccessful) null else raw.message)
    }
}
