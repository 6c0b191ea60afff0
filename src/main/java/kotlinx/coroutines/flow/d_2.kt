package kotlinx.coroutines.flow

/** catch: a failure of upstream is handed to action, which may emit in its place. */
class d_2<T>(upstream: Flow<T>, action: suspend FlowCollector<T>.(Throwable) -> Unit) : Flow<T> {
    private val caught: Flow<T> = upstream.catch(action)

    override suspend fun collect(collector: FlowCollector<T>) = caught.collect(collector)
}
