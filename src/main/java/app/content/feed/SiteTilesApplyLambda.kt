package app.content.feed

/**
 * The content flag is cleared even when an empty forced refresh has already reported an error.
 */
private fun SiteViewModel.applyTiles(
    list: java.util.ArrayList<FeedTiles>, forceRefresh: Boolean
) {
    // An empty result on a forced refresh is reported as an error
    if (list.isEmpty() && forceRefresh) {
        handleError(Throwable("Genric"), list.size, false)
    }
    tiles.value = list
    content.value = false
}
