/*
 * Searches topics for a term with size 999 and routes every emission to a type-2
 * MentionsCollector, which rebuilds resultItems.
 */
package mentions

import java.util.WeakHashMap

suspend fun MentionsViewModel.loadAllMentions(term: String) {
    val mentionRequest = WeakHashMap<String, Any>()
    mentionRequest["term"] = term
    mentionRequest["size"] = 999
    val mentionsFlow = mentionRepo.getTopicMentions(mentionRequest)

    mentionsFlow.collect(MentionsCollector(viewModel = this@loadAllMentions, type = 2))
}
