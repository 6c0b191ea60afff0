/*
 * Runs toxicity checks and content reports on the repository inside viewModelScope and exposes
 * their outcome as LiveData for the UI. submitFeedback forwards raw emitted values to
 * statusLiveData, while checkContent and submitReport hand the flow to collectors that write
 * loading, result and error fields back into this view model. submitReport also tracks an
 * analytics event naming the reported content type.
 */
package content.report

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import app.core.session.AppUtils
import com.oblalin.aurora.commons.model.report.ToxicityResult
import com.oblalin.aurora.sfcore.model.feed.ModerationResult2
import error.ErrorViewModel
import kotlinx.coroutines.launch
import moderation2.ContentRepository
import org.json.JSONObject

class ReportViewModel(private val repository: ContentRepository) : ErrorViewModel(null) {

    /**
     * Gets every value the toxicity check in submitFeedback emits, unchanged, whatever its type.
     */
    val statusLiveData: MutableLiveData<Any?> = MutableLiveData()

    /**
     * Result code (-1 for posts, else the caller's errorCode), moderation result and post type,
     * set by ReportResultCollector on success.
     */
    val reportResult: MutableLiveData<Triple<Int, ModerationResult2, String>> = MutableLiveData()

    val isLoading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Result of the toxicity check started by checkContent.
     */
    val toxicityResult: MutableLiveData<ToxicityResult> = MutableLiveData()

    /**
     * Message of a failed toxicity check started by checkContent.
     */
    val error: MutableLiveData<String?> = MutableLiveData()

    // Launch coroutine in ViewModel scope
    fun submitFeedback(msg: String) {
        viewModelScope.launch {
            repository.checkToxicity(msg)
                .collect { statusLiveData.postValue(it) }
        }
    }

    /**
     * Checks [text] for toxicity before it is posted: loading is true while the check runs, then
     * the result goes to toxicityResult, or the failure's message to error.
     */
    fun checkContent(text: String) {
        viewModelScope.launch {
            repository.checkToxicity(text)
                .collect(ToxicityCheckCollector(this@ReportViewModel))
        }
    }

    fun submitReport(
        reportFor: String, msg: String, reporterId: String, reportReason: String,
        itemId: String, errorCode: Int, isPost: Boolean, postType: String
    ) {
        viewModelScope.launch {
            repository.reportContent(reportFor, msg, reporterId, reportReason, itemId)
                .collect(
                    ReportResultCollector(this@ReportViewModel, isPost, errorCode, postType)
                )
        }

        // The event is tracked at once, without waiting for the launched report to finish or
        // succeed; any reportFor other than reportFeed counts as a reply.
        if (reportFor == "reportFeed") {
            logModerationEvent("post")
        } else {
            logModerationEvent("reply")
        }
    }

    fun logModerationEvent(reportedContentType: String) {
        val trackingJSONObject = JSONObject()
        // If a put fails, the exception is logged and the event is still tracked with the fields
        // already set.
        try {
            trackingJSONObject.put("reported_content_type", reportedContentType)
            trackingJSONObject.put("action", "report")

        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.logException(e)
        }
        AnalyticsTracker.track(AnalyticsEvent.contentModeration, trackingJSONObject)
    }
}
