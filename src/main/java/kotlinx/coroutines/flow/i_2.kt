package kotlinx.coroutines.flow

/** flow { }: a cold flow that runs block for each collector. */
class i_2<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> {
    private val upstream: Flow<T> = flow(block)

    override suspend fun collect(collector: FlowCollector<T>) = upstream.collect(collector)
}
