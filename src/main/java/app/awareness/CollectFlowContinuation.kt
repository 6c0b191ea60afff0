package app.awareness

import kotlinx.coroutines.flow.catch

/**
 * Collects the content repository's sentiment token flow, guarded by its error handler, into this
 * view model: the token is stored and the stats load (the response collector's token branch).
 */
suspend fun ContentDetailViewModel.collectSentimentFlow() {
    // Errors of the token flow go to ErrorFlowMapper before collection; collection suspends until
    // the flow completes.
    val repo = repository
    val flow2 = repo.sentimentTokenFlow().catch(ErrorFlowMapper(repo, null, 3))
    flow2.collect(ResponseCollector(2, this))
}
