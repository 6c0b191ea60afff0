package app.attending

import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import kotlinx.coroutines.CoroutineScope

// Collects until the calling coroutine is cancelled
suspend fun EventDetailFragment.observeSentimentFlow(){
    // Index 0 makes the collector treat values as sentiment responses.
    viewModel.sentimentResponse.collect(SentimentCollector(this, 0))
}

/** Collects the sentiment response flow for [fragment] when launched as a coroutine block (continuation slot unused). */
class SentimentFlowObserver(private val fragment: EventDetailFragment, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeSentimentFlow()
}
