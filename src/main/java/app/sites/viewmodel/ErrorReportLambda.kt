package app.sites.viewmodel

import app.core.base.AbstractRecord
import app.core.base.ErrorState

/**
 * Reports the throwable held by an [ErrorState], falling back to a generic one
 * when none is present.
 */
internal fun SitesViewModel.reportOutcome(targetOutcome: AbstractRecord)  {
    // Callers pass only ErrorState outcomes; any other record type fails this cast.
    val throwable = (targetOutcome as ErrorState).throwable
    // A null throwable is replaced so that an error is always reported.
    reportError(throwable ?: Throwable("Genric"))
}

/** The launchable form of [reportOutcome]: reports [outcome] on [viewModel]. */
class ErrorReportLambda(
    private val viewModel: SitesViewModel,
    private val outcome: AbstractRecord
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        viewModel.reportOutcome(outcome)
    }
}
