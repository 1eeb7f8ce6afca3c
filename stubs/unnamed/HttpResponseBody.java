// Stand-in for OkHttp's ResponseBody as the obfuscated copies name it: the bytes of a response,
// their length and type, closed once read.
package unnamed;

import okhttp3.MediaType;
import okio.Source;

public abstract class HttpResponseBody {
    /** The byte count, or -1 where it is unknown. */
    public abstract long contentLength();

    /** The content type, or null. */
    public abstract MediaType contentType();

    public abstract Source source();

    public abstract void close();
}
