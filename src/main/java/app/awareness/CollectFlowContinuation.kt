package app.awareness

/**
 * Collects the content repository's flow, guarded by its error handler, into this view model.
 */
suspend fun ContentDetailViewModel.collectSentimentFlow() {
    // Errors of the token flow go to ErrorFlowMapper before collection; collection suspends until
    // the flow completes.
    val repo = contentRepository
    val flow = SentimentTokenFlow(repo, null)
    val flow2 = kotlinx.coroutines.flow.d_2(kotlinx.coroutines.flow.i_2(flow), ErrorFlowMapper(repo, null, 3))
    flow2.collect(FlowCollectorAdapter(this, 2))
}
