/*
 * Routes each value emitted by a flow to one screen's update logic, chosen by the integer kind
 * fixed at construction. emit casts the value to AbstractRecord or Resource according to kind. It
 * then hands the value to handleResult, handleResource, one of the two favourite handlers, or the
 * inline people-video-search branch, and each of these casts target and extra to the types its
 * kind expects. Most paged kinds follow one pattern on a list the view model holds. A true flag
 * clears the list, a trailing loader row left by the previous page is removed, and the new page is
 * appended. The next-page token is then stored on the view model, and a fresh loader row is
 * appended when another page is expected. LiveData is posted, or the code switches to
 * Dispatchers.Main for the steps that need it, and error handlers are usually launched without
 * being awaited.
 */
package app.flow2

import android.content.Context
import android.view.View
import com.simpplr.cb.arcfield.R
import favorite.video.FavoriteVideoResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.oblalin.aurora.commons.database.core.tables.ContentEntity as CoreContentEntity
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.Resource
import com.oblalin.aurora.commons.model.base.BaseResponse
import com.oblalin.aurora.commons.model.home.model.page.PageCategoryItem
import com.oblalin.aurora.commons.model.question.QuestionItem
import com.oblalin.aurora.commons.model.question.QuestionListResponse
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ListOfConfluenceItem
import com.oblalin.aurora.sfcore.globalsearchfiles.top.model.TopResponse
import com.oblalin.aurora.sfcore.home.model.site.SiteItem as CoreSiteItem
import com.oblalin.aurora.sfcore.launchpad.model.ListOfApp
import com.oblalin.aurora.sfcore.model.base.BaseResponse as CoreBaseResponse
import com.oblalin.aurora.sfcore.navigation_drawer.apps.model.Apps
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchListOfItem
import com.oblalin.aurora.zeus.home.model.site.SiteItem
import com.oblalin.aurora.zeus.model.base.BaseResponse as ZeusBaseResponse
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchItem
import confluence.results.ConfluenceSearchResult
import app.home.model.HomeContentModel
import app.home.model.HomeTileModel
import app.content2.CategoryErrorLambda
import app.content2.CategoryListUpdateLambda
import app.content2.CategoryViewModel
import app.content2.SiteViewModel as CoreSiteViewModel
import app.content2.TilesViewModel as CoreTilesViewModel
import app.content2.ErrorReportLambda
import app.content2.ErrorReporter
import app.content2.ListUpdater
import app.content2.TilesUpdater
import sync.FileListingViewModel
import sync.ReportFailureAction
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.launchpad3.AppsLoadContinuation
import app.launchpad3.GenericErrorReporter
import app.launchpad3.LaunchpadViewModel
import app.link.LinkData
import app.link.LinkItems
import app.state.LinksEmptyCheck
import app.state.LinksErrorHandler
import app.state.LinksViewModel
import app.core.base.ErrorState
import app.core.base.SuccessState
import paging.PagingConfig
import app.clicks2.FetchErrorHandlerLambda
import app.clicks2.QuestionListViewModel
import app.recognition.hub2.RecognitionComposeViewModel
import app.recognition.hub2.ResetLoadingLambda
import app.recognition.hub2.ShowLoadingLambda2
import app.recognition.hub2.UpdateDelegateMessageLambda
import scopes.ListUtils
import app.events3.GlobalSearchTopUiModel
import text.TextChecks
import app.globalsearch.top.ApplyResponseAction
import app.globalsearch.top.ReportErrorAction
import app.globalsearch.top.TopSearchViewModel
import app.listing3.ListViewModel
import app.videosearch.parcel.VideoSearchResult
import zeusfeed.ContentFeedModel
import app.home.model2.HomeContentListModel
import app.content.feed.PageCategoriesViewModel
import app.content.feed.PublishCategoriesCoroutine
import app.content.feed.ReportPageErrorCoroutine
import app.content.feed.ResourceErrorLambda
import app.content.feed.ReportTilesErrorCoroutine
import app.content.feed.SiteTilesApplyLambda
import app.content.feed.SiteViewModel
import app.content.feed.TilesApplyLambda
import app.content.feed.TilesViewModel
import app.core.base.AbstractRecord
import app.core.base.ErrorState as ZeusErrorState
import app.core.base.SuccessState as ZeusSuccessState
import zeustext.ZeusTextChecks
import zeusvideomodel.ZeusVideoSearchResult
import app.people2.ErrorStateUpdater
import app.people2.SearchViewModel

/**
 * Collects flow emissions for several view models; [kind] selects which screen's handling applies.
 */
class ResultCollector(
    val target: ViewModel,
    val extra: Any?,
    val flag: Boolean,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Same meaning as the primary constructor with flag placed before extra; it forwards the
     * values unchanged.
     */
    constructor(target: ViewModel, flag: Boolean, extra: Any?, kind: Int) : this(target, extra, flag, kind)

    /**
     * The kind follows from the screen's view model: categories (8), the favourite videos list
     * (15) and the people video search (the last branch).
     */
    constructor(target: ViewModel, extra: Any?, flag: Boolean) : this(target, extra, flag, kindOf(target, false))

    /** As above, with the flag first: the favourite toggle of the videos list (16) takes this order. */
    constructor(target: ViewModel, flag: Boolean, extra: Any?) : this(target, extra, flag, kindOf(target, true))

    /**
     * Only the three-argument constructors call kindOf. Since emit's else branch catches every
     * kind it does not list, kind 17 and any unlisted number both land in the people video search
     * branch.
     */
    companion object {
        const val KIND_FAVOURITE_VIDEOS = 15
        const val KIND_FAVOURITE_UPDATE = 16
        private const val KIND_PEOPLE_VIDEO_SEARCH = 17

        // Worked cases: a CategoryViewModel gives 8 from either constructor. A
        // FavoriteFilesViewModel gives 16 through the flag-first constructor and 15 otherwise. Any
        // other view model gives 17, which makes emit cast target to SearchViewModel.
        private fun kindOf(target: ViewModel, flagFirst: Boolean): Int = when (target) {
            is CategoryViewModel -> 8
            is FavoriteFilesViewModel -> if (flagFirst) KIND_FAVOURITE_UPDATE else KIND_FAVOURITE_VIDEOS
            else -> KIND_PEOPLE_VIDEO_SEARCH
        }
    }

    /**
     * Called by the flow once per emission and suspends until the chosen handler returns. Blocks
     * that handlers launch on viewModelScope or other scopes may still be running after it
     * returns.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            // These kinds expect an AbstractRecord, and handleResult switches on kind again to
            // choose the screen. Kind 11 has no branch of its own there and falls into its else
            // branch.
            0, 1, 2, 3, 4, 5, 8, 9, 10, 11 -> handleResult(value as AbstractRecord)
            // Kinds 6, 7, 12, 13 and 14 receive Resource values rather than RecordBase; a value of
            // the wrong type for its kind fails here with a ClassCastException.
            // Kind 6 sets a question list's LiveData, so it is handled on the main thread (the page is fetched on IO).
            6 -> withContext(Dispatchers.Main) { handleResource(value as Resource<*>) }
            // These kinds run in the collector's own context. Their handlers post LiveData values,
            // or switch to Dispatchers.Main themselves for the steps that need it.
            7, 12, 13, 14 -> handleResource(value as Resource<*>)
            // A success clears the list on a true flag, then pages it using a null loader row;
            // errors go to the failure handler.
            KIND_FAVOURITE_VIDEOS -> handleFavouriteVideos(value as AbstractRecord)
            // Only an error leads to any action for this kind; successes pass through unchanged.
            KIND_FAVOURITE_UPDATE -> handleFavouriteUpdate(value as AbstractRecord)
            else -> {
                // People video search: value must be an AbstractRecord and target a
                // SearchViewModel. Its items list is paged with a trailing null row standing for
                // the loader.
                val result = value as AbstractRecord
                val vm = target as SearchViewModel
                if (result is ZeusSuccessState) {
                    // A null data or result gives null items, so the list is left as it is, but
                    // the page state below is still computed.
                    val searchResult = (result.data as ZeusBaseResponse<*>?)?.result as ZeusVideoSearchResult?
                    val items: List<VideoSearchItem>? = searchResult?.items
                    if (items != null) {
                        // A true flag means a new search, so earlier pages are dropped before the
                        // new items are appended.
                        if (flag) vm.items.clear()
                        // A trailing null is the loader row left by the previous page. Removing it
                        // before addAll keeps it from ending up between two pages.
                        if (vm.items.size > 0 && vm.items[vm.items.size - 1] == null) {
                            vm.items.removeAt(vm.items.size - 1)
                        }
                        vm.items.addAll(items)
                    }
                    val totalCount = ((result.data as ZeusBaseResponse<*>?)?.result as ZeusVideoSearchResult?)
                        ?.totalCount
                    // Remaining is the total minus what the requested pages cover. If pageSize()
                    // returns 20, totalCount 45 with requestedPage 2 gives 45 - 40 = 5, so
                    // requestedPage becomes 3. At requestedPage 3 it gives -15, so requestedPage
                    // becomes -1. A null totalCount counts as nothing remaining.
                    val remaining = if (totalCount != null) {
                        totalCount.toInt() - (PagingConfig.pageSize() * vm.requestedPage)
                    } else 0
                    if (remaining > 0) {
                        vm.requestedPage = vm.requestedPage + 1
                    } else {
                        // -1 marks the end of results, so the check below adds no loader row.
                        vm.requestedPage = -1
                    }
                    // requestedPage is positive only when another page is expected, and only then
                    // is the null loader row appended.
                    if (vm.requestedPage > 0) vm.items.add(null)
                    // Posts the view model's own list object, not a copy.
                    vm.results.postValue(vm.items)
                } else if (result is ZeusErrorState) {
                    // The error update is launched on Main and not awaited, so the post below and
                    // the flag changes can happen before it runs.
                    vm.viewModelScope.launch(Dispatchers.Main) {
                        ErrorStateUpdater(vm, extra as Context, result).update()
                    }
                    vm.results.postValue(vm.items)
                }
                // Both flags are set after success and error alike, and also for any other record
                // type, which leaves the list untouched.
                vm.searching = true
                vm.loading2 = false
            }
        }
    }

    /**
     * Returns Unit for every kind, so the Any? return type carries no result. Kinds 6 and 7 never
     * reach this method from emit.
     */
    suspend fun handleResult(result: AbstractRecord): Any? {
        when (kind) {
            0 -> {
                // flag is passed on as the home-tile marker. Both outcomes are launched on
                // ListUtils.scope(), so this branch returns before they run.
                val homeTile = flag
                if (result is SuccessState) {
                    val vm = target as LinksViewModel
                    val context = extra as Context
                    val data = result.data
                    // A success whose data or result is null launches nothing.
                    if (data != null && (data as CoreBaseResponse<*>).result != null)
                        ListUtils.scope().launch(block = LinkDataLoader(vm, context, result, homeTile, null))
                } else if (result is ErrorState) {
                    val vm = target as LinksViewModel
                    val context = extra as Context
                    ListUtils.scope().launch(block = LinkLoadErrorHandler(vm, result, context, homeTile, null))
                }
                return Unit
            }
            1 -> {
                // Only an ErrorState that is not a SuccessState launches the handler; successes
                // are ignored for this kind.
                if (result !is SuccessState && result is ErrorState) {
                    val query = extra as String
                    val page = flag
                    // extra is the query string, and the handler receives the negated flag.
                    ListUtils.scope().launch(block = QueryErrorHandler(query, page.not(), null))
                }
                return Unit
            }
            2 -> {
                // Pages fileList, using a ListOfConfluenceItem whose itemType is empty as the
                // loader row.
                val vm = target as FileListingViewModel
                if (result is SuccessState) {
                    val data = result.data as CoreBaseResponse<*>?
                    val listOfItems = (data?.result as ConfluenceSearchResult?)?.listOfItems
                    if (listOfItems != null) {
                        if (flag) vm.fileList.clear()
                        // The last element is cast to ListOfConfluenceItem. An empty itemType
                        // identifies the placeholder added by a previous page.
                        if (vm.fileList.size > 0 && (vm.fileList[vm.fileList.size - 1] as ListOfConfluenceItem).itemType.length == 0)
                            vm.fileList.removeAt(vm.fileList.size - 1)
                        vm.fileList.addAll(listOfItems)
                    }
                    // A non-null token is stored as currentPath, and only a non-empty one adds a
                    // placeholder built from empty strings. A null token also leaves currentPath
                    // empty.
                    val token = (data?.result as ConfluenceSearchResult?)?.nextPageToken
                    if (token != null) {
                        vm.currentPath = token
                        if (token.length > 0) vm.fileList.add(ListOfConfluenceItem("", ConfluenceItem("", "", "", "", "", "")))
                    } else {
                        vm.currentPath = ""
                    }
                    // refresh runs after success, after error and for any other record, so the
                    // view is updated in every case.
                    FileListingViewModel.refresh(vm)
                } else if (result is ErrorState) {
                    // The failure report is launched on Main and not awaited, so the refresh below
                    // may run before it.
                    vm.viewModelScope.launch(
                        Dispatchers.Main,
                    ) { ReportFailureAction(vm, extra as Context, result)() }
                    FileListingViewModel.refresh(vm)
                } else {
                    FileListingViewModel.refresh(vm)
                }
                return Unit
            }
            3 -> {
                val vm = target as TopSearchViewModel
                // With flag false only topResults is updated. The result-list model below is built
                // only when flag is true and data is present.
                val setResults = flag
                if (result is SuccessState) {
                    val data = result.data as CoreBaseResponse<*>?
                    vm.topResults.value = data?.result as TopResponse?
                    vm.searchInProgress = false
                    if (setResults && data != null) {
                        val topResponse = data.result as TopResponse?
                        if (topResponse != null) {
                            val listOfItems = topResponse.listOfItems
                            if (listOfItems != null) {
                                val searchText = extra as String
                                val suggestedTerm = topResponse.suggestedTerm
                                // Items that build a non-empty list give a result model, and items
                                // that build an empty list go to postEmptyResult. An empty item
                                // list gives a no-data model, while a null listOfItems leaves
                                // resultState unchanged.
                                if (listOfItems.size > 0) {
                                    val hasSuggestion = TextChecks.hasSuggestion(suggestedTerm)
                                    val list = vm.buildResultList(suggestedTerm, topResponse.listOfItems)
                                    if (list.size > 0) {
                                        vm.resultState.value =
                                            GlobalSearchTopUiModel(
                                                hasSuggestion,
                                                suggestedString = suggestedTerm,
                                                item = list,
                                                searchString = searchText,
                                                isLoading = vm.searchInProgress
                                            )
                                    } else {
                                        vm.postEmptyResult(suggestedTerm)
                                    }
                                } else {
                                    vm.resultState.value =
                                        GlobalSearchTopUiModel(
                                            isNoDataFound = true,
                                            suggestedString = suggestedTerm,
                                            searchString = searchText,
                                            isLoading = vm.searchInProgress
                                        )
                                }
                            }
                        }
                    }
                } else if (result is ErrorState) {
                    vm.searchInProgress = false
                    // Both actions are launched on Main and not awaited. The TopResponse is read
                    // from the error record's data and handed over, and it may be null.
                    vm.viewModelScope.launch(Dispatchers.Main, block = ReportErrorAction(vm, result, null))
                    val response = (result.data as CoreBaseResponse<*>?)?.result as TopResponse?
                    vm.viewModelScope.launch(Dispatchers.Main, block = ApplyResponseAction(vm, response, null))
                } else {
                    // Any other record only ends the in-progress state.
                    vm.searchInProgress = false
                }
                return Unit
            }
            4 -> {
                val vm = target as LaunchpadViewModel
                val isInitial = flag
                // pendingAction and loading are cleared before the record is examined, so they
                // reset on every outcome.
                vm.pendingAction.setValue(false)
                vm.loading.setValue(false)
                if (result is SuccessState) {
                    // On the initial load, a success without a list publishes null and stops;
                    // otherwise the list is filtered below.
                    if (isInitial) {
                        val listOfApps = ((result.data as CoreBaseResponse<*>?)?.result as Apps?)?.listOfApps
                        if (listOfApps == null) {
                            vm.appsLiveData.setValue(null)
                            return Unit
                        }
                    }
                    val listOfApps = ((result.data as CoreBaseResponse<*>?)?.result as Apps?)?.listOfApps
                    if (listOfApps != null) {
                        val searchText = extra as String
                        val results = arrayListOf<ListOfApp>()
                        listOfApps.forEach {
                            // Keeps apps whose name, lowercased with Locale.ROOT, contains
                            // searchText; searchText itself is not lowercased here. With names
                            // Mail and Maps, the query ma keeps both and Ma keeps neither. An
                            // empty query keeps every named app, and apps with a null name are
                            // never kept.
                            if (it.name?.lowercase(Locale.ROOT)?.contains(searchText) == true)
                                results.add(it)
                        }
                        vm.appsLiveData.setValue(results)
                        // An empty filter result is published first, then AppsLoadContinuation
                        // runs on Main and is awaited.
                        if (results.isEmpty())
                            withContext(Dispatchers.Main, AppsLoadContinuation(vm, null))
                    }
                } else {
                    // On the initial load, any non-success publishes null and reports nothing.
                    if (isInitial) {
                        vm.appsLiveData.setValue(null)
                        return Unit
                    }
                    if (result is ErrorState) {
                        val throwable = result.throwable
                        // Only an error that carries a throwable is reported.
                        if (throwable != null)
                            withContext(Dispatchers.Main, GenericErrorReporter(vm, throwable, null))
                    }
                }
                return Unit
            }
            5 -> {
                val vm = target as LinksViewModel
                val isInitial = flag
                vm.loaded.value = true
                // When linksLiveData holds a list, that same object is edited in place below and
                // then posted.
                val existingList: ArrayList<LinkItems> =
                    (vm.linksLiveData.value as ArrayList<LinkItems>?) ?: ArrayList()
                vm.loadingFlag.value = false
                if (result is SuccessState) {
                    val listOfItems = ((result.data as CoreBaseResponse<*>?)?.result as LinkData?)?.listOfItems
                    if (listOfItems != null) {
                        if (isInitial) existingList.clear()
                        // The loader row left by the previous page is dropped before the new page
                        // is appended.
                        if (existingList.size > 0 && existingList[existingList.size - 1].isLoaderUI == true)
                            existingList.removeAt(existingList.size - 1)
                        existingList.addAll(listOfItems)
                    }
                    val nextPage = ((result.data as CoreBaseResponse<*>?)?.result as LinkData?)?.nextPageToken
                    if (nextPage != null) {
                        // The token is parsed with toInt. A positive value adds a loader row; "0"
                        // stores 0 and adds none, and a null token stores -1.
                        vm.selectedIndex = nextPage.toInt()
                        if (vm.selectedIndex > 0) existingList.add(LinkItems(isLoaderUI = true))
                    } else {
                        vm.selectedIndex = -1
                    }
                    // The empty check runs on Main and completes before the status is posted.
                    withContext(Dispatchers.Main, LinksEmptyCheck(vm, existingList, null))
                    vm.statusLiveData.postValue(Resource.Success(existingList))
                } else if (result is ErrorState) {
                    // The error handler gets the same list and is launched without waiting, so the
                    // empty check and status post below may run before it.
                    vm.viewModelScope.launch(
                        Dispatchers.Main,
                        block = LinksErrorHandler(vm, result, existingList, null)
                    )
                    withContext(Dispatchers.Main, LinksEmptyCheck(vm, existingList, null))
                    // A server answer with a status is a data error carrying that status; a
                    // failure without one is a global error.
                    val code = result.responseCode ?: 0
                    // Example: responseCode 404 posts DataError(404, message), while a null or 0
                    // code posts Error with the list and the throwable.
                    vm.statusLiveData.postValue(if (code > 0) Resource.DataError(code, result.message) else Resource.Error(existingList, throwable = result.throwable))
                }
                return Unit
            }
            8 -> {
                val vm = target as CategoryViewModel
                val isInitial = flag
                // loading is posted true and refreshing GONE before the record is looked at, so
                // both happen on every outcome.
                vm.loading.postValue(true)
                val list: ArrayList<PageCategoryItem?> =
                    (vm.categoriesLiveData.value as ArrayList<PageCategoryItem?>?) ?: ArrayList()
                vm.refreshing.postValue(View.GONE)
                if (result is SuccessState) {
                    val content = (result.data as HomeTileModel?)?.items
                    if (content != null) {
                        if (isInitial) list.clear()
                        if (list.size > 0) {
                            val last = list[list.size - 1]
                            // Elements may be null, so a null last element is kept rather than
                            // treated as a loader.
                            if (last != null && last.isLoaderUI) list.removeAt(list.size - 1)
                        }
                        list.addAll(content as ArrayList<PageCategoryItem?>)
                    }
                    val nextToken = (result.data as HomeTileModel?)?.nextPageToken
                    if (nextToken != null) {
                        // The token is stored whenever it is present, but a loader row is added
                        // only when TextChecks.hasNextPage accepts it.
                        vm.loading10 = nextToken
                        if (TextChecks.hasNextPage(nextToken)) list.add(PageCategoryItem(isLoaderUI = true))
                    } else {
                        vm.loading10 = null
                    }
                    // The last argument tells the updater whether the load succeeded; the error
                    // path passes false with the unchanged list.
                    withContext(Dispatchers.Main, CategoryListUpdateLambda(vm, list, null, true))
                } else if (result is ErrorState) {
                    // The error lambda is launched on Main without waiting, and then the updater
                    // runs on Main and is awaited.
                    vm.viewModelScope.launch(Dispatchers.Main, block = CategoryErrorLambda(vm, result, list, null))
                    withContext(Dispatchers.Main, CategoryListUpdateLambda(vm, list, null, false))
                }
                return Unit
            }
            9 -> {
                val vm = target as CoreSiteViewModel
                val isInitial = flag
                // Same paging flow as kind 8, on the items list, with category holding the
                // next-page token.
                vm.loading.postValue(true)
                val list: ArrayList<CoreContentEntity> =
                    (vm.items.value as ArrayList<CoreContentEntity>?) ?: ArrayList()
                vm.refreshing.postValue(View.GONE)
                if (result is SuccessState) {
                    // The cast to HomeContentModel is non-nullable, so data must be present on
                    // success here.
                    val content = (result.data as HomeContentModel).items
                    if (content != null) {
                        if (isInitial) list.clear()
                        // isLoaderUI is compared with true, so a null value counts as a regular
                        // item.
                        if (list.size > 0 && list[list.size - 1].isLoaderUI == true)
                            list.removeAt(list.size - 1)
                        list.addAll(content as ArrayList<CoreContentEntity>)
                    }
                    val nextToken = (result.data as HomeContentModel).nextPage
                    if (nextToken != null) {
                        // category keeps the token, and TextChecks.hasNextPage decides whether a
                        // loader row follows.
                        vm.category = nextToken
                        if (TextChecks.hasNextPage(nextToken)) list.add(CoreContentEntity(isLoaderUI = true))
                    } else {
                        vm.category = null
                    }
                    withContext(Dispatchers.Main, ListUpdater(vm, list, null, true))
                } else if (result is ErrorState) {
                    vm.viewModelScope.launch(Dispatchers.Main, block = ErrorReportLambda(vm, result, list, null))
                    withContext(Dispatchers.Main, ListUpdater(vm, list, null, false))
                }
                return Unit
            }
            10 -> {
                val vm = target as CoreTilesViewModel
                val isInitial = flag
                // Same paging flow as kind 8, on tiles, with page holding the next-page token.
                vm.loading.postValue(true)
                val list: ArrayList<CoreSiteItem> =
                    (vm.tiles.value as ArrayList<CoreSiteItem>?) ?: ArrayList()
                vm.refreshing.postValue(View.GONE)
                if (result is SuccessState) {
                    val content = (result.data as HomeTileModel?)?.items
                    if (content != null) {
                        if (isInitial) list.clear()
                        // isLoaderUI is read directly here, with no null comparison as in kind 9.
                        if (list.size > 0 && list[list.size - 1].isLoaderUI)
                            list.removeAt(list.size - 1)
                        list.addAll(content as ArrayList<CoreSiteItem>)
                    }
                    val nextToken = (result.data as HomeTileModel?)?.nextPageToken
                    if (nextToken != null) {
                        vm.page = nextToken
                        if (TextChecks.hasNextPage(nextToken)) list.add(CoreSiteItem(isLoaderUI = true))
                    } else {
                        vm.page = null
                    }
                    withContext(Dispatchers.Main, TilesUpdater(vm, list, null, true))
                } else if (result is ErrorState) {
                    vm.viewModelScope.launch(Dispatchers.Main, block = ErrorReporter(vm, result, list, null))
                    withContext(Dispatchers.Main, TilesUpdater(vm, list, null, false))
                }
                return Unit
            }
            else -> {
                // Only kind 11 reaches this branch from emit. The list uses a null row as its
                // loader.
                val vm = target as ListViewModel
                val isInitial = flag
                if (result is SuccessState) {
                    val content: List<VideoSearchListOfItem>? =
                        ((result.data as CoreBaseResponse<*>?)?.result as VideoSearchResult?)?.listOfItems
                    if (content != null) {
                        if (isInitial) vm.items.clear()
                        if (vm.items.size > 0 && vm.items[vm.items.size - 1] == null)
                            vm.items.removeAt(vm.items.size - 1)
                        vm.items.addAll(content)
                    }
                    val nextToken = ((result.data as CoreBaseResponse<*>?)?.result as VideoSearchResult?)?.nextPageToken
                    if (nextToken != null) {
                        // The token is parsed as Int. A positive position adds the null loader
                        // row, and a null token stores -1.
                        vm.position = nextToken.toInt()
                        if (vm.position > 0) vm.items.add(null)
                    } else {
                        vm.position = -1
                    }
                    // cards receives the same items object. On the first page an empty list also
                    // shows an error through showError, with extra as the Context.
                    vm.cards.value = vm.items
                    if (isInitial && vm.items.isNullOrEmpty())
                        vm.showError(extra as Context, Throwable("Genric"))
                } else if (result is ErrorState) {
                    // A missing throwable is replaced by a generic one, so showError always
                    // receives a Throwable.
                    vm.showError(extra as Context, result.throwable ?: Throwable("Genric"))
                    vm.cards.value = vm.items
                }
                // busy is cleared after every outcome, including records that are neither success
                // nor error.
                vm.busy = false
                return Unit
            }
        }
    }

    /**
     * A page of favourite videos: [flag] (refresh) replaces the list, otherwise the page is
     * appended after dropping the loading row; a positive next-page token adds a new loading row.
     * A refused page goes to the list's failure handler, on the main thread (it sets LiveData).
     */
    private suspend fun handleFavouriteVideos(result: AbstractRecord) {
        val vm = target as FavoriteFilesViewModel
        val context = extra as Context
        if (result is SuccessState) {
            // page may be null; then nothing is appended and nextPageToken becomes -1.
            val page = (result.data as CoreBaseResponse<*>?)?.result as FavoriteVideoResult?
            if (flag) vm.items.clear()
            if (vm.items.isNotEmpty() && vm.items[vm.items.size - 1] == null) vm.items.removeAt(vm.items.size - 1)
            page?.listOfItems?.let { vm.items.addAll(it) }
            // Example: a token of 3 is stored and adds a null row, while a null token stores -1
            // and adds none.
            vm.nextPageToken = page?.nextPageToken ?: -1
            if (vm.nextPageToken > 0) vm.items.add(null)
            // The count leaves out the null loader row, so 20 videos plus a loader give 20.
            vm.resultCount.postValue(vm.items.count { it != null })
            // Empty means no items and no loader row. In that case refreshing becomes VISIBLE and
            // the no-items title is posted.
            if (vm.items.isEmpty()) {
                vm.refreshing.postValue(View.VISIBLE)
                vm.errorTitle.postValue(context.getString(R.string.common_no_list_item))
            } else {
                vm.refreshing.postValue(View.GONE)
            }
        } else if (result is ErrorState) {
            // The failure handler runs on Main and is awaited before the list is published.
            withContext(Dispatchers.Main) { FavouriteLoadFailureHandler(vm, result, context, flag).handle() }
        }
        // Publishes a copy, so later edits to vm.items do not change the posted list.
        vm.favouriteItems.postValue(ArrayList(vm.items))
        // loading17 is cleared for every outcome, whether success, error or neither.
        vm.loading17 = false
    }

    /**
     * The result of the favourite toggle of the video [extra] (its id) to [flag]: a refused toggle
     * publishes the opposite state, as the star was published at the tap, so the star is put back
     * (as the favourite files' refused toggle is, DispatchLambda kind 1).
     */
    private fun handleFavouriteUpdate(result: AbstractRecord) {
        if (result is ErrorState) {
            // The publish is launched on AppScopes.appScope() and not awaited; extra must be the
            // video id String.
            scopes.AppScopes.appScope().launch { FavouriteEventPublisher(extra as String, !flag).publish() }
        }
    }

    /**
     * Returns Unit for every kind. Only kind 7 reacts to Resource.Loading, though kinds 12 to 14
     * still post loading and refreshing before checking the resource.
     */
    suspend fun handleResource(resource: Resource<*>): Any? {
        when (kind) {
            6 -> {
                val vm = target as QuestionListViewModel
                val isInitial = flag
                // Reached on the main thread through emit, which wraps kind 6 in
                // withContext(Dispatchers.Main).
                vm.onlineMode.value = true
                vm.loading.value = false
                val list = vm.questionItems
                when (resource) {
                    is Resource.Success -> {
                        val questionItems = ((resource.data as BaseResponse<*>?)?.result as QuestionListResponse?)
                            ?.questionItems
                        if (questionItems != null) {
                            // On the first page the list is emptied and hasItems set true, but
                            // only when items arrived.
                            if (isInitial) {
                                list.clear()
                                vm.hasItems.setValue(true)
                            }
                            // prepareQuestionList receives the list before the new items are
                            // appended.
                            vm.prepareQuestionList(list)
                            list.addAll(questionItems)
                        }
                        // Keeps a header at index 0. An empty list gets one, and a non-empty list
                        // gets one unless its first item is already a header.
                        if (!list.isEmpty()) {
                            if (!list[0].isHeader) list.add(0, QuestionItem(isHeader = true))
                        } else {
                            list.add(0, QuestionItem(isHeader = true))
                        }
                        val nextToken = ((resource.data as BaseResponse<*>?)?.result as QuestionListResponse?)
                            ?.nextPageToken
                        if (nextToken != null) {
                            // The token is parsed as Int, and a loader row is appended only when
                            // it is positive. "2" appends one, "0" does not, and a null token
                            // clears pendingCount.
                            vm.pendingCount = nextToken.toInt()
                            if ((vm.pendingCount ?: 0) > 0) list.add(QuestionItem(isLoaderUi = true))
                        } else {
                            vm.pendingCount = null
                        }
                        val recordCount = ((resource.data as BaseResponse<*>?)?.result as QuestionListResponse?)
                            ?.noOfRecord
                        // A missing record count is passed as 0, together with the success flag.
                        vm.loadQuestions(list, recordCount ?: 0, true, false)
                    }
                    is Resource.Error -> {
                        // The error handler is launched on Main without waiting, and loadQuestions
                        // then runs with the list size as the count.
                        vm.viewModelScope.launch(Dispatchers.Main, block = FetchErrorHandlerLambda(vm, resource as Resource<Any>))
                        vm.loadQuestions(list, list.size, false, false)
                    }
                    else -> {}
                }
                return Unit
            }
            7 -> {
                val vm = target as RecognitionComposeViewModel
                // Loading, Error and Success each run their lambda on Main and are awaited.
                // Success passes extra as a String together with flag.
                when (resource) {
                    is Resource.Loading -> withContext(Dispatchers.Main, ShowLoadingLambda2(vm))
                    is Resource.Error -> withContext(Dispatchers.Main, ResetLoadingLambda(vm))
                    is Resource.Success -> withContext(
                        Dispatchers.Main,
                        UpdateDelegateMessageLambda(vm, extra as String, flag)
                    )
                    else -> {}
                }
                return Unit
            }
            12 -> {
                val vm = target as PageCategoriesViewModel
                val isInitial = flag
                // loading is posted as a View visibility and refreshing as a Boolean on every
                // call, the reverse of the types used by kinds 8 to 10.
                vm.loading.postValue(View.VISIBLE)
                val list = (vm.categoriesLiveData.value as ArrayList<PageCategoryItem?>?) ?: ArrayList()
                vm.refreshing.postValue(false)
                if (resource is Resource.Success) {
                    val content = (resource.data as HomeContentListModel?)?.items
                    if (content != null) {
                        if (isInitial) list.clear()
                        if (list.size > 0) {
                            val last = list[list.size - 1]
                            // Elements may be null, so only a non-null loader row at the end is
                            // removed.
                            if (last != null && last.isLoaderUI) list.removeAt(list.size - 1)
                        }
                        list.addAll(content as ArrayList<PageCategoryItem?>)
                    }
                    val nextToken = (resource.data as HomeContentListModel?)?.nextPage
                    if (nextToken != null) {
                        // pageName keeps the token, and ZeusTextChecks.hasNextPage decides whether
                        // a loader row follows.
                        vm.pageName = nextToken
                        if (ZeusTextChecks.hasNextPage(nextToken)) list.add(PageCategoryItem(isLoaderUI = true))
                    } else {
                        vm.pageName = null
                    }
                    withContext(Dispatchers.Main, PublishCategoriesCoroutine(vm, list, null, true))
                } else if (resource is Resource.Error) {
                    // The error report is launched on Main without waiting, and the list is then
                    // published with success set to false.
                    vm.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ReportPageErrorCoroutine(vm, resource, list, null)
                    )
                    withContext(Dispatchers.Main, PublishCategoriesCoroutine(vm, list, null, false))
                }
                return Unit
            }
            13 -> {
                val vm = target as SiteViewModel
                val isInitial = flag
                vm.loading.postValue(View.VISIBLE)
                val list = (vm.tiles.value as ArrayList<ContentEntity>?) ?: ArrayList()
                vm.refreshing.postValue(false)
                if (resource is Resource.Success) {
                    // The cast to ContentFeedModel is non-nullable, so data must be present on
                    // success here.
                    val content = (resource.data as ContentFeedModel).items
                    if (content != null) {
                        if (isInitial) list.clear()
                        if (list.size > 0 && list[list.size - 1].isLoaderUI == true)
                            list.removeAt(list.size - 1)
                        list.addAll(content as ArrayList<ContentEntity>)
                    }
                    val nextToken = (resource.data as ContentFeedModel).nextPage
                    // A token of "0" is handled like a missing one: cursor is cleared and no
                    // loader row is added. Any other token is stored, with a loader row only if
                    // ZeusTextChecks.hasNextPage accepts it.
                    if (nextToken != null && nextToken != "0") {
                        vm.cursor = nextToken
                        if (ZeusTextChecks.hasNextPage(nextToken)) list.add(ContentEntity(isLoaderUI = true))
                    } else {
                        vm.cursor = null
                    }
                    withContext(Dispatchers.Main, SiteTilesApplyLambda(list, true, vm, null))
                } else if (resource is Resource.Error) {
                    // The error lambda runs on Main without waiting, and the tiles are then
                    // applied with success set to false.
                    vm.viewModelScope.launch(Dispatchers.Main, block = ResourceErrorLambda(vm, resource, list, null))
                    withContext(Dispatchers.Main, SiteTilesApplyLambda(list, false, vm, null))
                }
                return Unit
            }
            else -> {
                // Only kind 14 reaches this branch from emit. It follows the same paging flow as
                // kind 12, on tilesLiveData's list.
                val vm = target as TilesViewModel
                val isInitial = flag
                vm.loading.postValue(View.VISIBLE)
                val list = (vm.tilesLiveData.value as ArrayList<SiteItem>?) ?: ArrayList()
                vm.refreshing.postValue(false)
                if (resource is Resource.Success) {
                    val content = (resource.data as HomeContentListModel?)?.items
                    if (content != null) {
                        if (isInitial) list.clear()
                        // isLoaderUI is read directly here, with no comparison to true.
                        if (list.size > 0 && list[list.size - 1].isLoaderUI)
                            list.removeAt(list.size - 1)
                        list.addAll(content as ArrayList<SiteItem>)
                    }
                    val nextToken = (resource.data as HomeContentListModel?)?.nextPage
                    if (nextToken != null) {
                        // currentPage keeps the token whenever it is present, and a loader row is
                        // added only when ZeusTextChecks.hasNextPage accepts it.
                        vm.currentPage = nextToken
                        if (ZeusTextChecks.hasNextPage(nextToken)) list.add(SiteItem(isLoaderUI = true))
                    } else {
                        vm.currentPage = null
                    }
                    // The second argument tells the lambda whether the load succeeded; the error
                    // path passes false with the unchanged list.
                    withContext(Dispatchers.Main, TilesApplyLambda(list, true, vm, null))
                } else if (resource is Resource.Error) {
                    vm.viewModelScope.launch(
                        Dispatchers.Main,
                        block = ReportTilesErrorCoroutine(vm, resource, list, null)
                    )
                    withContext(Dispatchers.Main, TilesApplyLambda(list, false, vm, null))
                }
                return Unit
            }
        }
    }
}
