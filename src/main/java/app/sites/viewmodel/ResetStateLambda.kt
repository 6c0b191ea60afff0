package app.sites.viewmodel

/**
 * Republishes the current site list and clears the loading flag.
 */
internal fun SitesViewModel.resetState() {
    liveData.j(sites)
    isLoading = false
}
