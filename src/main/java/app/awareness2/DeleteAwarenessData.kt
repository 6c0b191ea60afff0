/*
 * Removes the locally stored awareness data for one content id through the repository.
 */
package app.awareness2

internal class DeleteAwarenessData(
    private val viewModel: AwarenessViewModel,
    private val contentId: String
) {
    suspend fun execute() {
        viewModel.repository.deleteAwarenessData(contentId)
    }
}
