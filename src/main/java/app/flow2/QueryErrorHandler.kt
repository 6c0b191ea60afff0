package app.flow2

import app.crash.CrashReporter
import kotlinx.coroutines.CoroutineScope

/**
 * Records that the search for [query] failed, with whether it was a later page ([nextPage]), as a
 * breadcrumb kept with the next crash report; the screen itself is not touched.
 */
class QueryErrorHandler(
    private val query: String,
    private val nextPage: Boolean,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        CrashReporter.log("QueryErrorHandler", "search failed for \"$query\"" + if (nextPage) " (next page)" else " (first page)")
    }
}
