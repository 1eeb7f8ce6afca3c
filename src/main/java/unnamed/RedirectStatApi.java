package unnamed;

import kotlin.Unit;

public interface RedirectStatApi {
    /**
     * The cookie and Content-Type headers are passed in on every call.
     */
    @PostRequest("/checker/redirect/stat/")
    Object sendStat(@HeaderValue("cookie") String cookie, @RequestPayload RequestContent body, @HeaderValue("Content-Type") String contentType, SuspendContinuation<? super Unit> continuation);

    @GetRequest("/checker/redirect/stat/run/")
    Object runRedirectStat(SuspendContinuation<? super RedirectStatRun> continuation);

    /**
     * No fixed path is given; the url argument supplies the full address.
     */
    @GetRequest
    Object fetchData(@DynamicUrl String url, SuspendContinuation<? super ApiResponse<Object>> continuation);
}
