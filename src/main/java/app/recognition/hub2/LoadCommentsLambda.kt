/*
 * Builds an AwardCommentsFlow from repository20, titleId, creationDate and limit, and hands any
 * exception it throws to EmitErrorLambda. Each emitted Resource goes to CommentsCollector, which
 * gets the same limit and isNewClick to choose between merging and replacing.
 */
package app.recognition.hub2

import app.award.flow.AwardCommentsFlow
import app.award.flow.EmitErrorLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoadCommentsLambda(private val viewModel: RecognitionComposeViewModel, private val titleId: String, private val creationDate: Int, private val limit: Int, private val isNewClick: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow(AwardCommentsFlow(viewModel.repository20, titleId, creationDate, limit))
            .catch(EmitErrorLambda(viewModel.repository20))
            .collect(CommentsCollector(viewModel, limit, isNewClick))
    }
}
