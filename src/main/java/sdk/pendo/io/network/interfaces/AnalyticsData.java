/*
 * Retrofit interface whose POST methods send a request body to a URL the caller passes through
 * @Url rather than a fixed path. The second overload also sets the JWT and signing-key-name
 * headers. Both return the full Response, so callers can read the HTTP status.
 */
package sdk.pendo.io.network.interfaces;

import retrofit2.Response;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Sends analytics data to a given URL
 */
public interface AnalyticsData {

    @POST
    Observable<Response<ResponseBody>> send(
            @Url String url,
            @Body RequestBody apiData);

    /**
     * Retrofit leaves out a header whose argument is null.
     */
    @POST
    Observable<Response<ResponseBody>> send(
            @Url String url,
            @Body RequestBody apiData,
            @Header(value = "X-Pendo-JWT") String jwt,
            @Header(value = "X-Pendo-SigningKeyName") String signingKeyName);


}
