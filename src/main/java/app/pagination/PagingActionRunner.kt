/*
 * Sends a paging listener's load-more requests to one of many list screens. Each instance stores a
 * target object and an integer kind, both fixed in a constructor. loadMore switches on kind, casts
 * target to the matching screen type and, when that screen's guards show no load running and a
 * next page available, usually marks it as loading and starts its fetch. notifyLoadingState and
 * notifyRecyclerViewState let a screen push network and has-more state into the loading and
 * canLoadMore flags inherited from PaginationListener.
 */
package app.pagination

import app.common.CommonUtils
import util.AppUtils
import app.util.PaginationListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.oblalin.aurora.sfcore.compnay_values.CompanyValueFragment
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.GlobalSearchConfluenceFilesFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.files.GlobalSearchFilesCommonFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.people.GlobalSearchPeopleFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.question.GlobalSearchQuestionFragment
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FeedFragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.AllFiles_Fragment
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderFragment
import com.oblalin.aurora.sfcore.navigation_drawer.links.LinksFragment
import com.oblalin.aurora.sfcore.navigation_drawer.onboarding.OnboardingContentFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfilePublishedContent
import com.oblalin.aurora.sfcore.questions.createQuestion.fragment.QuesSelectSiteFragment
import com.oblalin.aurora.sfcore.questions.questionDetail.QuestionDetailActivity
import com.oblalin.aurora.sfcore.questions.questionList.QuestionListFragment
import com.oblalin.aurora.sfcore.recognition.ui.fragment.RecognitionPostFragment
import com.oblalin.aurora.sfcore.recognition_hub.activity.NominationVotersActivity
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubActivityFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubNominationsFragment
import com.oblalin.aurora.sfcore.show_all.fragment.ContentFragment
import com.oblalin.aurora.sfcore.show_all.fragment.HireAndCelebrationFragment
import com.oblalin.aurora.sfcore.show_all.fragment.PageCategoryShowAllFragment
import com.oblalin.aurora.sfcore.show_all.fragment.RalvoNixFragment
import com.oblalin.aurora.sfcore.show_all.fragment.SiteCategoryFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment

import files.FileItem2 as FileItem

import core.ErrorLogger

import app.question3.QuestionDetailViewModel

import coroutines.CoroutineLauncher

import strings.StringUtils

import com.oblalin.aurora.sfcore.show_all.fragment.LoadingState

/**
 * Pagination listener shared by many screens; [kind] selects which screen's load-more logic runs on [target].
 */
class PagingActionRunner : PaginationListener {
    /**
     * Object that loadMore and dismissSearch cast according to kind; its runtime type must match
     * the kind, otherwise the cast throws ClassCastException when the branch runs.
     */
    val target: Any
    /**
     * Branch selector for loadMore: -1 runs a stored lambda, 0 to 23 each name one screen type,
     * and any other value falls into the SiteCategoryFragment default branch.
     */
    val kind: Int

    /**
     * The caller must pair target and kind consistently; for example kind 8 requires an
     * AllFiles_Fragment, both for loadMore and for dismissSearch.
     */
    constructor(layoutManager: LinearLayoutManager, target: Any, kind: Int) : super(layoutManager) {
        this.target = target
        this.kind = kind
    }

    /**
     * Lambda form: [onLoadMore] is the screen's whole load-more step; kind is fixed at -1.
     */
    constructor(layoutManager: LinearLayoutManager, onLoadMore: () -> Unit) : super(layoutManager) {
        // The lambda itself is stored as target, and the -1 branch of loadMore casts it back to ()
        // -> Unit and invokes it with no guard, so the caller's lambda must do its own in-flight
        // and has-more checks.
        this.target = onLoadMore
        this.kind = -1
    }

    /**
     * Same pairing rule as the first constructor, with target typed as BaseFragment so fragment
     * screens can be passed without an Any upcast.
     */
    constructor(fragment: BaseFragment, layoutManager: LinearLayoutManager, kind: Int) : super(layoutManager) {
        this.target = fragment
        this.kind = kind
    }

    /**
     * The safe cast as? hands null to the base constructor for a manager that is not a
     * LinearLayoutManager, instead of throwing.
     */
    constructor(content: ProfilePublishedContent, layoutManager: RecyclerView.LayoutManager?) : super(layoutManager as? LinearLayoutManager) {
        this.target = content
        this.kind = 12
    }

    /**
     * The plain cast accepts null, but any non-null manager that is not a LinearLayoutManager
     * throws ClassCastException here at construction.
     */
    constructor(fragment: RecognitionPostFragment, layoutManager: RecyclerView.LayoutManager?) : super(layoutManager as LinearLayoutManager?) {
        this.target = fragment
        this.kind = 16
    }

    /**
     * Same cast rule as the RecognitionPostFragment constructor; kind 17 routes loadMore to the
     * voters branch.
     */
    constructor(activity: NominationVotersActivity, layoutManager: RecyclerView.LayoutManager?) : super(layoutManager as LinearLayoutManager?) {
        this.target = activity
        this.kind = 17
    }

    /**
     * Same cast rule; kind 19 routes loadMore to the nominations branch.
     */
    constructor(fragment: RecognitionHubNominationsFragment, layoutManager: RecyclerView.LayoutManager?) : super(layoutManager as LinearLayoutManager?) {
        this.target = fragment
        this.kind = 19
    }

    /**
     * Follows the list's network state: no next page is asked for while a load runs, a
     * pull-to-refresh replaces the list so paging starts over, and after a failed load the next
     * scroll may ask again.
     */
    fun notifyLoadingState(state: LoadingState?) {
        // Any other state, including null, leaves the inherited loading flag unchanged.
        when (state) {
            LoadingState.LOADING -> loading = true
            LoadingState.REFRESHING -> reset()
            LoadingState.FAILED -> loading = false
            else -> {}
        }
    }

    /**
     * A Boolean state says whether the list has further pages; paging stops while it is false.
     */
    fun notifyRecyclerViewState(state: Any?) {
        // A null or non-Boolean argument is ignored, so canLoadMore keeps its previous value.
        if (state is Boolean) {
            canLoadMore = state
        }
    }

    override fun dismissSearch() {
        // Only kind 8 reacts; for every other kind this override does nothing.
        when (kind) {
            8 -> AppUtils.hideKeyboard((target as AllFiles_Fragment).searchEditText)
        }
    }

    /**
     * Each branch runs only its own guard. The return statements inside branches end the method
     * exactly as reaching the end of the when would, since no code follows it.
     */
    override fun loadMore() {
        when (kind) {
            -1 -> {
                @Suppress("UNCHECKED_CAST")
                val onLoadMore = target as () -> Unit
                onLoadMore()
            }
            0 -> {
                (target as CompanyValueFragment).let { fragment ->
                    val defaultValue = CompanyValueFragment.Companion.defaultIndex
                    // getValue() == false fails when the LiveData holds null, so no page is
                    // requested before the flag is first set. Setting it to true before
                    // refreshList makes scroll callbacks that arrive during the request fail this
                    // check.
                    if (fragment.viewModel.isLoading.getValue() == false && fragment.viewModel.selectedIndex > 0) {
                        fragment.viewModel.isLoading.setValue(true)
                        fragment.refreshList(loadingMore = true)
                        return
                    }
                }
            }
            1 -> {
                (target as ExpertiseListFragment).let { fragment ->
                    val defaultValue = ExpertiseListFragment.Companion.INITIAL_PAGE
                    // The view model's load job is active from the fetch call on, so scroll
                    // callbacks during the request ask for no second page; a page number past the
                    // first means the server announced another page.
                    if (!fragment.viewModel.activeRequest && fragment.viewModel.pageNumber > defaultValue) {
                        fragment.fetchExpertise(isLoadNext = true)
                        return
                    }
                }
            }
            2 -> {
                (target as GlobalSearchConfluenceFilesFragment).let { fragment ->
                    if (!fragment.isLoading && fragment.nextPageToken.length > 0) {
                        fragment.isLoading = true
                        // showLoader copies the flag set just above, so the adapter's loader is
                        // turned on.
                        fragment.confluenceAdapter.showLoader = fragment.isLoading
                        try {
                            // The insert position comes from selectedItems.size - 1. If this call
                            // or the fetch throws, the exception is logged and isLoading stays
                            // true, so this branch asks for no further page until something resets
                            // the flag.
                            fragment.confluenceAdapter.notifyItemInserted(fragment.selectedItems.size - 1)
                            GlobalSearchConfluenceFilesFragment.Companion.fetchConfluenceFiles(fragment, false)
                            return
                        } catch (e: Exception) {
                            ErrorLogger.logException(e)
                            return
                        }
                    }
                }
            }
            3 -> {
                (target as GlobalSearchFilesCommonFragment).let { fragment ->
                    val defaultValue = GlobalSearchFilesCommonFragment.Companion.STARTING_INDEX
                    // This branch does not set viewModel.isLoading itself; it only turns on the
                    // adapter's loader row before starting the fetch.
                    if (!fragment.viewModel.isLoading && CoroutineLauncher.hasNextPage(fragment.viewModel.query)) {
                        fragment.mAdapter.enableLoader(true)
                        GlobalSearchFilesCommonFragment.Companion.fetchFiles(fragment, false)
                        return
                    }
                }
            }
            4 -> {
                (target as GlobalSearchPeopleFragment).let { fragment ->
                    val defaultValue = GlobalSearchPeopleFragment.Companion.DEFAULT_POSITION
                    if (!fragment.viewModel.isLoading && CoroutineLauncher.hasNextPage(fragment.viewModel.query)) {
                        fragment.mAdapter.enableLoader(true)
                        try {
                            // If searchPeople throws, the exception is logged and the loader
                            // enabled above stays on.
                            fragment.searchPeople(false)
                            return
                        } catch (e2: Exception) {
                            ErrorLogger.logException(e2)
                            return
                        }
                    }
                }
            }
            5 -> {
                (target as GlobalSearchQuestionFragment).let { fragment ->
                    val defaultValue = GlobalSearchQuestionFragment.Companion.NONE
                    // Same pattern as kinds 3 and 4, except the has-next test is given
                    // viewModel.page instead of a query.
                    if (!fragment.viewModel.isLoading && CoroutineLauncher.hasNextPage(fragment.viewModel.page)) {
                        fragment.adapter.enableLoader(true)
                        try {
                            fragment.search(false)
                            return
                        } catch (e3: Exception) {
                            ErrorLogger.logException(e3)
                            return
                        }
                    }
                }
            }
            6 -> {
                (target as SocialCampaignFragment).let { fragment ->
                    if (fragment.isLoading && fragment.nextPageToken != 0) {
                        fragment.isLoading = false
                        try {
                            // A null element is appended as a loader row only when the last
                            // element is not already null, so repeated calls add at most one. On
                            // an empty or null list, the index or !! throws, the empty catch
                            // swallows it, and loadCampaigns still runs.
                            if (fragment.campaignList!![fragment.campaignList!!.size - 1] != null) {
                                val campaignList = fragment.campaignList!!
                                campaignList.add(null)
                                fragment.campaignAdapter!!.notifyItemInserted(fragment.campaignList!!.size - 1)
                            }
                        } catch (e: Exception) {
                        }
                        // hasMorePages is cleared before loading starts.
                        fragment.hasMorePages = false
                        fragment.loadCampaigns()
                        return
                    }
                }
            }
            7 -> {
                (target as FeedFragment).let { fragment ->
                    fragment.isPendingRefresh = true
                    fragment.loadMoreItems()
                }
            }
            8 -> (target as AllFiles_Fragment).let { fragment ->
                try {
                    // The "loadmore" placeholder is compared case-insensitively. Example: items
                    // [a, b] with b.postType "file" get a placeholder at index 2 and
                    // notifyItemInserted(2); a second call finds "loadmore" last and only
                    // refreshes. A null postType on the last item throws through !!, and the
                    // exception is caught and logged.
                    if (fragment.items.size > 0 && !(fragment.items[fragment.items.size - 1] as FileItem).postType!!.equals("loadmore", true)) {
                        val fileItem = FileItem()
                        fileItem.postType = "loadmore"
                        fragment.items.add(fileItem)
                        fragment.fileAdapter.notifyItemInserted(fragment.items.size - 1)
                    } else {
                        // Also reached when items is empty, so an empty list gets a full refresh
                        // instead of a placeholder.
                        fragment.fileAdapter.notifyDataSetChanged()
                    }
                } catch (e4: Exception) {
                    ErrorLogger.logException(e4)
                    e4.printStackTrace()
                }
                // loading is cleared whether or not the placeholder step threw.
                fragment.loading = false
                // Text typed into the search field takes priority and sends searchText as the
                // term. Otherwise searchQuery is used, and when both are empty no loadSearch call
                // is made.
                if (CommonUtils.getTextLength(fragment.searchEditText) > 0 && !fragment.searchText.isEmpty()) {
                    fragment.viewModel.loadSearch(fragment.arguments!!.getString("rootDirectory"), fragment.arguments!!.getString("itemType"), fragment.siteId, fragment.tabType, fragment.searchText, fragment.searchEditText.getText().toString(), fragment.fileType)
                } else if (!fragment.searchQuery.isEmpty()) {
                    fragment.viewModel.loadSearch(fragment.arguments!!.getString("rootDirectory"), fragment.arguments!!.getString("itemType"), fragment.siteId, fragment.tabType, fragment.searchQuery, fragment.searchEditText.getText().toString(), fragment.fileType)
                }
            }
            9 -> (target as FolderFragment).let { fragment ->
                if (AppUtils.isValidText(fragment.pendingId)) {
                    // The second loadSearch argument depends on origin: "siteFile" passes the
                    // siteId argument, any other comeFrom passes itemType.
                    val i = if (fragment.comeFrom == "siteFile") fragment.arguments!!.getString("siteId") else fragment.arguments!!.getString("itemType")
                    // autoRefresh acts as a one-shot gate. It is cleared before the placeholder
                    // and the request, so later scroll callbacks do nothing until it is set true
                    // again.
                    if (fragment.autoRefresh && AppUtils.isValidText(fragment.pendingId)) {
                        fragment.autoRefresh = false
                        try {
                            val fileItem = FileItem()
                            fileItem.postType = "loadmore"
                            fragment.items.add(fileItem)
                            fragment.adapter.notifyItemInserted(fragment.items.size - 1)
                        } catch (e5: Exception) {
                            ErrorLogger.logException(e5)
                            e5.printStackTrace()
                        }
                        // pendingId is passed in the search-term position, with an empty string
                        // for the typed text.
                        fragment.viewModel.loadSearch(fragment.arguments!!.getString("rootDirectory"), i, fragment.arguments!!.getString("id"), fragment.tabType, fragment.pendingId, "", fragment.fileType)
                    }
                }
            }
            10 -> {
                (target as LinksFragment).let { fragment ->
                    val defaultValue = LinksFragment.INITIAL_PAGE_INDEX
                    // Same LiveData rule as kind 0: a null loadingFlag value blocks the load. The
                    // adapter may be null, in which case no loader row is shown.
                    if (fragment.viewModel.loadingFlag.getValue() == false && fragment.viewModel.selectedIndex > 0) {
                        fragment.viewModel.loadingFlag.setValue(true)
                        fragment.adapter?.enableLoader(true)
                        fragment.loadLinks(false)
                        return
                    }
                }
            }
            11 -> {
                (target as OnboardingContentFragment).let { fragment ->
                    val defaultValue = OnboardingContentFragment.INITIAL_PAGE_INDEX
                    // No next page while a load runs or when the last page gave no next-page value.
                    val state = fragment.viewModel.networkState.getValue()
                    // Unlike most branches, no loading flag is set here; the guard reads
                    // networkState, which notifyLoadingState-style state tracking keeps current.
                    if (state != LoadingState.LOADING && state != LoadingState.REFRESHING && StringUtils.hasValue(fragment.viewModel.nextPage)) {
                        fragment.viewModel.refresh(false)
                    }
                }
            }
            12 -> (target as ProfilePublishedContent).let { fragment ->
                if (!fragment.isLoadingPending) {
                    var i2 = fragment.nextPageToken
                    // A null token counts as "unknown, go ahead", while 0 means no further page.
                    if (i2 == null || i2 != 0) {
                        // isLoadingPending blocks further calls until the request path clears it.
                        fragment.isLoadingPending = true
                        // A null element is appended as the loader row. The cast requires
                        // contentList to be an ArrayList, or ClassCastException is thrown.
                        val arrayList = fragment.contentList as ArrayList<Any?>?
                        if (arrayList != null) {
                            arrayList.add(null)
                        }
                        val gridAdapter = fragment.adapter
                        if (gridAdapter != null) {
                            val arrayList2 = fragment.contentList
                            gridAdapter.notifyItemInserted((arrayList2?.size ?: 0) - 1)
                        }
                        fragment.shouldRefresh = false
                        val profileContentViewModel = fragment.listViewModel!!
                        val k = fragment.nextPageToken
                        // A null token is sent as page 0 and a null profileId as "". Example:
                        // nextPageToken 3 gives loadAllContents(3, profileId); a null token gives
                        // loadAllContents(0, profileId).
                        if (k == null) {
                            i2 = 0
                        } else {
                            i2 = k
                        }
                        val i3:Int = i2
                        var str = fragment.profileId
                        if (str == null) {
                            str = ""
                        }
                        profileContentViewModel.loadAllContents(i3, str)
                    }
                }
            }
            13 -> {
                (target as QuesSelectSiteFragment).let { fragment ->
                    val defaultValue = QuesSelectSiteFragment.Companion.DEFAULT_VALUE
                    // Like kind 0, a null isLoadingMore value blocks the load, and the flag is
                    // raised before loadSites so overlapping callbacks are rejected.
                    if (fragment.viewModel.isLoadingMore.getValue() == false && StringUtils.hasValue(fragment.viewModel.nextPageToken)) {
                        fragment.viewModel.isLoadingMore.setValue(true)
                        fragment.loadSites(isLoadMoreData = true)
                    }
                }
            }
            14 -> {
                (target as QuestionDetailActivity).let { fragment ->
                    val defaultValue = QuestionDetailActivity.Companion.initialState
                    // A null totalPages counts as 0, which blocks the load. The next page is
                    // fetched through fetchQuestions with isRefreshing = true.
                    if (fragment.questionViewModel.isLoadingMore.getValue() == false && (fragment.questionViewModel.totalPages ?: 0) > 0) {
                        fragment.questionViewModel.isLoadingMore.setValue(true)
                        fragment.questionViewModel.fetchQuestions(isRefreshing = true)
                    }
                }
            }
            15 -> {
                (target as QuestionListFragment).let { fragment ->
                    val defaultValue = QuestionListFragment.Companion.NO_REQUEST
                    // A null pendingCount counts as 0. The plain isLoading field is set before
                    // loadQuestions, so repeated calls start one request.
                    if (!fragment.viewModel.isLoading && (fragment.viewModel.pendingCount ?: 0) > 0) {
                        fragment.viewModel.isLoading = true
                        fragment.loadQuestions()
                    }
                }
            }
            16 -> {
                (target as RecognitionPostFragment).let { fragment ->
                    val defaultValue = RecognitionPostFragment.Companion.DEFAULT_FLAG
                    // hasMorePosts decides whether a next page exists. The loader row is shown
                    // only when webViewAdapter is non-null.
                    if (fragment.viewModel.isLoading.getValue() == false && fragment.viewModel.hasMorePosts()) {
                        fragment.viewModel.isLoading.setValue(true)
                        fragment.webViewAdapter?.showLoader=(true)
                        fragment.viewModel.loadFeed(false)
                    }
                }
            }
            17 -> {
                (target as NominationVotersActivity).let { activity ->
                    if (!activity.isInitialized && activity.getViewModel().hasMorePages) {
                        activity.isInitialized = true
                        NominationVotersActivity.reload(activity)
                    }
                }
            }
            18 -> {
                (target as RecognitionHubActivityFragment).let { fragment ->
                    val defaultValue = RecognitionHubActivityFragment.Companion.DEFAULT_INDEX
                    // A null isLoading value blocks the load. The flag is raised before
                    // refreshActivities so overlapping scroll callbacks are rejected.
                    if (fragment.viewModel.isLoading.getValue() == false && fragment.viewModel.hasMorePages) {
                        fragment.viewModel.isLoading.setValue(true)
                        fragment.refreshActivities(false, true)
                    }
                }
            }
            19 -> {
                (target as RecognitionHubNominationsFragment).let { fragment ->
                    if (!fragment.isLoadingMore && StringUtils.hasValue(fragment.viewModel.searchQuery)) {
                        fragment.isLoadingMore = true
                        fragment.refreshNominations()
                    }
                }
            }
            20 -> {
                (target as ContentFragment).let { fragment ->
                    val defaultValue = ContentFragment.Companion.DEFAULT_FLAG
                    // No next page is asked for while a load runs (networkState LOADING or
                    // REFRESHING) or when the last page gave no next-page value.
                    val state = fragment.viewModel.networkState.getValue()
                    if (state != LoadingState.LOADING && state != LoadingState.REFRESHING && StringUtils.hasValue(fragment.viewModel.nextPage)) {
                        fragment.loadTiles(false)
                    }
                }
            }
            21 -> {
                (target as HireAndCelebrationFragment).let { fragment ->
                    val defaultValue = HireAndCelebrationFragment.Companion.DEFAULT_FLAG
                    // loadPeople itself ignores the call while a load is in flight.
                    if (StringUtils.hasValue(fragment.viewModel.nextPageToken)) {
                        fragment.viewModel.loadPeople(false)
                    }
                }
            }
            // In kinds 22, 23 and the default branch, loading.getValue() != true lets a null value
            // through, unlike the == false checks in kinds 0, 10, 13, 14, 16 and 18, which block
            // on null.
            22 -> {
                (target as PageCategoryShowAllFragment).let { fragment ->
                    val defaultValue = PageCategoryShowAllFragment.Companion.NO_VALUE
                    // loading10 holds the next-page token the collector stored.
                    if (fragment.viewModel.loading.getValue() != true && StringUtils.hasValue(fragment.viewModel.loading10)) {
                        fragment.requestData(false)
                    }
                }
            }
            23 -> {
                (target as RalvoNixFragment).let { fragment ->
                    val defaultValue = RalvoNixFragment.Companion.NO_VALUE
                    // The next-page token the collector stored (category) must name a page.
                    if (fragment.viewModel.loading.getValue() != true && StringUtils.hasValue(fragment.viewModel.category)) {
                        fragment.requestData(false)
                    }
                }
            }
            else -> {
                (target as SiteCategoryFragment).let { fragment ->
                    val defaultValue = SiteCategoryFragment.Companion.NO_VALUE
                    // page holds the next-page token the collector stored.
                    if (fragment.viewModel.loading.getValue() != true && StringUtils.hasValue(fragment.viewModel.page)) {
                        // The default branch covers every kind outside -1 to 23. Target must then
                        // be a SiteCategoryFragment, and refresh(false) runs only when loading is
                        // not true and page holds a value.
                        fragment.viewModel.refresh(false)
                    }
                }
            }
        }
    }
}
