/*
 * Sends the cache entries as a JSON body to the site-mention endpoint when the flow is collected,
 * emitting one Resource built by toResourceWithoutList.
 */
package mentions

import app.core.session.NetworkUtils.toResourceWithoutList
import app.util.AppUtils.mapToJsonObject
import com.oblalin.aurora.commons.model.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.WeakHashMap

class SiteMentionFlow(
    private val restRepository: MentionRepository,
    private val cache: WeakHashMap<String, Any>
) {

    /**
     * A WeakHashMap may drop entries whose keys are no longer strongly reachable, so the body
     * holds only entries still present at collection.
     */
    suspend operator fun invoke(): Flow<Resource<Any>> = flow {

        emit(
            restRepository.restService.getSiteMention(
                mapToJsonObject(cache)
            ).toResourceWithoutList(restRepository) as Resource<Any>
        )
    }
}
