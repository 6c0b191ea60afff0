package app.awareness

/**
 * Collects the content repository's sentiment token flow, guarded by its error handler, into this
 * view model: the token is stored and the stats load (the response collector's token branch).
 */
suspend fun ContentDetailViewModel.collectSentimentFlow() {
    // Errors of the token flow go to ErrorFlowMapper before collection; collection suspends until
    // the flow completes.
    val repo = repository
    val flow2 = kotlinx.coroutines.flow.d_2(repo.sentimentTokenFlow(), ErrorFlowMapper(repo, null, 3))
    flow2.collect(ResponseCollector(2, this))
}
