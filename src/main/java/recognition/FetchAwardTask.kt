package recognition

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine body the reply screen launches to fetch a recognition's award by its id: it runs
 * [RecognitionAwardViewModel.fetchAward], which publishes the award on the view model.
 * [kind] is the caller's id for this task; [completion] is unused (the launcher supplies one).
 */
class FetchAwardTask(
    private val viewModel: RecognitionAwardViewModel,
    private val awardId: String?,
    val kind: Int,
    private val completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend () -> Unit = { viewModel.fetchAward(awardId) }
        return block.startCoroutineUninterceptedOrReturn(continuation)
    }
}
