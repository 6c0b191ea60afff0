/*
 * Acts as a flow catch handler: the throwable that ended the upstream becomes one ErrorState
 * record holding the mapped network error, so collectors get a record instead of an exception.
 */
package app.network9

import app.core.base.AbstractRecord
import app.core.base.ErrorState
import app.core.session.toNetworkError
import kotlinx.coroutines.flow.FlowCollector

internal class CatchErrorFlow : suspend (FlowCollector<AbstractRecord>, Throwable) -> Unit {
    val repository: RecognitionCardView
    private val mode: Int

    constructor(repository: RecognitionCardView, mode: Int) {
        this.repository = repository
        this.mode = mode
    }

    override suspend fun invoke(p1: FlowCollector<AbstractRecord>, p2: Throwable) {
        // Mode 0 and every other mode emit the same ErrorState, with a null first argument and the
        // tag "error".
        when (mode) {
            0 -> {
                p1.emit(ErrorState(null, "error", p2.toNetworkError()))
            }
            else ->
                p1.emit(ErrorState(null, "error", p2.toNetworkError()))
        }
    }
}
