/*
 * Retrofit interface that posts a body to v2/devices/errorData, resolved against the client's base
 * URL. With the RxJava adapter, the request is made on subscription.
 */
package sdk.pendo.io.network.interfaces;

import retrofit2.Response;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Sends data to the error data endpoint
 */
public interface ErrorData {

    @POST("v2/devices/errorData")
    Observable<Response<ResponseBody>>
    send(@Body RequestBody errorDataApiData);

}
