package app.content.feed

import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import kotlinx.coroutines.CoroutineScope

/**
 * The content flag is cleared even when an empty forced refresh has already reported an error.
 */
private fun SiteViewModel.applyTiles(
    list: java.util.ArrayList<ContentEntity>, forceRefresh: Boolean
) {
    // An empty result on a forced refresh is reported as an error
    if (list.isEmpty() && forceRefresh) {
        handleError(Throwable("Genric"), list.size, false)
    }
    tiles.value = list
    content.value = false
    isLoading.value = false
}

/** Applies [list] to the site tiles when run as a coroutine block (continuation slot unused). */
internal class SiteTilesApplyLambda(
    private val list: java.util.ArrayList<ContentEntity>,
    private val forceRefresh: Boolean,
    private val viewModel: SiteViewModel,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyTiles(list, forceRefresh)
}
