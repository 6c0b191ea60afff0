/*
 * On success, records the recognition-successful analytics event and then clears the loading flag.
 */
package app.recognition

import analytics2.AnalyticsEvent

class RecognitionSuccessHandler(private val viewModel: AwardRecognitionViewModel) {
    suspend fun run() {
        viewModel.trackEvent(AnalyticsEvent.recognitionSuccessful)
        viewModel.loading.postValue(false)
    }
}
