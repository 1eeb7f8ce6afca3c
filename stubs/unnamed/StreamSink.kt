// Stand-in for the sink side of SocketStreams: an Okio Sink.
package unnamed

import okio.Sink

interface StreamSink : Sink
