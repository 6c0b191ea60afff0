/*
 * Posts the favorite flag for an award and collects the result with
 * ActionCollector.AWARD_FAVORITE.
 */
package app.recognition.hub2

import app.data.ActionCollector

class UpdateAwardCoroutine(private val id: String?, private val viewModel: RecognitionComposeViewModel, private val flag: Boolean) {
    suspend fun run() {
        val awardId = id
        // A null id skips the request, so nothing is collected.
        if (awardId != null) {
            viewModel.repository.postFavorite(flag, awardId).collect(ActionCollector.AWARD_FAVORITE)
        }
    }
}
