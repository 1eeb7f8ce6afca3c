// Stand-in for Retrofit's CallAdapter as CompositeHelper implements it: the response type and the
// adapted call.
package unnamed

import java.lang.reflect.Type

interface ResponseCallAdapter {
    fun responseType(): Type

    fun adapt(call: HttpCallImpl): Any
}
