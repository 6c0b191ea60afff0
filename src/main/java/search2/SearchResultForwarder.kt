package search2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes each list a search source's flow emits on to [collector]; [mode] tells the sources
 * apart (0: offline people, 1: popular searches, 2: recent searches).
 */
internal class SearchResultForwarder(
    private val collector: FlowCollector<Any?>,
    val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) = collector.emit(value)
}
