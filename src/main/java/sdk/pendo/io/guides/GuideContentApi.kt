package sdk.pendo.io.guides

import external.sdk.pendo.io.retrofit2.Response
import sdk.pendo.io.models.networkReponses.GuideContentResponse
import sdk.pendo.io.n6.f
import sdk.pendo.io.n6.y_2

interface GuideContentApi {
    /**
     * Both the Response and its body may be null; callers check each.
     */
    @f
    suspend fun fetchGuideContent(@y_2 url: String): Response<GuideContentResponse?>?
}
