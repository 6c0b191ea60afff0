/*
 * Adapts a Kotlin callback to an RxJava Consumer: accept passes each emitted item, unchanged, to
 * callback.
 */
package app.notification2

import io.reactivex.functions.Consumer

class FunctionConsumer(val kind: Int, val callback: (Any?) -> Unit) : Consumer<Any> {
    override fun accept(t: Any?) {
        // Every kind value, whether listed or falling to else, takes a branch that makes the same
        // single callback call, so kind does not change the outcome.
        when (kind) {
            0 -> {
                callback.invoke(t)
            }
            1,2,3,4,5 -> {
                callback.invoke(t)
            }
            6 -> {
                callback.invoke(t)
            }
            7 -> {
                callback.invoke(t)
            }
            8,9,10 -> {
                callback.invoke(t)
            }
            11 -> {
                callback.invoke(t)
            }
            12,13,14,15,16,17,18,19,20,21,22,23 -> {
                callback.invoke(t)
            }
            24,25,26 -> {
                callback.invoke(t)
            }
            else -> { callback.invoke(t) }
        }
    }
}
