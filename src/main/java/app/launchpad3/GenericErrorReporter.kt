package app.launchpad3

internal class GenericErrorReporter(private val viewModel: LaunchpadViewModel) {

    /**
     * Reports a fixed placeholder throwable without an item count.
     */
    fun report() {
        viewModel.reportError(Throwable("Genric"))
    }
}
