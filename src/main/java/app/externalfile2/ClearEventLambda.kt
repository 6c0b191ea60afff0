package app.externalfile2

internal class ClearEventLambda(private val viewModel: ExternalFileViewModel) {
    /**
     * Posts null to clearEvent so that observers receive a single reset signal.
     */
    suspend fun invoke()  {
            viewModel.clearEvent.m(null)
    }
}
