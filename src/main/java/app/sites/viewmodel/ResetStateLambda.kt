package app.sites.viewmodel

/**
 * Republishes the current site list and clears the loading flag.
 */
internal fun SitesViewModel.resetState() {
    liveData.setValue(sites)
    isLoading = false
}
