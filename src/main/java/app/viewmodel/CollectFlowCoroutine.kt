package app.viewmodel

import app.content6.TaggedCollector
import app.deeplink.CatchErrorLambda
import kotlinx.coroutines.flow.d_2
import kotlinx.coroutines.flow.i_2
import search.PeopleSearchFlow

/**
 * Runs the people search for inputQuery and hands each result to TaggedCollector with
 * forceRefresh; suspends until the flow completes.
 */
suspend inline fun MediaViewModel.collectFlow(
    inputQuery: String,
    forceRefresh: Boolean
) {
    repository.apply {
        // Search flow wrapped with the repository's error handler; results go back to this view model
        d_2(i_2(PeopleSearchFlow(this, inputQuery, null)), CatchErrorLambda(this, null, 8))
            .collect(TaggedCollector(3, this@collectFlow, forceRefresh))
    }
}
