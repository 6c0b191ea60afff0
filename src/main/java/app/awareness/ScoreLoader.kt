/*
 * Collects the dismiss validation flow for the content id into ActionCollector.KIND_2 until it
 * completes.
 */
package app.awareness

import app.data.ActionCollector

class ScoreLoader(
    private val viewModel: ContentDetailViewModel
) {
    suspend fun run() {
        viewModel.repository.dismissValidationFlow(viewModel.contentId)
            .collect(ActionCollector.KIND_2)
    }
}
