/*
 * Requests the favourite videos for videoId from the repository's REST service and emits the
 * converted response once to the given collector; a failing request throws to the caller's flow.
 */
package app.favourites3

import app.core.base.AbstractRecord
import app.core.session.ResponseUtils
import kotlinx.coroutines.flow.FlowCollector

class FavouriteVideoFlow(
    private val repository: SiteMembershipRepository,
    private val videoId: String
) {
    suspend operator fun invoke(
        collector: FlowCollector<AbstractRecord>
    ) {
        val service = repository.restService
        val response = service.getVideoFavourite(videoId)
        val result = ResponseUtils.toBaseResponseResult(response)
        collector.emit(result)
    }
}
