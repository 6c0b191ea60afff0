/*
 * Records a recognitionSuccessful analytics event on the view model, then turns its loading flag
 * off.
 */
package app.recognition

import analytics2.AnalyticsEvent

class HandleRecognitionSuccess(private val viewModel: AwardRecognitionViewModel) {
    suspend fun run() {
        viewModel.trackEvent(AnalyticsEvent.recognitionSuccessful)
        viewModel.isLoading.value = false
    }
}
