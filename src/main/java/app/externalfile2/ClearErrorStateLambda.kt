package app.externalfile2

internal class ClearErrorStateLambda(private val viewModel: ExternalFileViewModel) {
    /**
     * Resets through clearEvent, the same event ClearEventLambda posts.
     */
    suspend fun invoke()  {
            viewModel.clearEvent.m(null)
    }
}
