/*
 * Turns each Resource emitted by a query into view model state; the branch number fixed at
 * construction chooses both the handling in emit and the type that target is cast to. Branches 0
 * to 2 share one pattern: mark the view model online and not loading, and on Success clear the
 * list for a fresh load or drop its trailing loader row. They then append the page, add a loader
 * row when more pages remain, and hand the list on with a success flag. Any other branch posts
 * recognition delegates and nominations.
 */
package app.fentelio

import androidx.lifecycle.viewModelScope

import app.attachments.QuestionSearchViewModel
import app.attachments.ReportUploadErrorLambda
import app.expertise2.ExpertiseViewModel
import app.expertise2.ReportErrorLambda
import app.recognition.hub2.RecognitionComposeViewModel

import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.company_values.CompanyValueItem
import com.oblalin.aurora.commons.model.company_values.CompanyValueResponse
import com.oblalin.aurora.commons.model.expertise.ExpertiseItem
import com.oblalin.aurora.commons.model.expertise.ExpertiseListResponse
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.commons.model.question.NewTeltaVanResponse
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.model.recognition_hub.DelegateNominate

import error.ErrorViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import app.collections.ListUtils
import strings.StringUtils

class ResourceCollector : FlowCollector<Any?> {
    /**
     * Must be of the type the branch expects, since emit casts it unchecked: 0 DorlaZaViewModel, 1
     * ExpertiseViewModel, 2 QuestionSearchViewModel, anything else RecognitionComposeViewModel.
     */
    val target: ErrorViewModel
    val branch: Int
    /**
     * Holds the scope from the second constructor or the id from the first; only the recognition
     * arm reads it, as the String id to select.
     */
    val extra: Any?
    val isLoadingMore: Boolean
    /**
     * Together with isLoadingMore this decides replace versus append in branches 0 to 2; in the
     * recognition arm it switches to selecting a delegate or nomination by id.
     */
    val isRefresh: Boolean

    constructor(target: RecognitionComposeViewModel, isLoadingMore: Boolean, isRefresh: Boolean, extra: String?) {
        this.branch = 3
        this.target = target
        this.isLoadingMore = isLoadingMore
        this.isRefresh = isRefresh
        this.extra = extra
    }

    constructor(target: ErrorViewModel, scope: CoroutineScope, isLoadingMore: Boolean, isRefresh: Boolean, branch: Int) {
        this.branch = branch
        this.target = target
        this.extra = scope
        this.isLoadingMore = isLoadingMore
        this.isRefresh = isRefresh
    }

    override suspend fun emit(value: Any?) {
        when (branch) {
            0 -> {
                val resource = value as Resource<*>
                val vm = target as DorlaZaViewModel
                // These two flags are set before the Resource is inspected, so they change for
                // every emitted value, including ones that are neither Success nor Error.
                vm.onlineMode.value = true
                vm.loading.value = false
                val suggestedItemsList = vm.suggestedItems
                val data = vm.displayItems
                if (resource is Resource.Success) {
                    val response = resource.data as CompanyValueResponse?
                    response?.listOfItems?.let { newItems ->
                        val result = vm.dorlaZa
                        // A refresh, or any load that is not loading more, clears both the
                        // displayed rows and vm.dorlaZa; isRefresh false with isLoadingMore true
                        // keeps them and appends.
                        if (isRefresh || !isLoadingMore) {
                            data.clear()
                            result.clear()
                        }
                        // Drop the trailing loader row before appending the next page
                        if (data.size > 0 && data[data.size - 1]?.isLoaderUi == true) {
                            data.removeAt(data.size - 1)
                        }
                        // When there are no suggested items and the list is empty,
                        // buildDisplayList is called before the page rows are added.
                        if (ListUtils.isEmptyList(suggestedItemsList) && data.isEmpty()) {
                            vm.buildDisplayList()
                        }
                        data.addAll(newItems)
                        result.addAll(newItems)
                    }
                    (resource.data as CompanyValueResponse?)?.nextPageToken?.let {
                        // The token is read as a page number: "3" sets selectedIndex 3 and appends
                        // a loader row, "0" sets 0 and appends none, and a missing token sets -1.
                        vm.selectedIndex = it.toInt()
                        if (vm.selectedIndex > 0) {
                            data.add(
                                CompanyValueItem(
                                    isLoaderUi = true
                                )
                            )
                        }
                    } ?: run {
                        vm.selectedIndex = -1
                    }

                    // Keep only the first entry per company value id
                    val unique = HashSet<String?>()
                    // HashSet.add returns false for an id already seen, so ids [a, null, a, null]
                    // filter to [a, null]; the loader row added above is checked too.
                    val filteredData = ArrayList<CompanyValueItem?>()
                    for (i in data) {
                        val item = i as CompanyValueItem?
                        if (unique.add(item?.companyValueId)) {
                            filteredData.add(i)
                        }
                    }

                    // Only the filtered copy is handed on; data and vm.dorlaZa keep any
                    // duplicates.
                    vm.saveValues(filteredData, true, isLoadingMore)
                } else if (resource is Resource.Error) {
                    // With no suggested items on a first load, the list is reset and rebuilt
                    // instead of reporting; otherwise the error is reported on Main with the row
                    // count and whether more pages remain.
                    if (ListUtils.isEmptyList(suggestedItemsList) && !isLoadingMore) {
                        data.clear()
                        vm.buildDisplayList()
                    } else {
                        vm.viewModelScope.launch(Dispatchers.Main) {
                            vm.reportError(
                                resource.throwable ?: Throwable("Genric"),
                                vm.displayItems.size,
                                vm.selectedIndex > 0
                            )
                        }
                    }
                    vm.saveValues(data, false, isLoadingMore)
                }
            }

            1 -> {
                val resource = value as Resource<*>
                // Same flow as branch 0 without a second list or deduplication; the page number
                // lives in vm.pageNumber.
                val vm = target as ExpertiseViewModel
                vm.onlineMode.value = true
                vm.loading.value = false
                val mutableList = vm.expertiseList
                if (resource is Resource.Success) {
                    val data = (resource.data as BaseResponse<*>?)?.result as ExpertiseListResponse?
                    data?.listOfItems?.let { list ->
                        if (isRefresh || !isLoadingMore) {
                            mutableList.clear()
                        }
                        if (mutableList.size > 0 && mutableList[mutableList.size - 1].isLoaderUi) {
                            mutableList.removeAt(mutableList.size - 1)
                        }
                        mutableList.addAll(list)
                    }
                    ((resource.data as BaseResponse<*>?)?.result as ExpertiseListResponse?)?.nextPageToken?.let {
                        // E.g. token "2" sets pageNumber 2 and appends a loader ExpertiseItem; "0"
                        // appends none; a missing token sets -1.
                        vm.pageNumber = it.toInt()
                        if (vm.pageNumber > 0) {
                            mutableList.add(ExpertiseItem(isLoaderUi = true))
                        }
                    } ?: run {
                        vm.pageNumber = -1
                    }
                    vm.loadExpertise(mutableList, true, isLoadingMore)
                } else if (resource is Resource.Error) {
                    // ReportErrorLambda runs in a new coroutine that is not awaited, so
                    // loadExpertise below gets the unchanged list without waiting for the report.
                    vm.viewModelScope.launch(Dispatchers.Main, block = ReportErrorLambda(vm, resource))
                    vm.loadExpertise(mutableList, false, isLoadingMore)
                }
            }

            2 -> {
                val resource = value as Resource<*>
                // Same flow again, but the page token is kept as a string and the loader row is a
                // SiteItem.
                val vm = target as QuestionSearchViewModel
                vm.onlineMode.value = true
                vm.loading.value = false
                val mutableList = vm.questionItems
                if (resource is Resource.Success) {
                    val data = (resource.data as BaseResponse<*>?)?.result as NewTeltaVanResponse?
                    data?.listOfItems?.let { list ->
                        if (isRefresh || !isLoadingMore) {
                            mutableList.clear()
                        }
                        if (mutableList.size > 0 && mutableList[mutableList.size - 1].isLoaderUI) {
                            mutableList.removeAt(mutableList.size - 1)
                        }
                        mutableList.addAll(list)
                    }
                    vm.apply {
                        ((resource.data as BaseResponse<*>?)?.result as NewTeltaVanResponse?)?.nextPageToken?.let {
                            nextPageToken = it
                            // A loader row is added only when StringUtils.hasText accepts the
                            // token; a missing token sets nextPageToken to null.
                            if (StringUtils.hasText(it)) {
                                mutableList.add(SiteItem(isLoaderUI = true))
                            }
                        } ?: run {
                            nextPageToken = null
                        }
                        // Qualified so the collector's flag is read; inside vm.apply a bare name
                        // could resolve to a view model member of that name first.
                        updateSearch(mutableList, true, this@ResourceCollector.isLoadingMore)
                    }
                } else if (resource is Resource.Error) {
                    vm.viewModelScope.launch(Dispatchers.Main, block = ReportUploadErrorLambda(vm, resource))
                    vm.updateSearch(mutableList, false, isLoadingMore)
                }
            }

            else -> {
                val resource = value as Resource<*>
                val vm = target as RecognitionComposeViewModel
                vm.onlineMode.value = true
                val isLoading = vm.loadingState
                // Only this arm gives Resource.Loading its own handling, posting true to
                // loadingState; branches 0 to 2 treat it like any other value that is neither
                // Success nor Error.
                if (resource is Resource.Loading) {
                    isLoading.postValue(true)
                } else {
                    val reload = vm.reloadState
                    if (resource is Resource.Error) {
                        isLoading.postValue(false)
                        vm.updateVisibility(isLoadingMore)
                        reload.value = true
                    } else {
                        if (resource is Resource.Success) {
                            isLoading.postValue(false)
                            val shouldOpen = vm.nominationListState
                            val success = vm.successState
                            // A refresh looks up the extra id; other loads post whichever lists
                            // are non-empty.
                            if (isRefresh) {
                                val response = resource.data as DelegateNominate?
                                val selected = extra as String?
                                // The last matching position wins
                                response?.delegate?.forEachIndexed { index, item ->
                                    if (item?.id == selected) {
                                        vm.selectedIndex = index
                                    }
                                }
                                // Delegates are searched first; nominations only when
                                // selectedIndex is -1 after that, with an empty list posted if
                                // that search also leaves it -1. E.g. id x at delegate index 2
                                // sets selectedIndex 2 and posts the delegates.
                                if (vm.selectedIndex != -1) {
                                    success.postValue(response?.delegate)
                                } else {
                                    response?.nominations?.forEachIndexed { index, item ->
                                        if (item?.id == selected) {
                                            vm.selectedIndex = index
                                        }
                                    }
                                    if (vm.selectedIndex != -1) {
                                        shouldOpen.postValue(response?.nominations)
                                    } else {
                                        shouldOpen.postValue(ArrayList<DelegateItem?>())
                                    }
                                }
                            } else {
                                val reload_1 = resource.data as DelegateNominate?
                                if (ListUtils.isNotEmptyList(reload_1?.delegate)) {
                                    success.postValue((resource.data as DelegateNominate?)?.delegate)
                                }
                                if (ListUtils.isNotEmptyList((resource.data as DelegateNominate?)?.nominations)) {
                                    shouldOpen.postValue((resource.data as DelegateNominate?)?.nominations)
                                }
                            }
                            vm.updateVisibility(isLoadingMore)
                            reload.value = true
                        }
                    }
                }
            }
        }
    }
}
