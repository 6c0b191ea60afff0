/*
 * Requests topic mentions for term with size 999 and reports failures as MENTIONS; collector type
 * 2 rebuilds mentionList and publishes it to recentTopicsLiveData.
 */
package mention.viewmodel

import java.util.WeakHashMap
import kotlinx.coroutines.flow.catch

class FetchMentionsTask(
    private val viewModel: MentionViewModel, private val term: String
) {
    suspend fun fetch() {
        val params = WeakHashMap<String, Any>()
        params["term"] = term
        params["size"] = 999
        FetchTopicMentions(viewModel.mentionRepo, params)
            .asFlow().catch { emitMentionError(it, MentionType.MENTIONS) }
            .collect(MentionResultCollector(viewModel, 2))
    }
}
