// Stand-in for Okio's source types as the obfuscated copies name them: a stream of bytes read into
// an Okio buffer.
package unnamed;

import okio.Source;

public interface ByteSource extends Source {}
