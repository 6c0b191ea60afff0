package app.launchpad3

import kotlinx.coroutines.CoroutineScope

/**
 * Runs when a search leaves no matching apps: the empty result is reported as a generic error
 * with the count of apps shown, so the screen shows its no-items message.
 */
internal class AppsLoadContinuation(private val viewModel: LaunchpadViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(viewModel: LaunchpadViewModel, continuation: Any?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) {
        ErrorCountReporter(viewModel, Throwable("Genric")).report()
    }
}
