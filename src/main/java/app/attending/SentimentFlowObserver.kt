package app.attending

import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment

// Collects until the calling coroutine is cancelled
suspend fun EventDetailFragment.observeSentimentFlow(){
    // Index 0 makes the collector treat values as sentiment responses.
    viewModel.sentimentResponse.collect(SentimentCollector(this, 0))
}
