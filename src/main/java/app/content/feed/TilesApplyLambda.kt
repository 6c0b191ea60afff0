package app.content.feed

import android.os.Parcelable
import kotlinx.coroutines.CoroutineScope

/**
 * Same rule as the site variant: an empty forced refresh raises an error, and the list is still
 * published.
 */
private fun TilesViewModel.applyTiles(
    list: java.util.ArrayList<out Parcelable>, forceRefresh: Boolean
) {
    // An empty result on a forced refresh is reported as an error
    if (list.isEmpty() && forceRefresh) {
        handleError(Throwable("Genric"), list.size, false)
    }
    tilesLiveData.value = list
    content.value = false
    isLoading.value = false
}

/** Applies [list] to the tiles when run as a coroutine block (continuation slot unused). */
internal class TilesApplyLambda(
    private val list: java.util.ArrayList<out Parcelable>,
    private val forceRefresh: Boolean,
    private val viewModel: TilesViewModel,
    continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.applyTiles(list, forceRefresh)
}
