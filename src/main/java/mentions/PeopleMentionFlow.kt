/*
 * Builds a flow that posts the cache map, turned into a JSON object, to the people-mention
 * endpoint and emits the converted Resource once.
 */
package mentions

import app.core.session.NetworkUtils.toResourceWithoutList
import app.util.AppUtils.mapToJsonObject
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

class PeopleMentionFlow(
    private val restRepository: MentionRepository,
    private val cache: WeakHashMap<String, Any>
) {

    /**
     * Nothing is sent until the flow is collected, and each collection makes a new request with
     * the map's entries at that moment.
     */
    suspend operator fun invoke(): Flow<Resource<Any>> = flow {

        emit(
            restRepository.restService.getPeopleMention(
                mapToJsonObject(cache)
            ).toResourceWithoutList(restRepository) as Resource<Any>
        )
    }
}
