package app.awareness

import io.reactivex.functions.Consumer

// Every kind forwards the value to the callback unchanged.
class IndexedConsumer(
    private val kind: Int,
    private val callback: (Any?) -> Unit
) : Consumer<Any?> {
    /**
     * The kind is stored but never read, so every instance behaves the same.
     */
    override fun accept(t: Any?) {
        callback(t)
    }
}
