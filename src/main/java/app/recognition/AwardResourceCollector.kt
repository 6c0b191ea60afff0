package app.recognition

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.recognition.FeedAwardResponse
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collects the load of one feed post's award ([entry]: post id to the id the award is loaded by).
 * Kind 0 reads an award-by-feed reply, kind 1 a recognition-hub activity. A failed load puts the
 * entry into [remaining] so the caller can try it again.
 */
internal class AwardResourceCollector(
    private val viewModel: AwardRecognitionViewModel,
    private val remaining: Map<*, *>,
    private val entry: Map.Entry<*, *>,
    private val kind: Int,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        val postId = entry.key as String
        when (value) {
            is Resource.Success -> withContext(Dispatchers.Main) {
                if (kind == 1) {
                    (value.data as? ActivityItem)?.let { viewModel.recognitionError.value = Pair(postId, it) }
                } else {
                    (value.data as? FeedAwardResponse)?.award?.let { viewModel.recognitionResult.value = Pair(postId, it) }
                }
            }
            is Resource.Error -> {
                @Suppress("UNCHECKED_CAST")
                (remaining as? MutableMap<Any?, Any?>)?.put(entry.key, entry.value)
            }
            else -> {}
        }
    }
}

/**
 * Collects the award of the feed post [feedId]; a failed load is asked again until [attempt]
 * reaches three.
 */
internal class RetryingAwardCollector(
    private val viewModel: AwardRecognitionViewModel,
    private val attempt: Int,
    private val feedId: String,
) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Success -> (value.data as? FeedAwardResponse)?.award?.let {
                withContext(Dispatchers.Main) { viewModel.recognitionResult.value = Pair(feedId, it) }
            }
            is Resource.Error -> if (attempt < 3) fetchFeedQuery(viewModel, feedId, attempt + 1)
            else -> {}
        }
    }
}
