package app.awareness

import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.sfcore.contentdetail.models.awareness_check.QuestionsItem
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.imageload.QueuedLiveData
import logging.logException
import org.json.JSONException
import org.json.JSONObject
import app.content.flow.BaseRepository
import com.oblalin.aurora.commons.model.awareness_check.AwarenessCheckSubmitResponse
import app.image2.ViewUtils

/**
 * Holds awareness-check paging, selection and loading state; loadingState uses 0 for refresh, 1
 * for question loading and 3 for finished or failed.
 */
class AwarenessCheckViewModel(awarenessCheckRepo: BaseRepository) : ErrorViewModel(null) {
    var isSelected = false
    var isLoading = false
    var showResult = false
    var pageIndex = 0
    @JvmField val awarenessCheckRepo: BaseRepository = awarenessCheckRepo
    var contentId = ""
    var contentType = ""
    @JvmField val isNotSelectedState = MutableLiveData<Boolean>()
    @JvmField val isSelectedState = MutableLiveData<Boolean>()
    @JvmField val stepState = MutableLiveData<Any>()
    val questionList = ArrayList<QuestionsItem>()
    @JvmField val questionsState = MutableLiveData<Any>()
    val sessionTimer = QueuedLiveData<Int>()
    val answerState = MutableLiveData<Any>()
    val toggleState = MutableLiveData<Boolean>()
    val sessionState = MutableLiveData<Any>()
    val currentSelectedQuestion = MutableLiveData<Int>()
    /** Height of the awareness sheet's bottom view, as the screen last measured it. */
    var measuredViewHeight = 0
    val submitState = MutableLiveData<Any>()
    @JvmField val loadingState = MutableLiveData<Int>()
    // Set by the awareness updaters: when the check was created or answered, that the
    // configuration load has ended and whether one is still marked running, and the participation
    // result once it is ready.
    val createdAtLiveData = androidx.lifecycle.MutableLiveData<String?>()
    val loadedEvent = androidx.lifecycle.MutableLiveData<Boolean>()
    val isLoadingEvent = androidx.lifecycle.MutableLiveData<Boolean>()
    val resultReadyLiveData = androidx.lifecycle.MutableLiveData<Boolean>()
    val participatedLiveData = androidx.lifecycle.MutableLiveData<Boolean>()
    val request = AwarenessCheckSubmitResponse()
    /** The created date of the check, formatted for display on the sheet. */
    val formattedDate = MutableLiveData<String>()

    /**
     * Index -1 or an unset selection falls back to the first question; an empty list throws.
     */
    val currentQuestion: QuestionsItem
        get() {
            val index = currentSelectedQuestion.value
            return if (index != -1) questionList[currentSelectedQuestion.value ?: 0] else questionList[0]
        }

    fun refresh(isPullToRefresh: Boolean) {
        // A pull-to-refresh is ignored while a load is already marked in progress.
        if (isPullToRefresh && isLoading) {
            return
        }
        loadingState.value = 0
        if (isPullToRefresh) {
            isLoading = false
        }

        // Launch the status loader
        viewModelScope.launch(Dispatchers.IO) {
            AwarenessStatusLoader(this@AwarenessCheckViewModel, false).load()
        }

        viewModelScope.launch(Dispatchers.IO) {
            AwarenessCollectLambda(this@AwarenessCheckViewModel, isPullToRefresh).invoke()
        }
    }

    fun trackEvent(eventName: AnalyticsEvent, awarenessShown: Boolean) {
        val properties = JSONObject()
        // JSONObject.put only throws for invalid values; on failure the event is still tracked
        // with whatever properties were set.
        try {
            properties.put("content_id", contentId)
            properties.put("content_type", contentType)
            if (awarenessShown) {
                properties.put("awareness_show", "yes")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            logException(e)
        }

        AnalyticsTracker.track(eventName, properties)
    }

    /** Publishes a state of the questions request (collected on the main thread) to questionsState. */
    fun handleState(state: app.base2.UiState) {
        questionsState.value = state
        // The answers' reply goes to the result handler: a success reloads the participation (the
        // sheet then shows its thank-you state), a failure ends loading with state 3.
        when (state) {
            is app.base2.SuccessResult<*> -> AwarenessResultHandler(app.core.base.SuccessState(state.data, null), this).run()
            is app.base2.ErrorResult -> AwarenessResultHandler(app.core.base.ErrorState(null, state.message, state.throwable), this).run()
        }
    }

    fun loadQuestions() {
        val isConnected = ViewUtils.isNetworkAvailable()
        // Without a network the request is never made; the error event is set before loadingState
        // moves to 3.
        if (!isConnected) {
            errorEvent.value = Throwable("ERROR_INTERNETCONNECTION")
            loadingState.value = 3
        } else {
            loadingState.value = 1

            viewModelScope.launch(Dispatchers.IO) { QuestionLoader(this@AwarenessCheckViewModel).run() }
        }
    }

    /**
     * The two selection flags are posted asynchronously, while toggleState is set synchronously,
     * so observers may see toggleState change first.
     */
    fun updateToggleState() {
        if (isSelected) {
            isSelectedState.postValue(true)
            isNotSelectedState.postValue(false)
            toggleState.value = showResult
        } else {
            isSelectedState.postValue(false)
            isNotSelectedState.postValue(true)
            toggleState.value = showResult
        }
    }

    /** True once the current question's answer was checked correct, so the next press moves on. */
    val answerChecked = androidx.lifecycle.MutableLiveData<Boolean>()
}
