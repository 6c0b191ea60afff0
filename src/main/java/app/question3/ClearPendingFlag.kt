/*
 * Suspendable action that posts false to the view model's pending flag and ignores its scope
 * argument.
 */
package app.question3

import kotlinx.coroutines.CoroutineScope

class ClearPendingFlag(private val viewModel: AnswerDetailViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.pendingFlag.postValue(false)
    }
}
