// Stand-in for OkHttp's ResponseBody as the obfuscated copies name it: the bytes of a response,
// their length and type, closed once read.
package unnamed;

public abstract class HttpResponseBody {
    /** The byte count, or -1 where it is unknown. */
    public abstract long contentLength();

    /** The content type, or null. */
    public abstract MediaTypeSpec contentType();

    public abstract ByteSource source();

    public abstract void close();
}
