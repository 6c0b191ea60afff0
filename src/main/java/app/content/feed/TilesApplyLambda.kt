package app.content.feed

/**
 * Same rule as the site variant: an empty forced refresh raises an error, and the list is still
 * published.
 */
private fun TilesViewModel.applyTiles(
    list: java.util.ArrayList<FeedTiles>, forceRefresh: Boolean
) {
    // An empty result on a forced refresh is reported as an error
    if (list.isEmpty() && forceRefresh) {
        handleError(Throwable("Genric"), list.size, false)
    }
    tilesLiveData.value = list
    content.value = false
}
