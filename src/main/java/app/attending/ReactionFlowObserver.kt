package app.attending

import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment

// Collects until the calling coroutine is cancelled
suspend fun EventDetailFragment.observeReactionFlow(){
    // Index 1 makes the collector treat values as booleans.
    viewModel.sentimentCheckShown.collect(SentimentCollector(this, 1))
}
