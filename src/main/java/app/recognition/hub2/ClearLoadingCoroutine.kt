/*
 * Sets the view model's navEvent to false. CommentsResourceCollector runs it on the main
 * dispatcher after each comment-post emission.
 */
package app.recognition.hub2

class ClearLoadingCoroutine(private val viewModel: RecognitionComposeViewModel) {
    suspend fun run() {
        viewModel.navEvent.value = false
    }
}
