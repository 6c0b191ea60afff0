/*
 * Collects the repository's filterByTags flow for the award and hands each emission to
 * CommentsResourceCollector in mode 0.
 */
package app.recognition.hub2

class LoadCommentsCoroutine(private val viewModel: RecognitionComposeViewModel, private val awardId: String) {
    suspend fun run() {
        viewModel.repository.filterByTags(awardId).collect(CommentsResourceCollector(viewModel, awardId, 0))
    }
}
