// Stand-in for OkHttp's RealConnection as CompositeHelper reads it: its socket's sink and source.
package unnamed

import okio.Sink
import okio.Source

interface CallConnection {
    fun sink(): Sink

    fun source(): Source
}
