/*
 * Declares Retrofit endpoints whose full URL the caller passes through @Url, so each call can
 * target a host other than the client's base URL. Both suspend and return the raw Response,
 * leaving status checks and unwrapping of BaseResponse to the caller.
 */
package com.oblalin.aurora.network

import app.deeplink.DeepLinkUrlBody
import app.organisation.OrganisationInfo
import com.oblalin.aurora.commons.model.LinkJson
import com.oblalin.aurora.commons.model.base.BaseResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface IRestApiService {

    /**
     * A null authKey makes Retrofit leave the auth header out of the request.
     */
    @POST
    suspend fun verifyLoginDomain(@Url url: String?, @Body emailDomain: Map<String, String>, @Header("x-simpplr-auth-key") authKey: String?): Response<BaseResponse<OrganisationInfo>>

    @Headers("Content-Type: application/json")
    @POST
    suspend fun getDeepLinkParsedURLForCore(
        @Url url: String?,
        @Body deepLinkUrlBody: DeepLinkUrlBody

    ): Response<BaseResponse<LinkJson>>

}
