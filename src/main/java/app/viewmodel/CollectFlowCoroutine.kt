package app.viewmodel

import app.content6.TaggedCollector
import app.deeplink.CatchErrorLambda
import app.documents.DocumentViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import search.collectPeopleSearch

/**
 * Runs the people search for inputQuery and hands each result to TaggedCollector (its people
 * search variant, 3, which fills this document view model) with forceRefresh; a failure becomes
 * the error record of the repository's error handler. Suspends until the flow completes.
 */
suspend fun DocumentViewModel.collectFlow(
    inputQuery: String,
    forceRefresh: Boolean
) {
    val repository = repository
    flow<Any?> { collectPeopleSearch(repository, inputQuery) }
        .catch { cause -> CatchErrorLambda(repository, 8).invoke(this, cause) }
        .collect(TaggedCollector(3, this, forceRefresh))
}
