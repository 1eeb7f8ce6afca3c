// Stand-in for OkHttp's Response as the obfuscated library copies name it (unnamed.ApiResponse, a
// copy of Retrofit's Response, wraps it): the status of an HTTP response.
package unnamed;

public final class RawResponse {
    public final int code;
    public final String message;
    public final boolean successful;

    public RawResponse(int code, String message) {
        this.code = code;
        this.message = message;
        this.successful = code >= 200 && code < 300;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public int code() {
        return code;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + "}";
    }
}
