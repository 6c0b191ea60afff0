/*
 * Routes alert confirmations and pull-to-refresh gestures from many screens through one class,
 * choosing what to do from the integer callbackId fixed at construction. The class implements
 * three interfaces: the alert callback, PullRefreshLayout's listener and SwipeRefreshLayout's
 * listener. A single instance can therefore be handed to either refresh widget or to an alert.
 * Each branch casts the stored fragment to the one screen type that matches its id. It then works
 * directly on that screen's view model, scroll listener, binding and refresh layout. No state is
 * kept here apart from the fragment and the id, so the caller must pair each id with the right
 * fragment type, or the cast throws ClassCastException when the callback fires.
 */
package app.recognition.hub

import binding.BindingAdapters
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.compnay_values.CompanyValueFragment
import com.oblalin.aurora.sfcore.contentdetail.event.AttendingOrganizerFragment
import com.oblalin.aurora.sfcore.contentdetail.event.EventDetailFragment
import com.oblalin.aurora.sfcore.contentdetail.page.AttachedFilesFragment
import com.oblalin.aurora.zeus.content_detail.page.PageDetailFragment
import com.oblalin.aurora.sfcore.expertise.ExpertiseListFragment
import com.oblalin.aurora.sfcore.favourites.content.view.FavouriteContentFragment
import com.oblalin.aurora.sfcore.favourites.files.view.FavoriteFileFragment
import com.oblalin.aurora.sfcore.favourites.files.view.SearchFileFragment
import com.oblalin.aurora.sfcore.favourites.people.view.FavouritePeopleFragment
import com.oblalin.aurora.sfcore.favourites.video.view.VideoFavouriteFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.GlobalSearchConfluenceFilesFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.files.GlobalSearchFilesCommonFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.people.GlobalSearchPeopleFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.question.GlobalSearchQuestionFragment
import com.oblalin.aurora.sfcore.globalsearchfiles.top.GlobalSearchTopFragment
import com.oblalin.aurora.sfcore.home.fragment.HomeFragment
import com.oblalin.aurora.sfcore.home.fragment.HomeNewFragment
import com.oblalin.aurora.sfcore.launchpad.view.AppsLaunchpadFragment
import com.oblalin.aurora.sfcore.launchpad.view.LinksLaunchpadFragment
import com.oblalin.aurora.sfcore.norneto.view.NorneToFragment
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.FileDetail.ExternalFile.screens.ExternalFileFragment
import com.oblalin.aurora.sfcore.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SContent.SearchContentFragment
import com.oblalin.aurora.sfcore.navigation_drawer.apps.AppsFragment
import com.oblalin.aurora.sfcore.navigation_drawer.links.LinksFragment
import com.oblalin.aurora.sfcore.navigation_drawer.onboarding.OnboardingContentFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileDirectReportsFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileExpertiseFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.sfcore.recognition_hub.fragments.NominateColleagueFragment
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubGiveAwardFragment
import com.oblalin.aurora.sfcore.utils.AlertHelper
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import app.common.CommonUtils
import concurrency.CoroutineLauncher
import base.AppContext
import app.image2.ViewUtils
import app.core.state.AppPreferences
import app.profile.ui.ProfileRefreshSuspendLambda
import util.AppUtils
import com.oblalin.aurora.sfcore.show_all.fragment.LoadingState
import app.util.UiHelper

// Shared alert and pull-to-refresh callback; callbackId selects the fragment it acts on.
public class RefreshCallback(val fragment: BaseFragment, val callbackId: Int) : AlertHelper.AlertCallback,
    PullRefreshLayout.OnRefreshListener, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Runs with the user's answer to an alert, and a false answer does nothing for any id. Only id
     * 0 is read as a NominateColleagueFragment; every other id, including ones used for refresh,
     * is cast to RecognitionHubGiveAwardFragment. The cast happens only after confirmation, so a
     * wrong pairing fails only when the user confirms.
     */
    override fun action(confirmed: Boolean, body: Any?) {

        when (callbackId) {
            0 -> {
                if (confirmed) {
                    val nominateColleagueFragment =
                        fragment as NominateColleagueFragment
                    // Confirming the alert for id 0 drops the current nomination through the view
                    // model and touches nothing else on the screen.
                    nominateColleagueFragment.viewModel.clearNomination()
                }
            }
            else -> {
                if (confirmed) {
                    val recognitionHubGiveAwardFragment =
                        fragment as RecognitionHubGiveAwardFragment
                    // The recipients are cleared before the mentioned users are added, so they end
                    // up as exactly the mentions, with no merge. For example, recipients [A, B]
                    // and mentions [B, C] become [B, C].
                    recognitionHubGiveAwardFragment.viewModel.recipients.clear()
                    recognitionHubGiveAwardFragment.viewModel.recipients.addAll(
                        recognitionHubGiveAwardFragment.mentionsViewModel.mentionedUsers
                    )
                    // updateRecipients runs after the list is rebuilt, so it sees the new
                    // recipients.
                    recognitionHubGiveAwardFragment.viewModel.updateRecipients()
                }
            }
        }
    }

    /**
     * Serves both refresh widgets. Ids 0 to 28 each have their own branch, and any other id falls
     * to the profile branch at the end. Most branches first check a loading or in-progress flag,
     * so a pull made while a load is running starts nothing new. Several branches also check the
     * network and, when they refuse, stop the spinner themselves.
     */
    override fun onRefresh() {

        when (callbackId) {
            0 -> {
                val companyValueFragment =
                    fragment as CompanyValueFragment
                // A null LiveData value counts as not loading, so the first pull on a new view
                // model goes ahead. postValue sets the flag later on the main thread, so a second
                // pull handled before that posted task runs still reads the old value.
                if (companyValueFragment.viewModel.isLoading.value != true) {

                    companyValueFragment.viewModel.isLoading.postValue(true)
                    // The selected index and last search are reset before refreshList runs, so the
                    // reload sees the cleared values rather than the previous selection and
                    // search.
                    companyValueFragment.viewModel.selectedIndex = -1
                    companyValueFragment.viewModel.lastSearch = ""
                    companyValueFragment.hideKeyboard()

                    companyValueFragment.refreshList(loadingMore = true)
                    // The scroll listener is reset after the reload starts so that paging counts
                    // begin again. The safe call skips this when the fragment has no listener.
                    companyValueFragment.scrollListener?.reset()
                }
            }
            1 -> {
                val attendingOrganizerFragment =
                    fragment as AttendingOrganizerFragment
                // No loading guard is checked here, so every pull calls loadOrganizers.
                attendingOrganizerFragment.loadOrganizers(false, true)
            }
            2 -> {
                // The bare cast throws if the type is wrong. Otherwise it smart-casts the val
                // property fragment, so the lines below use EventDetailFragment members without a
                // local variable.
                fragment as EventDetailFragment
                // A pull only reloads while isLoaded is false. Once it is true, this branch does
                // nothing.
                if (!fragment.isLoaded) {
                    fragment.loadContent(true)
                    // With the flag on, the awareness view model refreshes itself. Otherwise its
                    // flags are set by hand, as the screen itself does when SA is off.
                    if (AppPreferences.isSAEnabled()) {
                        fragment.awarenessViewModel.refresh(true)
                    } else {
                        fragment.awarenessViewModel.apply {
                            loadedEvent.value = true
                            isLoadingEvent.setValue(false)
                            resultReadyLiveData.value = true
                            participatedLiveData.value = true
                        }
                    }
                }
            }
            3 -> {
                val attachedFilesFragment =
                    fragment as AttachedFilesFragment
                // The attached-files branch starts no reload. It only re-enables the layout and
                // ends its spinner, so the pull just finishes. The null check skips both calls
                // when the view is not in the cache.
                if ((attachedFilesFragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout?) != null) {
                    (attachedFilesFragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout)
                        .setEnabled(true)
                    (attachedFilesFragment.findCachedViewById(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout)
                        .setRefreshing(false)
                }


            }
            4 -> {
                fragment as PageDetailFragment
                // The guard reads the view model's isLoading flag, so a pull during a page load is
                // ignored, including the awareness step below.
                if (!fragment.viewModel.isLoading) {
                    fragment.loadContent(true)
                    if (AppPreferences.isSAEnabled()) {
                        fragment.getAwarenessViewModel().loadAwarenessData(true)
                    } else {
                        fragment.getAwarenessViewModel().apply {
                            // With SA off, nothing is fetched for awareness. Its four states are
                            // written directly: loading on, content not hidden, toggle on and
                            // content visible.
                            loadingState.setValue(true)
                            contentHidden.setValue(false)
                            toggleState.setValue(true)
                            contentVisible.setValue(true)
                        }
                    }
                }
            }
            5 -> {
                // The network check comes first. Online, the loading guard decides whether to
                // fetch; offline, the branch shows an error without fetching.
                if (ViewUtils.isNetworkAvailable()) {
                    val expertiseListFragment =
                        fragment as ExpertiseListFragment
                    // The view model's running page job is its loading flag.
                    if (!expertiseListFragment.viewModel.activeRequest) {
                        // pageNumber is set to -1 before fetchExpertise so the fetch starts from
                        // this reset value instead of carrying on from the last page loaded.
                        // isSilentLoading is passed as true for the pull.
                        expertiseListFragment.viewModel.pageNumber = -1
                        expertiseListFragment.fetchExpertise(isSilentLoading = true)
                        expertiseListFragment.scrollListener?.reset()
                    }
                } else {
                    val expertiseListFragment =
                        fragment as ExpertiseListFragment
                    // When offline no page job is started, so the next pull is not blocked.
                    // With items already on screen, a transient network error is shown and the
                    // list is kept. With an empty list, the inline error message is shown instead;
                    // 0 is passed as the visibility value.
                    if (expertiseListFragment.viewModel.expertiseList.size > 0) {
                        expertiseListFragment.scrollListener?.reset()
                        val activity = expertiseListFragment.activity
                        if (activity != null) {
                            // The host activity is cast to NetworkActivity to show the error, so a
                            // different host type would throw. A detached fragment, whose activity
                            // is null, shows nothing.
                            CommonUtils.showNetworkError(
                                "ERROR_INTERNETCONNECTION",
                                activity as NetworkActivity
                            )
                        }
                    } else {
                        expertiseListFragment.scrollListener?.reset()
                        // The message comes from the fragment's string resources, so it follows
                        // the device locale.
                        expertiseListFragment.viewModel.errorMessage.setValue(expertiseListFragment.getString(R.string.internet_fail))
                        expertiseListFragment.viewModel.noResultVisibility.value = 0
                    }
                }
            }
            6 -> {
                val favouriteContentFragment = fragment as FavouriteContentFragment
                // The else branch covers two cases, no network and a load already running. In both
                // it ends the spinner and passes the connection error, with the current item
                // count, to showErrorView.
                if (AppUtils.isNetworkAvailable() && !favouriteContentFragment.viewModel.isLoading) {
                    // The refresh goes through a companion-level function that takes the fragment,
                    // with isLoadMoer set to true.
                    FavouriteContentFragment.refreshContent(favouriteContentFragment, isLoadMoer = true)
                } else {
                    favouriteContentFragment.binding.refreshLayout.setEnabled(true)
                    favouriteContentFragment.binding.refreshLayout.setRefreshing(false)
                    val error = Throwable("ERROR_INTERNETCONNECTION")
                    // The count is read from the view model's items at this moment and handed on
                    // with the header, title and subtitle views. An empty list passes 0.
                    val itemCount = favouriteContentFragment.viewModel.items.size
                    favouriteContentFragment.showErrorView(
                        error,
                        itemCount,
                        favouriteContentFragment.binding.headerRow,
                        favouriteContentFragment.binding.titleText,
                        favouriteContentFragment.binding.subtitleText
                    )
                }
            }
            7 -> {
                val favoriteFileFragment =
                    fragment as FavoriteFileFragment
                // This branch has no guard, so each pull calls loadFiles as a swipe refresh.
                favoriteFileFragment.loadFiles(isSwipeRefresh = true)
            }
            8 -> {
                val searchFileFragment = fragment as SearchFileFragment
                // with(SearchFileFragment) makes the class's companion object the implicit
                // receiver while fetchFiles is called on the instance.
                with(SearchFileFragment) { searchFileFragment.fetchFiles(isPagination = true) }
            }
            9 -> {
                val favouritePeopleFragment =
                    fragment as FavouritePeopleFragment
                // No loading or network check is made here; loadPeople receives isRefresh = true
                // on every pull.
                favouritePeopleFragment.loadPeople(isRefresh = true)
            }
            10 -> {
                val videoFavouriteFragment =
                    fragment as VideoFavouriteFragment
                // Every pull calls fetchFavourites with isLoadMore set to true, with no guard in
                // this branch.
                videoFavouriteFragment.fetchFavourites(isLoadMore = true)
            }
            11 -> {
                val confluenceFragment = fragment as GlobalSearchConfluenceFilesFragment
                // The refresh goes ahead only when online and isLoading is false. The fragment's
                // own isLoading field is the guard, not a view model flag.
                if (AppUtils.isNetworkAvailable() && !confluenceFragment.isLoading) {
                    confluenceFragment.endlessScrollListener?.reset()
                    // isLoading is set before the fetch starts, so a second pull that arrives in
                    // between is refused by the check above. The adapter's showLoader is then
                    // copied from it, which is true at that point.
                    confluenceFragment.isLoading = true
                    // Selected items are cleared so that no selection carries over into the
                    // reloaded results.
                    confluenceFragment.selectedItems.clear()
                    confluenceFragment.confluenceAdapter.showLoader = confluenceFragment.isLoading
                    GlobalSearchConfluenceFilesFragment.fetchConfluenceFiles(confluenceFragment, true)
                } else {
                    confluenceFragment.refreshLayout.setEnabled(true)
                    confluenceFragment.refreshLayout.setRefreshing(false)
                    // When the refresh is refused and no load is running, the scroll listener's
                    // flag is cleared so scroll paging is not stuck; a running load keeps both.
                    if (!confluenceFragment.isLoading) {
                        confluenceFragment.endlessScrollListener?.loading = false
                    }
                    val error = Throwable("ERROR_INTERNETCONNECTION")
                    // The number of Confluence items decides what showErrorView is given, together
                    // with the no-data layout and its two text views.
                    val itemCount = confluenceFragment.confluenceItems.size
                    confluenceFragment.showErrorView(
                        error,
                        itemCount,
                        confluenceFragment.mBinding.rLayoutNodataAvailable,
                        confluenceFragment.mBinding.noresultstextview,
                        confluenceFragment.mBinding.noresultstextviewText
                    )
                }
            }
            12 -> {
                // The network and busy cases are split here. When a load is running, the spinner
                // stops and the scroll listener's flag is cleared with no error shown. When
                // offline, an error view is shown as well.
                if (AppUtils.isNetworkAvailable()) {
                    val globalSearchFilesCommonFragment =
                        fragment as GlobalSearchFilesCommonFragment
                    if (!globalSearchFilesCommonFragment.viewModel.isLoading) {
                        globalSearchFilesCommonFragment.scrollListener?.reset()
                        // The adapter's loader is switched on before fetchFiles runs with true,
                        // after the scroll listener has been reset.
                        globalSearchFilesCommonFragment.mAdapter.enableLoader(true)
                        GlobalSearchFilesCommonFragment.fetchFiles(globalSearchFilesCommonFragment, true)
                    } else {
                        globalSearchFilesCommonFragment.mBinding.refreshLayout.setEnabled(true)
                        globalSearchFilesCommonFragment.mBinding.refreshLayout.setRefreshing(false)
                        globalSearchFilesCommonFragment.scrollListener?.loading = false
                    }
                } else {
                    val globalSearchFilesCommonFragment =
                        fragment as GlobalSearchFilesCommonFragment
                    globalSearchFilesCommonFragment.mBinding.refreshLayout.setEnabled(true)
                    globalSearchFilesCommonFragment.mBinding.refreshLayout.setRefreshing(false)
                    globalSearchFilesCommonFragment.scrollListener?.loading = false
                    val error = Throwable("ERROR_INTERNETCONNECTION")
                    // The index passed is the item count minus one. For example, 5 items give 4
                    // and an empty list gives -1. The people and question branches pass the count
                    // itself.
                    val loadingItemIndex =
                        globalSearchFilesCommonFragment.viewModel.items.size - 1
                    globalSearchFilesCommonFragment.showErrorView(
                        error,
                        loadingItemIndex,
                        globalSearchFilesCommonFragment.mBinding.rLayoutNodataAvailable,
                        globalSearchFilesCommonFragment.mBinding.noresultstextview,
                        globalSearchFilesCommonFragment.mBinding.noresultstextviewText
                    )
                }
            }
            13 -> {
                val globalSearchPeopleFragment =
                    fragment as GlobalSearchPeopleFragment
                // Offline and busy share the else branch, so a pull during a running search also
                // ends with the connection error view.
                if (AppUtils.isNetworkAvailable() && !globalSearchPeopleFragment.viewModel.isLoading) {
                    globalSearchPeopleFragment.scrollListener?.reset()
                    globalSearchPeopleFragment.mAdapter.enableLoader(true)
                    globalSearchPeopleFragment.searchPeople(true)
                } else {
                    globalSearchPeopleFragment.mBinding.refreshLayout.setEnabled(true)
                    globalSearchPeopleFragment.mBinding.refreshLayout.setRefreshing(false)
                    globalSearchPeopleFragment.scrollListener?.loading = false
                    val error = Throwable("ERROR_INTERNETCONNECTION")
                    // The people branch passes the full item count, for example 5 for five items.
                    // Unlike the files branch, it does not subtract one.
                    val loadingItemIndex =
                        globalSearchPeopleFragment.viewModel.items.size
                    globalSearchPeopleFragment.showErrorView(
                        error,
                        loadingItemIndex,
                        globalSearchPeopleFragment.mBinding.emptyContainer,
                        globalSearchPeopleFragment.mBinding.searchLabel,
                        globalSearchPeopleFragment.mBinding.emptyText
                    )
                }
            }
            14 -> {
                val globalSearchQuestionFragment =
                    fragment as GlobalSearchQuestionFragment
                if (AppUtils.isNetworkAvailable() && !globalSearchQuestionFragment.viewModel.isLoading) {
                    globalSearchQuestionFragment.scrollListener?.reset()
                    globalSearchQuestionFragment.adapter.enableLoader(true)
                    // After search(true) starts, the title and subtitle views are hidden. These
                    // are the views the error path below fills in.
                    globalSearchQuestionFragment.search(true)
                    UiHelper.hideView(globalSearchQuestionFragment.binding.titleView)
                    UiHelper.hideView(globalSearchQuestionFragment.binding.subtitleView)
                } else {
                    globalSearchQuestionFragment.binding.refreshLayout.setEnabled(true)
                    globalSearchQuestionFragment.binding.refreshLayout.setRefreshing(false)
                    globalSearchQuestionFragment.scrollListener?.loading = false
                    val error = Throwable("ERROR_INTERNETCONNECTION")
                    val loadingItemIndex =
                        globalSearchQuestionFragment.viewModel.questions.size
                    // This variant receives only the title and subtitle views and no container
                    // layout, with the question count as its index.
                    globalSearchQuestionFragment.showErrorViewWithoutLayout(
                        error,
                        loadingItemIndex,
                        globalSearchQuestionFragment.binding.titleView,
                        globalSearchQuestionFragment.binding.subtitleView
                    )
                }
            }
            15 -> {
                val globalSearchTopFragment =
                    fragment as GlobalSearchTopFragment
                // The guard is the view model's searchInProgress flag. A refresh repeats the
                // search with the current searchTerm and true.
                if (AppUtils.isNetworkAvailable() && !globalSearchTopFragment.getViewModel().searchInProgress) {
                    globalSearchTopFragment.getViewModel().search(
                        globalSearchTopFragment.getViewModel().searchTerm,
                        true
                    )
                } else {
                    // When refused, this branch shows the network error through the host activity
                    // instead of an inline error view, and it clears no scroll listener state.
                    globalSearchTopFragment.mBinding.refreshLayout.setEnabled(true)
                    globalSearchTopFragment.mBinding.refreshLayout.setRefreshing(false)
                    val activity = globalSearchTopFragment.activity
                    if (activity != null) {
                        CommonUtils.showNetworkError(
                            "ERROR_INTERNETCONNECTION",
                            activity as NetworkActivity
                        )
                    }
                }
            }
            16 -> {
                val homeFragment = fragment as HomeFragment
                // The guard reads viewModel.isRequesting, while loadContent is told to ignore its
                // own is-loading check.
                if (!homeFragment.viewModel.isRequesting) {
                    homeFragment.loadContent(ignoreIsLoading = true)
                }
            }
            17 -> {
                val homeNewFragment =
                    fragment as HomeNewFragment
                // The home view model reloads its tiles from the first one, as the screen's own
                // pull-to-refresh does.
                homeNewFragment.refeshScreen()
            }
            18 -> {
                val appsLaunchpadFragment =
                    fragment as AppsLaunchpadFragment
                // Loading is set to true through value, on the calling thread, before the context
                // check. Any pull handled after this returns at the guard.
                if (appsLaunchpadFragment.viewModel.loading.value != true) {
                    appsLaunchpadFragment.viewModel.loading.value = true
                    // context is null when the fragment is not attached, and then loadLaunchpad is
                    // skipped.
                    val context = appsLaunchpadFragment.context
                    if (context != null) {
                        appsLaunchpadFragment.viewModel.loadLaunchpad(context)
                    }
                }
            }
            19 -> {
                val linksLaunchpadFragment =
                    fragment as LinksLaunchpadFragment
                // In this branch loading is only read, never set. The null-context case skips the
                // load, as in the apps launchpad branch.
                if (linksLaunchpadFragment.viewModel.loading.value != true) {
                    val context = linksLaunchpadFragment.context
                    if (context != null) {
                        linksLaunchpadFragment.viewModel.loadLaunchpad(context)
                    }
                }
            }
            20 -> {
                val norneToFragment =
                    fragment as NorneToFragment
                // fetchNorneTo is called with reset = true on every pull, with no loading guard
                // here.
                norneToFragment.fetchNorneTo(reset = true)
            }
            21 -> {
                if (AppUtils.isNetworkAvailable()) {
                    val externalFileFragment = fragment as ExternalFileFragment
                    // Only runs online, and the safe call skips it when fileRequest is null.
                    // Offline, this branch does nothing, so the spinner state is left as it is.
                    externalFileFragment.fileRequest?.requestFile(false)
                }
            }
            22 -> {
                val peopleTabFragment =
                    fragment as PeopleTabFragment
                // refreshList is called with no loading or network check in this branch.
                peopleTabFragment.refreshList()
            }
            23 -> {
                val searchContentFragment =
                    fragment as SearchContentFragment
                // Like the organizer branch, this calls fetchContent(false, true) on every pull
                // without a guard.
                searchContentFragment.fetchContent(false, true)
            }
            24 -> {
                val appsFragment =
                    fragment as AppsFragment
                if (appsFragment.viewModel.loading.value != true) {
                    // Loading is set through value before loadApps, so the flag is already true
                    // when a later pull reaches the check. LinksFragment posts its flag instead.
                    appsFragment.viewModel.loading.value = true
                    appsFragment.loadApps()
                }
            }
            25 -> {
                val linksFragment =
                    fragment as LinksFragment
                if (linksFragment.viewModel.loadingFlag.value != true) {
                    // postValue applies the flag asynchronously, so the guard above may not see it
                    // until the posted task has run on the main thread.
                    linksFragment.viewModel.loadingFlag.postValue(true)
                    // Setting the paging offset to -1 together with the loading flag, before
                    // loadLinks(true), restarts link paging from the start.
                    linksFragment.viewModel.selectedIndex = -1
                    linksFragment.loadLinks(true)
                }
            }
            26 -> {
                val onboardingContentFragment =
                    fragment as OnboardingContentFragment
                // refresh(true) itself marks the list REFRESHING, so a pull during a refresh is dropped.
                if (onboardingContentFragment.viewModel.networkState.value != LoadingState.REFRESHING) {
                    // nextPage is cleared before refresh(true) so paging starts over. The scroll
                    // listener is reset after the refresh starts.
                    onboardingContentFragment.viewModel.nextPage = null
                    onboardingContentFragment.viewModel.refresh(true)
                    onboardingContentFragment.scrollListener?.reset()
                }
            }
            27 -> {
                // With or without a network, this branch only re-enables the layout and ends its
                // spinner. No data is requested.
                if (AppUtils.isNetworkAvailable()) {
                    val profileDirectReportsFragment = fragment as ProfileDirectReportsFragment
                    if (profileDirectReportsFragment.swipeRefreshLayout != null) {
                        profileDirectReportsFragment.swipeRefreshLayout!!.setEnabled(true)
                        if (profileDirectReportsFragment.swipeRefreshLayout != null) {
                            profileDirectReportsFragment.swipeRefreshLayout!!.setRefreshing(false)
                        }
                    }
                } else {
                    val profileDirectReportsFragment = fragment as ProfileDirectReportsFragment
                    if (profileDirectReportsFragment.swipeRefreshLayout != null) {
                        profileDirectReportsFragment.swipeRefreshLayout!!.setEnabled(true)
                        if (profileDirectReportsFragment.swipeRefreshLayout != null) {
                            profileDirectReportsFragment.swipeRefreshLayout!!.setRefreshing(false)
                        }
                    }
                }
            }
            28 -> {
                // As in the direct-reports branch, both network cases only re-enable the layout
                // and stop its spinner. No expertise is reloaded.
                if (AppUtils.isNetworkAvailable()) {
                    val profileExpertiseFragment = fragment as ProfileExpertiseFragment
                    if (profileExpertiseFragment.swipeRefreshLayout != null) {
                        profileExpertiseFragment.swipeRefreshLayout!!.setEnabled(true)
                        if (profileExpertiseFragment.swipeRefreshLayout != null) {
                            profileExpertiseFragment.swipeRefreshLayout!!.setRefreshing(false)
                        }
                    }
                } else {
                    val profileExpertiseFragment = fragment as ProfileExpertiseFragment
                    if (profileExpertiseFragment.swipeRefreshLayout != null) {
                        profileExpertiseFragment.swipeRefreshLayout!!.setEnabled(true)
                        if (profileExpertiseFragment.swipeRefreshLayout != null) {
                            profileExpertiseFragment.swipeRefreshLayout!!.setRefreshing(false)
                        }
                    }
                }
            }
            else -> {
                // Any id above 28, and any negative id, lands here and is cast to
                // ProfileFragmentNew. hasPendingUpload is set before anything loads. The !! on
                // profileViewModel throws if it is null.
                val profileFragmentNew = fragment as ProfileFragmentNew
                profileFragmentNew.hasPendingUpload = true
                if (profileFragmentNew.isSelf) {
                    // For the user's own profile, the id comes from AppPreferences.getPeopleId()
                    // instead of the fragment's profileId.
                    profileFragmentNew.profileViewModel!!.loadProfile(AppPreferences.getPeopleId())
                    // The user is only fetched in modes 1 and 2 with recognition enabled
                    val recognitionEnabled = AppPreferences.getInstance().isRecognitionEnabled()
                    val mode = AppContext.instance.appType
                    if ((mode == 1 || mode == 2) && recognitionEnabled) {
                        profileFragmentNew.getUserViewModel().fetchUser(AppPreferences.getPeopleId())
                    }
                } else {
                    // For someone else's profile, the fragment's profileId is loaded, and the same
                    // check on mode and recognition then gates the user fetch.
                    profileFragmentNew.profileViewModel!!.loadProfile(
                        profileFragmentNew.profileId
                    )
                    val recognitionEnabled = AppPreferences.getInstance().isRecognitionEnabled()
                    val mode = AppContext.instance.appType
                    if ((mode == 1 || mode == 2) && recognitionEnabled) {
                        // hasPrefix00 chooses the route. Matching ids are refreshed by
                        // ProfileRefreshSuspendLambda, launched in the fragment's lifecycle scope,
                        // while other ids call fetchUser directly.
                        if (app.util.AppUtils.hasPrefix00(profileFragmentNew.profileId)) {
                            CoroutineLauncher.launch(
                                BindingAdapters.lifecycleScopeOf(profileFragmentNew),
                                null,
                                null,
                                ProfileRefreshSuspendLambda(profileFragmentNew, null),
                                3
                            )
                        } else {
                            profileFragmentNew.getUserViewModel()
                                .fetchUser(profileFragmentNew.profileId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Required by PullRefreshLayout's listener. The pull distance and fraction are ignored, so
     * only the finished gesture, through onRefresh, leads to any action.
     */
    override fun onRefreshDistance(distance: Int, fraction: Float) {
    }

}
