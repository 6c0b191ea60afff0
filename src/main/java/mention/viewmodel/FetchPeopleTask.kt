/*
 * Requests site mentions for term, capped at size 10 with canAccess true, reporting failures as
 * PEOPLE; collector type 1 publishes the SiteResult list to peopleLiveData.
 */
package mention.viewmodel

import java.util.WeakHashMap
import kotlinx.coroutines.flow.catch

class FetchPeopleTask(
    private val viewModel: MentionViewModel, private val term: String
) {
    suspend fun fetch() {
        val params = WeakHashMap<String, Any>()
        params["term"] = term
        params["size"] = 10
        params["canAccess"] = true
        FetchSiteMentions(viewModel.mentionRepo, params)
            .asFlow().catch { emitMentionError(it, MentionType.PEOPLE) }
            .collect(MentionResultCollector(viewModel, 1))
    }
}
