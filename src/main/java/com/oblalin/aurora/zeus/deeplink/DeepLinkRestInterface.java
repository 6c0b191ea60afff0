/*
 * Retrofit service with two POST calls. One sends a DeepLinkRequest as a JSON body to
 * mobile-deeplink.php and is answered as a DeepLinkResponse. The other sends map entries as query
 * parameters to oauth/access_token and is answered as a String.
 */
package com.oblalin.aurora.zeus.deeplink;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import deeplinkdata.DeepLinkRequest;
import app.network10.DeepLinkResponse;

public interface DeepLinkRestInterface {

    @Headers({"Content-Type: application/json"})
    @POST("mobile-deeplink.php")
    Call<DeepLinkResponse> getDeepLinkParsedURL(@Body DeepLinkRequest deepLinkRequest);

    @POST("oauth/access_token")
    Call<String> getTwitterAccessToken(@QueryMap Map<String, Object> map);
}
