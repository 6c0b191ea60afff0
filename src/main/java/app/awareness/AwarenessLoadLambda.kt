/*
 * Restores saved awareness-check progress from the local database. It reads the row for the view
 * model's content id. If a row exists, it switches to the main dispatcher, adds the saved answers
 * to the pending request and selects the last saved question. With no row, it posts -1 as the
 * selected question. It can run as a suspend (CoroutineScope) lambda or as a plain call.
 */
package app.awareness

import kotlinx.coroutines.CoroutineScope

import androidx.lifecycle.viewModelScope
import base.AppContext
import app.json.JsonParser
import strings.StringUtils
import com.oblalin.aurora.commons.model.awareness_check.AwarenessCheckSubmitResponse
import com.oblalin.aurora.commons.database.core.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AwarenessLoadLambda(
    private val awarenessViewModel: AwarenessCheckViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The form with the (unused) continuation slot that coroutine callers pass. */
    constructor(awarenessViewModel: AwarenessCheckViewModel, continuation: Any?) : this(awarenessViewModel)

    /**
     * The scope is ignored, so the database read runs on the caller's thread.
     */
    override suspend fun invoke(scope: CoroutineScope) { invoke() }

    fun invoke() {
        val savedData = AppDatabase
            .getInstance(AppContext.applicationContext)
            .awarenessCheckDao()
            .getAwarenessData(awarenessViewModel.contentId)
        // With no saved row the position -1 is posted right away from the calling thread (the IO dispatcher).
        if (savedData != null) {
            val scope = awarenessViewModel.viewModelScope
            val dispatcher = Dispatchers.Main
            scope.launch(dispatcher) {
                // With an empty JSON string the answers are not merged, but the saved position is
                // still applied.
                if (StringUtils.isNotEmpty(savedData.jsonString)) {
                    val submitResponse = JsonParser()
                        .fromJson(AwarenessCheckSubmitResponse::class.java, savedData.jsonString) as AwarenessCheckSubmitResponse
                    // The saved answers are added to the answers the request already holds rather
                    // than replacing them.
                    awarenessViewModel.request.answers.addAll(submitResponse.answers)
                }
                // setValue fits here because this block runs on Main, while the no-row branch has
                // to post.
                awarenessViewModel.currentSelectedQuestion.setValue(savedData.lastSavedQuesPos)
            }
        } else {
            awarenessViewModel.currentSelectedQuestion.postValue(-1)
        }
    }
}
