package app.launchpad3

import kotlinx.coroutines.CoroutineScope

internal class GenericErrorReporter(private val viewModel: LaunchpadViewModel) : suspend (CoroutineScope) -> Unit {
    private var cause: Throwable? = null

    /** Reports [cause] itself; the continuation slot callers pass is not used. */
    constructor(viewModel: LaunchpadViewModel, cause: Throwable, continuation: Any?) : this(viewModel) {
        this.cause = cause
    }

    override suspend fun invoke(scope: CoroutineScope) = report()

    /**
     * Reports the cause it was given, else a placeholder throwable, without an item count.
     */
    fun report() {
        viewModel.reportError(cause ?: Throwable("Genric"))
    }
}
