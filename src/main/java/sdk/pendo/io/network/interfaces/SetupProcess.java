package sdk.pendo.io.network.interfaces;

import retrofit2.Response;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Setup process API interface
 */
public interface SetupProcess {

    /**
     * Sends data to the setup endpoint
     *
     * @param apiData  SDK data objects
     */
    @POST("v2/devices/setup")
    Observable<Response<ResponseBody>>
    send(@Body RequestBody apiData);

    /**
     * Sends data to the debug data endpoint
     *
     * @param apiData  SDK data objects
     */
    @POST("v2/devices/debugData")
    Observable<Response<ResponseBody>>
    sendDebugData(
            @Body RequestBody apiData);

}
