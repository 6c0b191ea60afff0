package app.attending

import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import kotlinx.coroutines.CoroutineScope

// Collects until the calling coroutine is cancelled
suspend fun EventDetailFragment.observeReactionFlow(){
    // Index 1 makes the collector treat values as booleans.
    viewModel.sentimentCheckShown.collect(SentimentCollector(this, 1))
}

/** Collects the sentiment-check-shown flow for [fragment] when launched as a coroutine block (continuation slot unused). */
class ReactionFlowObserver(private val fragment: EventDetailFragment, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.observeReactionFlow()
}
