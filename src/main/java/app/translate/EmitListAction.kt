/*
 * When run, pushes the same list object to the emitter as one onNext, whatever the kind; it
 * neither completes nor errors the stream.
 */
package app.translate

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Action

class EmitListAction(
    private val emitter: ObservableEmitter<ArrayList<String>>,
    private val list: ArrayList<String>,
    private val kind: Int
) : Action {
    override fun run() {
        when (kind) {
            0 -> emitter.onNext(list)
            else -> {
                emitter.onNext(list)

            }
        }

    }
}
