package sitecontent

import app.core.base.AbstractRecord
import app.sitecontent.SiteContentViewModel
import app.sitecontent.handleError
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that shows a failed site content load on the main thread: [processRefresh] tells
 * a refresh from a further page.
 */
class ContentErrorHandler(
    private val viewModel: SiteContentViewModel,
    private val result: AbstractRecord,
    private val processRefresh: Boolean
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = handleError(viewModel, result, processRefresh)
}
