/*
 * Sends a like or unlike for one comment of an award and collects the result with
 * ActionCollector.COMMENT_LIKE.
 */
package app.recognition.hub2

import app.data.ActionCollector

class SetCommentReactionCoroutine(private val awardId: String, private val viewModel: RecognitionComposeViewModel, private val commentId: String, private val isLiked: Boolean) {
    suspend fun run() {
        viewModel.repository.likeComment(isLiked, awardId, commentId).collect(ActionCollector.COMMENT_LIKE)
    }
}
