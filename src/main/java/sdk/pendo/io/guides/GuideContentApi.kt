/*
 * Retrofit suspend call that fetches guide content from whatever URL each caller passes.
 */
package sdk.pendo.io.guides

import retrofit2.Response
import sdk.pendo.io.models.networkReponses.GuideContentResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface GuideContentApi {
    @GET
    suspend fun fetchGuideContent(@Url url: String): Response<GuideContentResponse?>?
}
