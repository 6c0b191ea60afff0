/*
 * Collects the content validation flow for the content id into ActionCollector.KIND_1 until it
 * completes.
 */
package app.awareness

import app.data.ActionCollector

class ReactionCountLoader(
    private val viewModel: ContentDetailViewModel
) {
    suspend fun run() {
        viewModel.repository.setContentValidationFlow(viewModel.contentId)
            .collect(ActionCollector.KIND_1)
    }
}
