package app.question3

import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.flow3.AnswerRepository
import app.imageload.QueuedLiveData
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.question.IQuestionDetailQuestionModel
import com.oblalin.aurora.commons.model.question.QuesAnsSkeleton
import com.oblalin.aurora.commons.model.question.QuestionDetailResponse
import com.oblalin.aurora.commons.model.question.QuestionListRequest
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The question and answers screen's view model; its helpers name it by either name. */
typealias AnswerDetailViewModel = QuestionDetailViewModel

class QuestionDetailViewModel(quesDetailRepo: AnswerRepository) :
    ErrorViewModel(null) {

    /*This holds full question data*/
    var questionDetail: QuestionDetailResponse? = null

    val questionDetailRepo: AnswerRepository = quesDetailRepo
    private var questionId = ""
    var totalPages: Int? = null

    var tagFilter: String = ""
    var userFilter: String = ""
    var sortOrder: String = "mostRecent"

    val loadingState = QueuedLiveData<Any>()
    private val pendingItems = ArrayList<Any>()
    val selectedIds = ArrayList<Any>()

    val questionLiveData = QueuedLiveData<Any>()
    val answerSortResult = QueuedLiveData<Any>()
    val errorMessage5 = QueuedLiveData<String>()

    val questionList = QueuedLiveData<ArrayList<IQuestionDetailQuestionModel?>>()
    val itemUpdates = QueuedLiveData<Pair<Int, IQuestionDetailQuestionModel>>()

    val pollResult = QueuedLiveData<Any>()
    val voteResult = QueuedLiveData<Any>()
    val deleteResult = QueuedLiveData<Any>()
    /** Failure of a question delete, for the screens that show it as an error. */
    val deleteError = QueuedLiveData<Throwable>()

    val toastMessage = MutableLiveData<String>()
    val snackbarMessage = MutableLiveData<String>()

    val voteInProgress = MutableLiveData<Boolean>()
    val dialogVisible = MutableLiveData<Boolean>()
    val progressVisible = MutableLiveData<Boolean>()
    val flagLiveData = MutableLiveData<Boolean>()
    val refreshing3 = MutableLiveData<Boolean>()

    val isLoadingMore = MutableLiveData<Boolean>().apply {
        postValue(false)
    }

    val scrollEvent = QueuedLiveData<Any>()

    /** Set while an action waits on the server; ClearPendingFlag turns it off. */
    val pendingFlag = MutableLiveData<Boolean>()

    /** Set while a warning is shown; ClearWarningFlag turns it off. */
    val warningFlag = MutableLiveData<Boolean>()

    /** The question's site, from the screen's intent. */
    var siteId: String? = null

    /** The answer the screen was opened on; the detail load focuses it. */
    var focusedAnswerId: String? = null

    /** The focused answer's id, which the detail load and the adapter search for. */
    val searchText: String?
        get() = focusedAnswerId

    /** Set once the question and its first answers are shown. */
    val loadedFlag = MutableLiveData<Boolean>()

    /** Set when the focused answer is the approved one and only the question header is shown. */
    val approvedAnswerFocused = MutableLiveData<Boolean>()

    /** Flags the question and answer rows bind to: the divider under an answer, the device being
     *  online, and edit/delete being hidden from this user. */
    val dividerVisible = MutableLiveData<Boolean>()

    /** The question row shows once the question is loaded (questionLiveData, set true by the load). */
    val isPrivateGroup: MutableLiveData<Any>
        get() = questionLiveData
    val isInternetConnected = MutableLiveData<Boolean>()
    val hideEditDeleteOptions = MutableLiveData<Boolean>()

    /** The screen's loading state; 0 once loading has ended, with the question or with an error. */
    val viewState = MutableLiveData<Int>()

    /** True when the question's request was answered with 404, so the not-found text is shown. */
    val notFoundError = MutableLiveData<Boolean>()

    /** True while the not-found / deleted error replaces the question. */
    val isErrorShown = MutableLiveData<Boolean>()

    /** False closes the answer sort dialog. */
    val sortDialogVisible = MutableLiveData<Boolean>()

    /** Network failures of the screen's requests. */
    val networkError: MutableLiveData<Throwable>
        get() = errorEvent

    /** Load failures, after the error state was shown. */
    val loadError: MutableLiveData<Throwable>
        get() = exceptionEvent

    /** True once the question is loaded. */
    val questionLoaded: MutableLiveData<Boolean>
        get() = loadedFlag

    /** True when the question is gone (the server answered 404). */
    val questionNotFound: MutableLiveData<Boolean>
        get() = dialogVisible

    /** A posted answer, once the server accepted it. */
    val answerPosted: QueuedLiveData<Any>
        get() = deleteResult

    /** Rows inserted into the list, as (position, row). */
    val itemInserts: QueuedLiveData<Any>
        get() = voteResult

    /** Loads the question [questionId] with its answers, focusing [focusedAnswerId] if set. */
    fun loadQuestion(questionId: String?) {
        userFilter = questionId ?: ""
        loadQuestionDetail(true)
    }

    /** Adds or, with [isDevote], removes the user's vote on the answer [answerId]. */
    fun voteAnswer(answerId: String, isDevote: Boolean) {
        val onQuestion = questionDetail?.answer?.takeIf { it.id == answerId }
        val answer = onQuestion
            ?: questionList.value?.firstOrNull { it is Answer && it.id == answerId } as Answer?
            ?: return
        answer.isVoted = !isDevote
        answer.voteCount = ((answer.voteCount ?: 0) + if (isDevote) -1 else 1).coerceAtLeast(0)
        updateAnswer(answer, onQuestion != null)
    }

    /** Reloads the answers in [order] ("mostRecent" or "mostPopular") and closes the sort dialog. */
    fun sortAnswers(order: String) {
        sortOrder = order
        sortDialogVisible.value = false
        fetchQuestions(isLoader = true)
    }


    fun loadQuestionDetail(isLoader: Boolean) {
        loading.setValue(isLoader)

        if (isLoader && questionDetail == null) onlineMode.setValue(false)
        viewModelScope.launch(block = RefreshQuestionJob(this@QuestionDetailViewModel, isLoader))
    }

    fun fetchQuestions(
        isLoadMore: Boolean = false,
        isLoader: Boolean = false,
        isRefreshing: Boolean = false
    ): Job {

        // A load-more or loader fetch clears totalPages, so the request goes out without a page
        // count carried over from the previous response.
        if (isLoadMore || isLoader) {
            totalPages = null
        }

        val request = QuestionListRequest(
            size = 16,
            filter = tagFilter,
            sortBy = sortOrder,
            nextPageToken = totalPages,
            questionId = userFilter
        )



        refreshing.setValue(View.GONE)
        if (isLoader) {
            val list = questionList.value
            val currentSize = list?.size ?: 0
            // The skeleton replaces loading content only when the list already holds more than two
            // rows; with two or fewer, nothing is shown until the fetch returns.
            if (currentSize > 2) {
                // Show a skeleton placeholder while the list reloads
                list?.removeAll { it is QuesAnsSkeleton }

                list?.add(QuesAnsSkeleton(true))
                questionList.setValue(list)
            }
        }


        return viewModelScope.launch(Dispatchers.IO) {
            FetchQuestionListAction(
                this@QuestionDetailViewModel,
                request,
                isLoader,
                isRefreshing,
                isLoadMore
            )(this)
        }
    }


    suspend fun appendAnswers(
        newItems: ArrayList<out IQuestionDetailQuestionModel>,
        isLoadMore: Boolean,
        isReset: Boolean
    ) {
        // The load-more flag is cleared on the main thread even when the early return below skips
        // the list update.
        withContext(Dispatchers.Main) {
            isLoadingMore.postValue(false)
        }

        // A plain refresh that is neither load-more nor reset leaves the current list untouched.
        if (!isLoadMore && !isReset) return

        val list = questionList.value

        list?.removeAll { it is QuesAnsSkeleton }

        // Drop the trailing load-more indicator before appending
        if (!list.isNullOrEmpty()) {
            val lastItem = list[list.size - 1]
            if (lastItem is Answer && lastItem.isLoaderUi) {
                list.removeAt(list.size - 1)
            }
        }

        list?.addAll(newItems)

        // More pages remain: append a load-more indicator
        if ((totalPages ?: 0) > 0) {
            list?.add(Answer(isLoaderUi = true))
        }

        // The same mutated list instance is posted back, so observers get the updated contents
        // under the existing reference.
        questionList.setValue(list)

    }

    fun deleteQuestion(
        questId: String,
        dialog: DialogInterface?
    ) {
        voteInProgress.setValue(true)
        // Runs in GlobalScope, so the delete continues even if this view model is cleared while
        // the dialog is open.
        GlobalScope.launch(Dispatchers.IO) {
            CollectQuestionAction(
                this@QuestionDetailViewModel,
                questId,
                dialog
            ).execute()
        }
    }

    fun updateAnswer(
        newAnswer: Answer?,
        isQuestionPoll: Boolean
    ) {
        val list = questionList.value
        if (list != null) {
            if (isQuestionPoll) {
                // Poll votes only apply when the first row is the question detail; otherwise the
                // local list is left as is and only the vote call below runs.
                if (list[0] is QuestionDetailResponse) {
                    if (questionDetail?.answer?.id == newAnswer?.id) {
                        questionDetail?.answer?.voteCount = newAnswer?.voteCount
                        questionDetail?.answer?.isVoted = newAnswer?.isVoted
                        questionDetail?.answer?.isValueChanged = true
                        // Row 0 is reassigned and its change posted with index 0, so the adapter
                        // refreshes that single row.
                        list[0] = questionDetail

                        val detailItem = questionDetail

                        if (detailItem != null) {
                            itemUpdates.setValue(
                                Pair(
                                    0,
                                    detailItem
                                )
                            )
                        }

                    }
                }
            } else if (list.size > 2) {
                for ((index, iQuestionDetailQuestionModel) in list.withIndex()) {
                    if (iQuestionDetailQuestionModel is Answer) {
                        if (iQuestionDetailQuestionModel.id == newAnswer?.id) {
                            // The first answer whose id matches is replaced and the loop stops, so
                            // a duplicate id further down keeps its old data.
                            list[index] = newAnswer
                            val updatedModel = list[index]

                            if (updatedModel != null) {
                                itemUpdates.setValue(
                                    Pair(
                                        index,
                                        updatedModel
                                    )
                                )
                            }

                            break
                        }
                    }
                }
            }
        }
        // The vote request is sent whether or not a matching row was found in the local list.
        viewModelScope.launch(Dispatchers.IO) { CollectVoteAction(this@QuestionDetailViewModel, newAnswer).execute() }
    }

    fun updateQuestionMap(
        questions: Map<*, *>,
        newCounter: Int
    ) {
        val filteredMap = LinkedHashMap<String, Any>()
        @Suppress("UNCHECKED_CAST")
        val entries = questions as Map<String, Any>
        viewModelScope.launch { FetchAllQuestionDetailsAction(entries, filteredMap, newCounter, this@QuestionDetailViewModel)(this) }
    }


}
