/*
 * Requests people mentions for term with size 10 and reports failures as TOPICS; collector type 0
 * reads each result as a PeopleResult into topicsLiveData.
 */
package mention.viewmodel

import java.util.WeakHashMap
import kotlinx.coroutines.flow.catch

class FetchTopicsTask(
    private val viewModel: MentionViewModel, private val term: String
) {
    suspend fun fetch() {
        val params = WeakHashMap<String, Any>()
        params["term"] = term
        params["size"] = 10
        FetchPeopleMentions(viewModel.mentionRepo, params)
            .asFlow().catch { emitMentionError(it, MentionType.TOPICS) }
            .collect(MentionResultCollector(viewModel, 0))
    }
}
