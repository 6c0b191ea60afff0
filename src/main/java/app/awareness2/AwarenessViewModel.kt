package app.awareness2

import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsEvent
import app.base2.BaseModel
import app.core.session.SessionUtils
import app.coroutines.CoroutineLauncher
import app.crash.CrashReporter
import app.image3.DrawableUtils
import app.image2.ViewUtils
import app.imageload.QueuedLiveData
import app.ui.shimmer.ErrorViewModel
import com.oblalin.aurora.commons.model.awareness_check.AwarenessCheckSubmitResponse
import com.oblalin.aurora.commons.model.awareness_check.AwarenessQuestionItem
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject

class AwarenessViewModel(val repository: AwarenessCheckRepository) : ErrorViewModel(null) {

    var currentIndex: Int = 0
    var contentId: String = ""
    var contentType: String = ""
    var bookmarkFlag: Boolean = false
    var isSubmitted: Boolean = false
    var hasPendingRefresh: Boolean = false

    val contentVisible: MutableLiveData<Boolean> = MutableLiveData()
    val contentHidden: MutableLiveData<Boolean> = MutableLiveData()
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val questionList: ArrayList<AwarenessQuestionItem> = ArrayList<AwarenessQuestionItem>()
    val submitState: MutableLiveData<Boolean> = MutableLiveData()
    val resultChannel: QueuedLiveData<Boolean> = QueuedLiveData()
    val responseLiveData: MutableLiveData<Any> = MutableLiveData()
    val toggleState: MutableLiveData<Boolean> = MutableLiveData()
    val progressLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val selectedQuestion: MutableLiveData<Int> = MutableLiveData()
    val totalQuestions: MutableLiveData<Int> = MutableLiveData()
    val connectionState: MutableLiveData<Int> = MutableLiveData()
    val errorEvent: MutableLiveData<Throwable> = MutableLiveData()
    /** Check state of the shown question: 0 none, otherwise the right, wrong or over-limit state the controller sets. */
    val quesCheckState: QueuedLiveData<Int> = QueuedLiveData()
    val submitResponse: AwarenessCheckSubmitResponse = AwarenessCheckSubmitResponse()

    fun loadAwarenessData(force: Boolean) {
        // A forced reload is dropped while hasPendingRefresh is set; a non-forced call always
        // proceeds.
        if (force && hasPendingRefresh) return

        connectionState.setValue(0)
        if (force) {
            // Cleared only on a forced load, so a pending refresh survives ordinary reloads.
            hasPendingRefresh = false
        }
        // Participation and questions load as two independent IO coroutines, so their completion
        // order is not fixed.
        CoroutineLauncher.launch(DrawableUtils.scopeOf(this), Dispatchers.IO, null, { loadCurrentParticipation(false) }, 2)
        CoroutineLauncher.launch(DrawableUtils.scopeOf(this), Dispatchers.IO, null, { loadAndShowQuestions(force) }, 2)
    }

    /** Whether the user already took this check; [markCompleted] moves the screen to its done state. */
    suspend fun loadCurrentParticipation(markCompleted: Boolean) = LoadParticipation(this, markCompleted).execute()

    /** The check's questions; [reset] drops the questions of an earlier load first. */
    suspend fun loadAndShowQuestions(reset: Boolean) = LoadAwarenessQuestions(this, reset).execute()

    /** Sends [submitResponse] and applies the server's answer. */
    suspend fun submitAwarenessAnswer() = SubmitAnswers(this).execute()

    suspend fun handleSubmitResult(result: BaseModel) = HandleSubmitResult(result, this).execute()

    fun getCurrentQuestion(): AwarenessQuestionItem {
        // Both -1 and an unset selection map to the first question; an empty questionList still
        // throws here.
        val position = if (selectedQuestion.value == -1) 0 else selectedQuestion.value ?: 0
        return questionList[position]
    }

    fun trackEvent(event: AnalyticsEvent, isAwarenessShow: Boolean) {
        val props = JSONObject()
        // A JSONException only drops the remaining properties; the event is still logged with
        // whatever was added.
        try {
            props.put("content_id", contentId)
            props.put("content_type", contentType)
            if (isAwarenessShow) {
                props.put("awareness_show", "yes")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            CrashReporter.logException(e)
        }
        SessionUtils.logAnalyticsEvent(event, props)
    }

    fun retryFetch() {
        // Offline, the error is posted and connectionState becomes 3 without launching the submit.
        if (!ViewUtils.isNetworkAvailable()) {
            errorEvent.setValue(Throwable("ERROR_INTERNETCONNECTION"))
            connectionState.setValue(3)
            return
        }
        connectionState.setValue(1)
        CoroutineLauncher.launch(DrawableUtils.scopeOf(this), Dispatchers.IO, null, { submitAwarenessAnswer() }, 2)
    }

    fun updateContentVisibility() {
        // contentHidden and contentVisible are always opposite: hidden once submitted.
        val show = !isSubmitted
        contentHidden.postValue(!show)
        contentVisible.postValue(show)
        toggleState.setValue(bookmarkFlag)
    }

    /** The check's submission date as the thank-you sheet shows it (formatted by the content screen). */
    val formattedSubmissionDate: MutableLiveData<String> = MutableLiveData()
    /** Moves to the next question of the check, when there is one. */
    fun nextQuestion() {
        val next = (selectedQuestion.value ?: 0).coerceAtLeast(0) + 1
        if (next < questionList.size) selectedQuestion.setValue(next)
    }

    /** Sends the recorded answers (offline, the error is posted and connection state becomes 3). */
    fun submitAnswer() = retryFetch()
}
