/*
 * Starts SetCommentReactionCoroutine in the view model's scope, so run returns right away without
 * waiting for the like request.
 */
package app.recognition.hub2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LaunchReactionCoroutine(private val viewModel: RecognitionComposeViewModel, private val awardId: String, private val commentId: String, private val isLiked: Boolean) {
    suspend fun run() {
        viewModel.viewModelScope.launch { SetCommentReactionCoroutine(awardId, viewModel, commentId, isLiked).run() }
    }
}
