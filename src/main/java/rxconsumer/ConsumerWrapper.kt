package rxconsumer

import io.reactivex.functions.Consumer

/** Hands each value of a subscription to [delegate]; [kind] tells which callback it is. */
class ConsumerWrapper(val kind: Int, private val delegate: Consumer<in Any?>) : Consumer<Any?> {

    override fun accept(value: Any?) = delegate.accept(value)
}
