package app.recognition

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition.FeedAwardResponse
import com.oblalin.aurora.sfcore.model.feed.FeedPost
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes the award of one feed post ([POST_AWARD]): a success puts the award, its suggested company
 * values and its expertise on [post] and shows the posts again; an error adds [post] to [failed],
 * which the view model retries. The posts are fetched at once, so [failed] is filled under a lock.
 */
class ActionCollector(
    val kind: Int,
    private val viewModel: AwardRecognitionViewModel,
    private val failed: MutableList<FeedPost>,
    private val post: FeedPost,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Success -> {
                val award = value.data as? FeedAwardResponse ?: return
                award.award?.let { talteVan ->
                    post.setTalteVan(talteVan)
                    award.dorlaZa?.let { post.setSuggestedDorlaZa(ArrayList(it.filterNotNull())) }
                    award.expertise?.let { post.setExpertiseItems(it) }
                }
                viewModel.selectedAwardIds.postValue(viewModel.selectedAwardIds.value)
            }
            is Resource.Error -> synchronized(failed) { failed.add(post) }
            else -> {}
        }
    }

    companion object {
        /** The award of a post shown on the award's feed. */
        const val POST_AWARD = 3
    }
}
