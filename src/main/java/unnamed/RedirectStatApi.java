/*
 * Retrofit endpoints written as Kotlin suspend functions, each taking a trailing Continuation. One
 * POSTs a stat body with a cookie and an explicit Content-Type header. One GETs and decodes a
 * RedirectStatRun. One GETs any full URL given through @Url and returns the raw response.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface RedirectStatApi {
    @POST("/checker/redirect/stat/")
    Object sendStat(@Header("cookie") String cookie, @Body RequestBody body, @Header("Content-Type") String contentType, Continuation<? super Unit> continuation);

    @GET("/checker/redirect/stat/run/")
    Object runRedirectStat(Continuation<? super RedirectStatRun> continuation);

    @GET
    Object fetchData(@Url String url, Continuation<? super Response<ResponseBody>> continuation);
}
