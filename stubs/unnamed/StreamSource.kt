// Stand-in for the source side of SocketStreams: an Okio Source.
package unnamed

import okio.Source

interface StreamSource : Source
