package app.clicks2

import android.os.Build
import androidx.lifecycle.MutableLiveData
import app.flow3.InstanceHolder
import app.imageload.QueuedLiveData
import app.coroutines.CoroutineLauncher
import com.oblalin.aurora.commons.model.question.QuestionItem
import error.ErrorViewModel
import java.util.function.Predicate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import android.os.Parcelable
import com.oblalin.aurora.commons.model.question.QuesSortAndFilterItem
import com.oblalin.aurora.commons.model.question.QuestionListRequest

/**
 * Keeps one paged question list; when hasHeader is true, index 0 of questionItems belongs to the
 * header, so a list of size 1 counts as empty.
 */
class QuestionListViewModel(val questListRepo : InstanceHolder) : ErrorViewModel(null) {
    var isLoading: Boolean = false
    /** The next page the list response named (its token as a number); null once there is none. */
    var pendingCount: Int? = null
    var questionListPageSize: Int? = null
    var searchQuery: String = ""
    var sortOrder: String = "recentlyPublished"
    var filterType: String = "all"
    var hasErrorState: Boolean = false
    var hasHeader : Boolean = false
    val loadingStatus: MutableLiveData<Boolean> = MutableLiveData()
    val refreshStatus: MutableLiveData<Boolean> = MutableLiveData()
    var pagingJob : Job? = null
    val newQuestionsArrayList: ArrayList<QuestionItem> = ArrayList()
    val myDraftQuestionsArrayList: ArrayList<QuestionItem> = ArrayList()
    var selectedTabIfDraftsTabEnabled: String = ""
    val itemCount: QueuedLiveData<Int> = QueuedLiveData()
    val emptyVisible: MutableLiveData<Boolean> = MutableLiveData()
    val questionItems : ArrayList<QuestionItem> = ArrayList()
    val hasItems : MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val totalCount: QueuedLiveData<Int> = QueuedLiveData()
    val itemsLive: QueuedLiveData<ArrayList<QuestionItem>> = QueuedLiveData()
    val networkStatus: MutableLiveData<Boolean> = MutableLiveData()
    val newItemAdded : MutableLiveData<Boolean> = MutableLiveData()
    /** Whether a dialog of the list screen is showing; cleared when it is dismissed. */
    val dialogShowing: QueuedLiveData<Boolean> = QueuedLiveData()
    /** The sort options of the sort sheet and the filter rows of the filter bar. */
    val visibleItems: ArrayList<QuesSortAndFilterItem> = ArrayList()
    val draftItems: ArrayList<QuesSortAndFilterItem> = ArrayList()
    /** A saved scroll state of the list, restored when it is posted. */
    val listState: MutableLiveData<Parcelable?> = MutableLiveData()
    /** The site the list belongs to, and the message the empty list shows. */
    var siteName: String = ""
    var selectedFilter: String = ""
    /** Paging state: no further page, the footer loader and the end-of-list row. */
    var isLastPage: Boolean = false
    val showFooterLoader: MutableLiveData<Boolean> = MutableLiveData()
    val showEndOfList: MutableLiveData<Boolean> = MutableLiveData()
    /** Visibility of the page loader (a View visibility value). */
    val loadStatus: MutableLiveData<Int> = MutableLiveData()
    /** Whether the skeleton shows while a cleared list loads. */
    val showShimmer: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Loads a page of the question list of [request]; the three flags are handed to the
     * collector, and each of them makes the page replace the shown list.
     */
    suspend fun fetchQuestions(request: QuestionListRequest, clearList: Boolean, isRefresh: Boolean, isSearch: Boolean) {
        FetchQuestionsLambda(this, request, clearList, isRefresh, isSearch).fetch(viewModelScope)
    }

    /** Loads a page of the questions asked on a content; [isRefresh] replaces the shown list. */
    suspend fun fetchContentQuestions(request: QuestionListRequest, isRefresh: Boolean) {
        LoadQuestionsLambda(this, request, isRefresh).load(viewModelScope)
    }

    /**
     * Deletes [item] on the server and drops it (and its count) from the shown list, as
     * [replaceQuestions] does for a question that is gone.
     */
    fun deleteQuestion(item: QuestionItem) {
        val questionId = item.questionId ?: ""
        replaceQuestions(questionId, null)
        viewModelScope.launch(Dispatchers.IO) {
            // A failed request leaves the list as it is now; the next load shows the server state.
            runCatching { questListRepo.restAwsService.deleteQuestionOrAnswer(questionId, "delete", "question") }
        }
    }

    /**
     * New questions go to the top, just below the header when there is one; totalCount stays null
     * if it was never set.
     */
    fun addQuestion(questionDetail: QuestionItem) {
        val list = questionItems
        if(hasHeader)
            list.add(1,questionDetail)
        else
            list.add(0,questionDetail)
        // The ?. leaves a null count null rather than starting it at 1.
        totalCount.value = totalCount.value?.plus(1)
        itemsLive.value = list
        newItemAdded.setValue(true)
        emptyVisible.setValue(false)
    }


    suspend fun loadQuestions(
        items: ArrayList<QuestionItem>,
        currentPageSize: Int,
        isSearchRequest: Boolean,
        isNoSearchResultfound: Boolean
    ) {
        CoroutineLauncher.runInContext(Dispatchers.Main) {
            // An empty search shows the error state when isNoSearchResultfound, otherwise the
            // empty view.
            if (isSearchRequest && items.isEmpty()) {
                if (isNoSearchResultfound) {
                    hasErrorState = true
                    reportError(Throwable("Genric"), 0, false)
                    errorTitle.setValue("")
                } else {
                    emptyVisible.setValue(true)
                }
            }
            // With a header, a single item is only the header, so the list shows as empty.
            if (hasHeader && items.size == 1) {
                emptyVisible.setValue(true)
            }
            // totalCount takes currentPageSize as given, not the size of items.
            totalCount.value = currentPageSize
            itemsLive.value = items
            loadingStatus.setValue(false)
            // hasItems is only ever set to true here, never back to false.
            if(items.size > 0) hasItems.setValue(true)
        }
    }


    fun replaceQuestions(baseQuestionId: String, updatedQuestions: ArrayList<QuestionItem>?) {
        // Every removed entry lowers the count by one; with items A, B and base A plus updated [B,
        // C], a count of 10 becomes 8.
        var itemsCount = totalCount.value
        // removeIf needs API 24; on older devices nothing is removed and the count stays as it
        // was.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (questionItems
                    .removeIf(Predicate{ item -> item.questionId == baseQuestionId })
            ) {
                itemsCount = itemsCount?.minus(1)
            }
            if (!updatedQuestions.isNullOrEmpty()) {
                for (responseItem in updatedQuestions) {
                    // Each updated question's old copy is removed, but the updated question is not
                    // added back in.
                    if (questionItems.removeAll { it.questionId == responseItem.questionId }) {
                        itemsCount = itemsCount?.minus(1)
                    }
                }
            }
        }
        itemsLive.value = this@QuestionListViewModel.questionItems
        totalCount.value = itemsCount
        if (hasHeader) {
            if (questionItems?.size == 1){
                emptyVisible.setValue(true)
            }
        } else {
            if (questionItems!!.size <= 0) {
                emptyVisible.setValue(true)
            }
        }
    }

    /**
     * A question deleted on its detail screen: it and the duplicates sent back with it leave the
     * list, as [replaceQuestions] removes them.
     */
    fun onQuestionUpdated(questionId: String, duplicates: ArrayList<Parcelable>?) {
        replaceQuestions(questionId, duplicates?.filterIsInstance<QuestionItem>()?.let { ArrayList(it) })
    }

    /**
     * A question changed elsewhere: its current state is fetched and the shown copy is replaced
     * in place; a question not in the list, or a failed request, leaves the list as it is.
     */
    fun refreshQuestion(questionId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val detail = runCatching { questListRepo.restAwsService.getQuestionDetail(questionId).body()?.result }
                .getOrNull() ?: return@launch
            CoroutineLauncher.runInContext(Dispatchers.Main) {
                val index = questionItems.indexOfFirst { it.questionId == questionId }
                if (index >= 0) {
                    val item = questionItems[index]
                    questionItems[index] = item.copy(
                        title = detail.title ?: item.title,
                        body = detail.body ?: item.body,
                        answersCount = detail.answersCount ?: item.answersCount,
                        hasApprovedAnswer = detail.hasApprovedAnswer ?: item.hasApprovedAnswer,
                        answer = detail.answer ?: item.answer,
                        listOfDuplicates = detail.listOfDuplicates ?: item.listOfDuplicates,
                        lastEditedAt = detail.lastEditedAt ?: item.lastEditedAt
                    )
                    itemsLive.value = questionItems
                }
            }
        }
    }

    /** A question's answers changed: the question is fetched again. */
    fun onCommentsReceived(questionId: String) {
        refreshQuestion(questionId)
    }

    /** A question's answers changed, and with it those of its duplicates: each is fetched again. */
    fun onCommentDuplicatesReceived(questionId: String, duplicates: ArrayList<String>) {
        refreshQuestion(questionId)
        duplicates.forEach { refreshQuestion(it) }
    }

    /** Readies the shown list for the next page: the loader row the previous page added is dropped. */
    fun prepareQuestionList(items: ArrayList<QuestionItem>) {
        removeLoaderItem(this, items)
    }

    companion object{
        /**
         * Only drops a loader row at the very end of items; questViewModel is not used.
         */
        fun removeLoaderItem(questViewModel : QuestionListViewModel?, items : ArrayList<QuestionItem>) {
            if (items.size > 0 && items[items.size - 1].isLoaderUi) {
                items.removeAt(items.size - 1)
            }
        }
    }

    /** The list has loaded once its loader stops (loadingStatus false), as the list screen's binding shows it. */
    @JvmField val isDataLoaded: androidx.lifecycle.MediatorLiveData<Boolean> =
        androidx.lifecycle.MediatorLiveData<Boolean>().apply { addSource(loadingStatus) { value = it == false } }
    /** Whether the list shows search results (the binding's search-only rows follow it). */
    @JvmField var isSearching: Boolean = false
}
