/*
 * Suspendable action that assigns false to the view model's warning flag and ignores its scope
 * argument.
 */
package app.question3

import kotlinx.coroutines.CoroutineScope

class ClearWarningFlag(private val viewModel: AnswerDetailViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.warningFlag.value = false
    }
}
