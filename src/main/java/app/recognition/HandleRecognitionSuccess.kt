package app.recognition

import analytics2.AnalyticsEvent

/**
 * The success event is tracked before the loader is hidden.
 */
private suspend fun AwardRecognitionViewModel.handleRecognitionSuccess() {
    trackEvent(AnalyticsEvent.recognitionSuccessful)
    isLoading.value = false
}
