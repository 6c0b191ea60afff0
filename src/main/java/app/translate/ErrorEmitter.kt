/*
 * Casts its argument to Throwable and fails the emitter's stream with it, whatever the type; any
 * other argument makes the cast throw.
 */
package app.translate

import io.reactivex.ObservableEmitter

class ErrorEmitter(
    private val emitter: ObservableEmitter<*>,
    private val type: Int
) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        val t = obj as Throwable
        when (type) {
            0 -> emitter.onError(t)
            else -> emitter.onError(t)
        }
    }
}
