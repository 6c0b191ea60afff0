package app.survey.state

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import androidx.lifecycle.h0_2
import app.errorstate.ErrorViewModel
import app.imageload.QueuedLiveData
import org.json.JSONObject
import survey.SurveyRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
class SurveyViewModel(val surveyRepo: SurveyRepository, val mixpanelManager: AnalyticsTracker) :
    ErrorViewModel(0) {

    val isLoading = h0_2<Boolean>()
    var startSource: String? = null
    val loadError = h0_2<Boolean>()
    val surveyResponse = QueuedLiveData<Any?>()
    val submitResult = QueuedLiveData<Any?>()
    val submitResultLive = QueuedLiveData<Any?>()
    val isProgressVisible = h0_2<Boolean>()

    init {
        // Progress starts hidden until the first load result arrives.
        isProgressVisible.m(false)
    }

    val errorEvent3 = QueuedLiveData<Any?>()
    val pendingEvents = ArrayList<Any>()
    val surveyName = h0_2<String>()

    /**
     * forceRefresh only raises the network-error flag here; the coroutine always receives false.
     */
    fun loadSurveys(forceRefresh: Boolean = false, showImage: Boolean = false) {
        if (forceRefresh) isNetworkError.setValue(true)
        loadCoroutine(false, showImage)
    }

    /**
     * Each call starts a new coroutine and does not cancel a load that is already running, so two
     * calls can collect in parallel.
     */
    private fun loadCoroutine(forceRefresh: Boolean, showImage: Boolean) {
        viewModelScope.launch(
            context = kotlinx.coroutines.h0_2.b,
            block = { LoadSurveysCoroutine(this@SurveyViewModel, forceRefresh, showImage).load() }
        )
    }


    /** Why the survey list could not be shown. */
    enum class ErrorType {
        INTERNET_ERROR,
        SERVER_ERROR,
        NO_DATA_TO_DISPLAY
    }

    fun trackEvent(event: AnalyticsEvent) {
        val json = JSONObject()
        when (event) {
            // Only startSurvey gets a property, taken from startSource, which may be null; every
            // other event is sent with an empty JSON object.
            AnalyticsEvent.startSurvey -> json.put("start_survey_source", startSource)
            else -> {}
        }
        mixpanelManager.track(event, json)
    }
}
