package newsletter

import app.core.base.AbstractRecord
import app.flow3.NewsletterPollingRepository
import com.google.gson.Gson
import java.util.WeakHashMap
import kotlinx.coroutines.flow.FlowCollector

/**
 * [collectNewsletterPolling] fetches the news-letter polling data and emits it.
 */
class NewsLetterPollingFlow(
    private val repository: NewsletterPollingRepository,
    private val params: WeakHashMap<String, Any?>
) {

    /**
     * The params map is weakly keyed, so entries whose keys are no longer referenced elsewhere may
     * vanish before the request is built. It goes out as JSON in the "data" field.
     */
    suspend fun FlowCollector<AbstractRecord>.collectNewsletterPolling() {
        val response = repository.restService.getNewsletterPolling(Gson().toJson(params))
        val result = repository.toBaseResponseResult(response)
        emit(result)
    }
}
