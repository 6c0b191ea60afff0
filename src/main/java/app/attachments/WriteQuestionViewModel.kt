package app.attachments

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.flow3.NewsletterPollingRepository
import app.flow3.PostQuestionFlow
import app.flow3.QuestionAutoCompleteFlow
import app.imageload.QueuedLiveData
import app.question2.PostQuestionRequest
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.feed.AuthoredBy
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.model.question.QuestionListResponse
import com.oblalin.aurora.sfcore.model.feed.AttachedFile
import entities.MentionDetail
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Question composer ("write_question_view_model"): suggests existing questions while the title is
 * typed and posts the new question with its description and attached files.
 */
class WriteQuestionViewModel(val repository: NewsletterPollingRepository) : ErrorViewModel(null) {

    // Observed by the compose layout.
    /** True while suggestions are shown (the suggestions layout is visible). */
    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    @JvmField
    val titleError = QueuedLiveData<ArrayList<Any>>()

    /** True while the question is being posted: the progress bar replaces the header. */
    @JvmField
    val errorMessage3 = MutableLiveData<Boolean>()

    /** Hint text naming the site the question is posted in. */
    @JvmField
    var content: String? = null

    /** True once the question was posted. */
    @JvmField
    val isSubmitted = MutableLiveData<Boolean>()

    /** The question the server created; the composer hands it on to its question screen. */
    @JvmField
    val postedQuestion = MutableLiveData<QuestionItem>()

    var siteID: String = ""

    /** The "posting in" text, shown as [content]. */
    var siteNameForDraft: String?
        get() = content
        set(value) {
            content = value
        }

    val isPublicSite = MutableLiveData<Boolean?>()

    val directSuggestionMentionsLiveData = MutableLiveData<MentionDetail?>()

    val isQuestionKeyBoardShownMutableLiveData = MutableLiveData<Boolean>()

    /** Suggested questions for the current [title]. */
    val mentionsLiveData = ArrayList<QuestionItem>()

    val topicsLiveData = MutableLiveData<ArrayList<QuestionItem>>()

    /** The question title typed so far; suggestions are searched with it. */
    var title: String = ""

    var suggestionJob: Job? = null

    var submitJob: Job? = null

    /**
     * Replaces the suggestions with the questions matching [title]; a failed search leaves the
     * list empty.
     */
    suspend fun loadSuggestions() {
        val term = title
        QuestionAutoCompleteFlow(repository, term).invoke(FlowCollector { resource ->
            withContext<Unit>(Dispatchers.Main) {
                mentionsLiveData.clear()
                if (resource is Resource.Success) {
                    val response = (resource.data as BaseResponse<*>?)?.result as QuestionListResponse?
                    response?.questionItems?.let { mentionsLiveData.addAll(it) }
                }
                isLoading.setValue(mentionsLiveData.isNotEmpty())
                topicsLiveData.setValue(mentionsLiveData)
            }
        })
    }

    /**
     * Posts the question: title and description come from [bundle] ("questionTitle",
     * "descritionTitle"), with its "siteId" and "content_id", and [images] as the attached files.
     */
    fun sendQuestionDetailsToServer(bundle: Bundle, mentions: List<AuthoredBy>?, images: List<AttachedFile>?) {
        val request = PostQuestionRequest(
            title = bundle.getString("questionTitle"),
            body = bundle.getString("descritionTitle"),
            siteId = bundle.getString("siteId") ?: siteID,
            contentId = bundle.getString("content_id"),
            listOfFiles = images,
        )
        errorMessage3.setValue(true)
        submitJob = viewModelScope.launch(Dispatchers.IO) {
            PostQuestionFlow(repository, request).invoke(FlowCollector { resource ->
                withContext<Unit>(Dispatchers.Main) {
                    errorMessage3.setValue(false)
                    if (resource is Resource.Success) {
                        isSubmitted.setValue(true)
                        ((resource.data as BaseResponse<*>?)?.result as QuestionItem?)?.let { postedQuestion.setValue(it) }
                    } else if (resource is Resource.Error) {
                        reportError(resource.throwable ?: Throwable("Genric"), 1)
                    }
                }
            })
        }
    }
}
