package app.survey.state

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import app.errorstate.ErrorViewModel
import app.imageload.QueuedLiveData
import org.json.JSONObject
import survey.SurveyRepository
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import com.oblalin.aurora.commons.model.pulse_survey.SurveySubmissionRequest
import com.oblalin.aurora.commons.model.pulse_survey.Survey
import kotlinx.coroutines.Dispatchers
class SurveyViewModel(val surveyRepo: SurveyRepository, val mixpanelManager: AnalyticsTracker) :
    ErrorViewModel(0) {

    val isLoading = MutableLiveData<Boolean>()
    var startSource: String? = null
    val loadError = MutableLiveData<Boolean>()
    val surveyResponse = QueuedLiveData<Any?>()
    val submitResult = QueuedLiveData<Any?>()
    val submitResultLive = QueuedLiveData<Any?>()
    val isProgressVisible = MutableLiveData<Boolean>()

    init {
        // Progress starts hidden until the first load result arrives.
        isProgressVisible.postValue(false)
    }

    val errorEvent3 = QueuedLiveData<Any?>()
    val pendingEvents = ArrayList<Any>()
    val surveyName = MutableLiveData<String>()
    /** True when the survey could not be loaded and the error state shows. */
    val isErrorState = MutableLiveData<Boolean>()
    /** True while the question screen's skeleton is hidden (its content is in). */
    val questionState = MutableLiveData<Boolean>()
    /** Taps on the survey's action buttons, for the screens that react to them. */
    val buttonEvents = MutableSharedFlow<ActionType>(extraBufferCapacity = 1)
    /** Set once the survey list request has answered. */
    val apiCalled = MutableLiveData<Boolean>()
    /** True when the loaded survey list is empty. */
    val showEmpty = MutableLiveData<Boolean>()
    /** The loaded surveys, in the order the list shows them. */
    val surveys = QueuedLiveData<ArrayList<Survey>>()
    /** Every survey loaded so far, in the order the server sent them. */
    val surveyItems = ArrayList<Survey>()

    /** Sends the answers of the survey [surveyId]; the result arrives through the submit live data. */
    fun submitAdhocSurvey(surveyId: String, request: SurveySubmissionRequest) {
        viewModelScope.launch(
            context = Dispatchers.IO,
            block = { SubmitSurveyCoroutine(this@SurveyViewModel, surveyId, request).submit() }
        )
    }

    /** Most surveys the sorted list shows (the completion screen's short list); 0 shows all. */
    var listLimit = 0

    /**
     * forceRefresh only raises the network-error flag here; the coroutine always receives false.
     * [limit] caps the sorted list published when showImage is set; 0 means no cap.
     */
    fun loadSurveys(forceRefresh: Boolean = false, showImage: Boolean = false, limit: Int = 0) {
        listLimit = limit
        if (forceRefresh) isNetworkError.setValue(true)
        loadCoroutine(false, showImage)
    }

    /**
     * Each call starts a new coroutine and does not cancel a load that is already running, so two
     * calls can collect in parallel.
     */
    private fun loadCoroutine(forceRefresh: Boolean, showImage: Boolean) {
        viewModelScope.launch(
            context = Dispatchers.IO,
            block = { LoadSurveysCoroutine(this@SurveyViewModel, forceRefresh, showImage).load() }
        )
    }


    /** The survey's action buttons. */
    enum class ActionType {
        TAP_ON_START_SURVEY
    }

    /** Why the survey list could not be shown. */
    enum class ErrorType {
        INTERNET_ERROR,
        SERVER_ERROR,
        NO_DATA_TO_DISPLAY;

        companion object {
            /**
             * The kind of a failure posted on errorEvent, read from the codes handleError matches:
             * timeouts and lost connections are internet errors, an unavailable service a server
             * error, anything else leaves nothing to display.
             */
            @JvmStatic
            fun of(error: Throwable?): ErrorType {
                val message = error?.message ?: ""
                return when {
                    message.contains("ERROR_TIMEOUT") || message.contains("ERROR_INTERNETCONNECTION") -> INTERNET_ERROR
                    message.contains("ERROR_SERVICE_NOT_AVAILABLE") -> SERVER_ERROR
                    else -> NO_DATA_TO_DISPLAY
                }
            }
        }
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
