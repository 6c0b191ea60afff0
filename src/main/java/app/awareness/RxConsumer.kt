package app.awareness

import io.reactivex.functions.Consumer

/** An Rx consumer that hands each value (or error) to [handler]; [kind] tells which call it serves. */
class RxConsumer(val kind: Int, private val handler: (Any?) -> Any?) : Consumer<Any?> {
    override fun accept(value: Any?) {
        handler(value)
    }
}
