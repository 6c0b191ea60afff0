/*
 * Retrofit interface for token calls that return Call objects instead of suspending, so callers
 * run them with execute or enqueue. Two overloads fetch an OAuth refresh token, one at a fixed
 * path with a request body and one at a caller-given URL with its values sent as query parameters.
 * Two GETs fetch JWTs from a server data endpoint.
 */
package com.oblalin.aurora.networking.api_services

import com.oblalin.aurora.commons.model.auth.AuthorizationResponse
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.question.SimpplrJwtResponse
import com.oblalin.aurora.commons.model.token.SentimentToken
import com.oblalin.aurora.commons.model.token.TokenRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface TokenService{

    /**
     * The afterloginrefresh query is part of the fixed path, so every call of this overload sends
     * it alongside the request body.
     */
    @POST("v1/identity/oauth/token?afterloginrefresh=refresh")
    fun getRefreshToken(
        @Body requestModel: TokenRequest?,
    ): Call<AuthorizationResponse>?

    @POST
    fun getRefreshToken(
        @Url url: String?,
        @QueryMap body: Map<String, String>?,
    ): Call<AuthorizationResponse>?

    @GET("apex/DataServerRO?target=UtilityDataServer&action=getJWTToken")
    fun getQuesAnsTokenSynchronized(@Query("_") timeStamp: String): Call<BaseResponse<SimpplrJwtResponse>>?

    @GET("apex/DataServerRO?target=UtilityDataServer&action=getListenerSuiteJwt")
    fun getSentimentTokenSynchronized(): Call<BaseResponse<SentimentToken>>?

}
