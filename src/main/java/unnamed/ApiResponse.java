/*
 * Pairs a raw HTTP response with a parsed body. ofFailure builds the unsuccessful form with a null
 * body, and toString defers to the raw response.
 */
package unnamed;

public final class ApiResponse<T> {
    public final Object body;
    public final RawResponse rawResponse;

    public ApiResponse(RawResponse rawResponse, Object body) {
        this.rawResponse = rawResponse;
        this.body = body;
    }

    public static ApiResponse ofFailure(okhttp3.ResponseBody failure, RawResponse response) {
        if (!response.successful) {
            return new ApiResponse<>(response, null);
        }
        // Reached only for a successful response; the null below is returned only if this call
        // returns normally.
        Failures.illegalArgument("rawResponse should not be successful response");
        return null;
    }

    @Override
    public final String toString() {
        return this.rawResponse.toString();
    }
}
