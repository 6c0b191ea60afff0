/*
 * Applies each result of a paged list flow to one of two view models, chosen by mode. emit moves
 * to the main dispatcher and calls handleResult. Mode 0 treats owner as a QuestionDetailViewModel
 * and merges an answer page into selectedIds. Other modes treat it as a QuestionListViewModel and
 * merge a question page into questionItems. In both branches nextPageToken is parsed as a count of
 * remaining pages, and a loader item is appended when that count is positive.
 */
package app.question3

import androidx.lifecycle.viewModelScope
import app.feed.viewmodel.BaseViewModel
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.question.Answer
import com.oblalin.aurora.commons.model.question.IQuestionDetailQuestionModel
import com.oblalin.aurora.commons.model.question.QuesAnsSkeleton
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.model.question.QuestionListResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ResourceResultCollector(
    private val owner: BaseViewModel,
    private val scope: CoroutineScope,
    private val clearOnLoad: Boolean,
    private val loadingMore: Boolean,
    private val reloading: Boolean,
    val mode: Int // 0 = answers, otherwise questions
) : FlowCollector<Resource<*>> {

    // The results set the view models' LiveData, so they are handled on the main thread (the
    // answers are fetched on IO).
    override suspend fun emit(value: Resource<*>) {
        withContext(Dispatchers.Main) {
            handleResult(value)
        }
    }

    suspend fun handleResult(resource: Resource<*>) {
        if (mode == 0) {

            // owner must match mode: anything but a QuestionDetailViewModel here, or anything but
            // a QuestionListViewModel in the other branch, throws ClassCastException.
            val vm = owner as app.question3.QuestionDetailViewModel
            vm.loading.value = false
            if (resource is Resource.Success) {
                val list = ((resource.data as BaseResponse<*>?)?.result as com.oblalin.aurora.commons.model.question.AnswerListResponse?)?.listOfItems
                val all = vm.selectedIds
                // A success without a list leaves selectedIds untouched, even when reloading or
                // clearing.
                if (list != null) {
                    if (reloading || clearOnLoad) {

                        all.clear()
                    }
                    val last = all.lastOrNull()
                    // The previous page's trailing loader item is removed before the new page is
                    // appended. For example, [a1, a2, loader] plus [a3] becomes [a1, a2, a3], and
                    // a fresh loader is added below when pages remain.
                    if (all.isNotEmpty() &&
                        last is Answer && last.isLoaderUi
                    ) {
                        all.removeAt(all.lastIndex)
                    }

                    all.addAll(list)
                }
                val nextToken =
                    ((resource.data as BaseResponse<*>?)?.result as com.oblalin.aurora.commons.model.question.AnswerListResponse?)?.nextPageToken
                if (nextToken != null) {
                    // The token is read as a count of remaining pages, and a non-numeric token
                    // throws NumberFormatException. "3" sets totalPages to 3 and appends a loader,
                    // "0" sets 0 with no loader, and a null token sets null.
                    val pendingCount = nextToken.toInt()
                    vm.totalPages = pendingCount
                    if (pendingCount > 0) {
                        all.add(
                            Answer(
                                isLoaderUi = true
                            )
                        )
                    }
                } else {
                    vm.totalPages = null
                }

                // appendAnswers gets only the new page, or an empty list, not the merged
                // selectedIds.
                vm.appendAnswers(list ?: arrayListOf(), clearOnLoad, loadingMore)
            } else if (resource is Resource.Error) {
                // A failed first load, with neither flag set, is not reported.
                if (clearOnLoad || loadingMore) {
                    vm.viewModelScope.launch(Dispatchers.Main) {
                        resource.throwable?.let { vm.reportError(it) }
                    }
                }


                (vm.questionList.value as ArrayList<IQuestionDetailQuestionModel>?)?.removeAll { it is QuesAnsSkeleton }
                // After skeleton rows are removed, pollResult is set to 2 only if more than two
                // entries remain; a null list counts as false.
                if ((vm.questionList.value as ArrayList<IQuestionDetailQuestionModel>?)?.let { list ->

                    list.size > 2
                } ?: false) {
                    vm.pollResult.value = 2
                }
            }
        } else {
            val vm = owner as app.clicks2.QuestionListViewModel
            vm.onlineMode.value = true
            vm.loading.value = false
            val allQuestionItems = vm.questionItems

            if (resource is Resource.Success) {

                ((resource.data as BaseResponse<*>?)?.result as QuestionListResponse?)?.let { result ->
                    result.questionItems?.let { questions ->
                        if (loadingMore || reloading||clearOnLoad) {
                            // Any of the three flags clears the list, so prepareQuestionList then
                            // gets an empty list; otherwise it gets the earlier items, before the
                            // new page is added.
                            allQuestionItems.clear()
                            vm.networkStatus.value = true



                        }
                        vm.prepareQuestionList(allQuestionItems)
                        allQuestionItems.addAll(questions)

                    }
                }

                val nextToken = ((resource.data as BaseResponse<*>?)?.result as QuestionListResponse?)?.nextPageToken
                if (nextToken != null) {
                    // Same token rule as for answers, stored in pendingCount.
                    val pendingCount = nextToken.toInt()
                    vm.pendingCount = pendingCount
                    if (pendingCount > 0) {
                        allQuestionItems.add(
                            QuestionItem(
                                isLoaderUi = true
                            )
                        )
                    }
                } else {
                    // loadQuestions then gets the whole merged list, with currentPageSize taken
                    // from noOfRecord, or 0 when absent.
                    vm.pendingCount = null
                }

                // Show questions in the UI
                vm.loadQuestions(
                    items = allQuestionItems,
                    currentPageSize = ((resource.data as BaseResponse<*>?)?.result as QuestionListResponse?)?.noOfRecord ?: 0,
                    isSearchRequest = vm.searchQuery.isNotEmpty(),
                    isNoSearchResultfound = true
                )

            } else if (resource is Resource.Error) {
                // Handle error
                vm.viewModelScope.launch(Dispatchers.Main) {
                    resource.throwable?.let { vm.reportError(it) }
                }
                // On error questionItems is passed unchanged, with its own size as the page size.
                vm.loadQuestions(
                    items = allQuestionItems,
                    currentPageSize = allQuestionItems.size,
                    isSearchRequest = vm.searchQuery.isNotEmpty(),
                    isNoSearchResultfound = false
                )
            }
        }
    }
}
