package app.reply

import kotlin.Unit

/**
 * Invoked as a one-argument callback; the argument is ignored and only kind is read.
 */
class ReplyDoneHandler(private val viewModel: ReplyViewModel,private val kind: Int) : Function1<Any, Unit> {
    override fun invoke(any: Any) {
        // Both the result callback and the error callback mark the reply as done
        when (kind) {
            // Any kind value sets sendingState to true, so kind never changes the outcome.
            0 -> viewModel.sendingState.postValue(true)
            else -> viewModel.sendingState.postValue(true)
        }
    }
}
