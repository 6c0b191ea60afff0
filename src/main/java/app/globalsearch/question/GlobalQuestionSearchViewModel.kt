package app.globalsearch.question

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.content.flow.BaseRepository
import app.events3.TopData
import app.util.AppUtils
import com.oblalin.aurora.commons.model.question.QuestionItem
import error.ErrorViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import maps.MapUtils

/**
 * Question tab of the global search: pages through the question results of the search string and
 * publishes the accumulated rows (as TopData, the row type the search list binds) to [liveData].
 */
class GlobalQuestionSearchViewModel(val repo: BaseRepository = BaseRepository()) : ErrorViewModel(null) {

    /** Every row loaded so far for the current search string. */
    val liveData = MutableLiveData<ArrayList<Any>>()
    val questions = ArrayList<Any>()

    @set:JvmName("assignSearchString")
    var searchString: String = ""
    /** The next page's token; null or empty when no further page is left. */
    var page: String? = null
    var isLoading = false
    /** Set when the last page has arrived, so paging stops until a reset search. */
    var isLastLoad = false

    fun setSearchString(query: String) {
        searchString = query
    }

    /**
     * Loads the first page ([reset], which drops the rows shown) or the next one. A call while a
     * request runs, or after the last page without reset, is ignored.
     */
    fun searchQuestions(context: Context, reset: Boolean) {
        if (isLoading || (isLastLoad && !reset)) {
            return
        }
        if (reset) {
            page = null
        }
        isLoading = true
        val request = MapUtils.createWeakMap("term", searchString, "size", 16)
        page?.let { request["nextPageToken"] = it }
        val requestJson: String = AppUtils.mapToJsonString(request)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = repo.restService.getGlobalSearchResults_Question(requestJson).body()?.result
                withContext(Dispatchers.Main) {
                    if (reset) {
                        questions.clear()
                    }
                    result?.questionItems?.forEach { questions.add(toRow(it)) }
                    page = result?.nextPageToken?.toString()
                    isLastLoad = page.isNullOrEmpty()
                    isLoading = false
                    liveData.value = questions
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    isLoading = false
                    errorEvent.value = e
                }
            }
        }
    }

    /** A question result as a search row: title, asker, site and answer state, typed "Question". */
    private fun toRow(item: QuestionItem): TopData {
        val row = TopData()
        row.type = "Question"
        row.subType = "Question"
        row.id = item.id
        row.title = item.title ?: ""
        row.url = item.url ?: ""
        row.titleAndDesignation = item.askedBy?.name ?: ""
        row.siteId = item.site?.siteId ?: item.siteId
        row.sitename = item.site?.name
        row.hasApprovedAnswer = item.hasApprovedAnswer
        row.isDuplicate = item.isDuplicate ?: false
        row.answerCount = item.answersCount
        return row
    }
}
