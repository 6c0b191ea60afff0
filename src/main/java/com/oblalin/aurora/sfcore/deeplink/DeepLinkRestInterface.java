/*
 * Declares two Retrofit POST calls relative to the base URL. One sends a DeepLinkRequest as a JSON
 * body and parses a DeepLinkResponse; the other sends OAuth entries as query parameters and
 * returns a String.
 */
package com.oblalin.aurora.sfcore.deeplink;

import java.util.Map;

import deeplinkdata.DeepLinkRequest;
import app.network10.DeepLinkResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface DeepLinkRestInterface {
    @POST("mobile-deeplink.php")
    @Headers({"Content-Type: application/json"})
    Call<DeepLinkResponse> getDeepLinkParsedURL(@Body DeepLinkRequest deepLinkRequest);

    @POST("oauth/access_token")
    Call<String> getTwitterAccessToken(@QueryMap Map<String,Object> oAuthTokenMap);
}
