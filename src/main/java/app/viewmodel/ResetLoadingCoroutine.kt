package app.viewmodel

/**
 * Sets items on resultLiveData directly, then clears isLoading.
 */
suspend inline fun MediaViewModel.resetLoadingCoroutine() {
    resultLiveData.value = items
    isLoading = false
}
