package app.recognition

/**
 * Only hides the loading indicator; the loaded flag and data stay unchanged.
 */
private suspend fun AwardRecognitionViewModel.clearLoadingState() {
    isLoading.value = false
}
