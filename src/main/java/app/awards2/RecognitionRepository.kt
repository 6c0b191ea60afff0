package app.awards2

import app.core.session.BaseRepository
import com.oblalin.aurora.sfcore.network.IRestApiService
import com.oblalin.aurora.sfcore.network.IRestAwsEnvService

/**
 * restService serves plain REST calls; jwtRestService serves the recognition save endpoints used
 * by the flows above.
 */
class RecognitionRepository(
    val restService: IRestApiService,
    val jwtRestService: IRestAwsEnvService
) : BaseRepository() {

    /**
     * Each call builds a new flow for the given feed ID; nothing is cached between calls.
     */
    fun fetchResource(feedId: String) = AwardByFeedFlow(
        repository = this,
        feedId = feedId
    ).asFlow().asResourceFlow<RecognitionByFeedResponse, RecognitionByFeedResponse>(this)

}
