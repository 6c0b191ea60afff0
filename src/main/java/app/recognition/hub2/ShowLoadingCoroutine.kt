/*
 * Sets isLoading to true. Because it is a suspend CoroutineScope function, it can be passed
 * directly to launch.
 */
package app.recognition.hub2

class ShowLoadingCoroutine(private val viewModel: RecognitionComposeViewModel) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    suspend fun run() {
        viewModel.isLoading.value = true
    }
}
