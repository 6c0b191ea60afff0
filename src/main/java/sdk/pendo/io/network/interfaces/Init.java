package sdk.pendo.io.network.interfaces;

import retrofit2.Response;

import io.reactivex.Observable;
import sdk.pendo.io.models.InitModel;
import retrofit2.http.GET;

/**
 * Initialization API interface.
 */
public interface Init {

    /**
     * initialize the SDK parameters
     */
    @GET("v2/devices/init")
    Observable<Response<InitModel>>
    initSdk();
}
