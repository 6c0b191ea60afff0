/*
 * Retrofit service with one JSON POST to update-manager, sending a parameter map as the body and a
 * simpplr-dri header, and returning an untyped response.
 */
package com.oblalin.aurora.sfcore.update.reprository;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AppUpdateRestInterface {

    @Headers("Content-Type: application/json")
    @POST("update-manager")
    Call<Object> getAppUpdateModel(@Body Map<String, Object> apParams, @Header("simpplr-dri") String dri);
}
