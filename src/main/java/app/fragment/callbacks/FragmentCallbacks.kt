/*
 * Routes recycler-item clicks and pull-to-refresh events to one of many fragments, picking the
 * handler by the integer `kind` given at construction. Each case casts `fragment` to the type it
 * expects, so a `kind` that does not match the fragment's real type throws ClassCastException. The
 * two callbacks number their cases separately: kind 0 means ProfileAwardFragment for clicks but
 * AttendingOrganizerFragment for refreshes. Refresh cases either start a reload through the
 * fragment or its view model, or, when a load is already running or the device is offline,
 * re-enable the pull layout and stop its spinner.
 */
package app.fragment.callbacks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.a_2
import app.common.CommonUtils
import app.net.AppPreferences
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.recognition.AwardItem
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.content_detail.event.AttendingOrganizerFragment
import com.oblalin.aurora.zeus.content_detail.page.AttachedFilesFragment
import com.oblalin.aurora.zeus.favourites.content.view.FavouriteContentFragment
import com.oblalin.aurora.zeus.favourites.files.view.FavoriteFileFragment
import com.oblalin.aurora.zeus.favourites.people.view.FavouritePeopleFragment
import com.oblalin.aurora.zeus.global_search_files.SharePointFilesListingFragment
import com.oblalin.aurora.zeus.home.fragment.HomeFragment
import com.oblalin.aurora.zeus.launchpad.view.AppsLaunchpadFragment
import com.oblalin.aurora.zeus.launchpad.view.LinksLaunchpadFragment
import com.oblalin.aurora.zeus.norneto.view.NorneToFragment
import com.oblalin.aurora.zeus.navigation_drawer.ContentDetails.FileDetail.ExternalFileFragment
import com.oblalin.aurora.zeus.navigation_drawer.Events.Events_Listing_Fragment
import com.oblalin.aurora.zeus.navigation_drawer.People.PeopleTabFragment
import com.oblalin.aurora.zeus.navigation_drawer.Search.SContent.SearchContentFragment
import com.oblalin.aurora.zeus.navigation_drawer.Search.files.view.SearchFileFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileDirectReportsFragment
import com.oblalin.aurora.sfcore.navigation_drawer.profile.ProfileExpertiseFragment
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfileFragmentNew
import com.oblalin.aurora.zeus.navigation_drawer.profile.ProfilePublishedContent
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SitesDashBoardAbout.SitesDashBoardAboutFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.content.SiteDashboardContentFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.SiteDashboardFileFragment
import com.oblalin.aurora.zeus.notification.fragment.NotificationFragment
import com.oblalin.aurora.zeus.recognition.ui.fragment.ProfileAwardFragment
import com.oblalin.aurora.zeus.recognition.ui.fragment.RecognitionPostFragment
import com.oblalin.aurora.zeus.recognition.ui.fragment.UserSelectionFragment
import com.oblalin.aurora.zeus.recognition.ui.give_recognition.SelectAwardFragment
import com.oblalin.aurora.zeus.teltavan.views.SiteGridFragment
import com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.videosearch.view.VideoSearchFragment
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout

/**
 * Holds no state beyond the two constructor values; `kind` never changes, so one instance always
 * takes the same branch for each callback.
 */
class FragmentCallbacks(
    val fragment: BaseFragment,
    val kind: Int
) : IRecyclerViewClickListener<Any?>,
    PullRefreshLayout.OnRefreshListener {

    /**
     * Only kind 0 reads `obj`; the other cases ignore the clicked item.
     */
    override fun onItemClick(obj: Any?) {
        when (kind) {
            // ProfileAwardFragment
            0 -> {
                val f = fragment as ProfileAwardFragment
                val vm = f.viewModel
                // The safe cast posts null when `obj` is not an AwardItem, which clears any
                // earlier selection. postValue delivers the value later, on the main thread.
                vm.selectedAward.postValue(obj as? AwardItem)
                val homeResult = f.mergedUserResult
                // Both values come from the user result the fragment already holds and are put
                // into the bundle as plain strings under "sfUserId" and "user".
                val peopleId: String = homeResult.userInfoResult.result.peopleId
                val name: String = homeResult.userInfoResult.result.name
                val award = f.title
                // Despite its name, this is the RecognitionPostFragment instance that is about to
                // be shown.
                val fragmentTransaction = RecognitionPostFragment()
                val bundleArgs = Bundle()
                bundleArgs.putString("sfUserId", peopleId)
                bundleArgs.putString("user", name)
                // The fragment's expanded state is passed on under "show_all".
                bundleArgs.putBoolean("show_all", f.isExpanded)
                bundleArgs.putString("title", award)
                fragmentTransaction.setArguments(bundleArgs)
                // When the fragment is detached, getActivity returns null and nothing is shown,
                // although the award was already posted above.
                val activity = f.getActivity()
                if (activity != null) {
                    val supportFragmentManager = activity.getSupportFragmentManager()
                    if (supportFragmentManager != null) {
                        // The new fragment and R.id.container_layout go into the first call and
                        // the name "RecognitionPostFragment" into the second; all three calls run
                        // in this order on the same object.
                        val fm = a_2(supportFragmentManager)
                        fm.d(R.id.container_layout, fragmentTransaction, null, 1)
                        fm.c("RecognitionPostFragment")
                        fm.g()
                    }
                }
            }
            // UserSelectionFragment
            1 -> {
                // The selection UI is refreshed through a function on UserSelectionFragment, with
                // the fragment passed in.
                UserSelectionFragment.updateSelectionUi(fragment as UserSelectionFragment)
            }
            // SelectAwardFragment
            else -> {
                // This branch handles every kind other than 0 and 1, so any unexpected kind is
                // cast to SelectAwardFragment.
                val f = fragment as SelectAwardFragment
                // `binding!!` throws if the fragment's view binding is null, for example after its
                // view has been destroyed.
                f.binding!!.searchInput.clearFocus()
            }
        }
    }

    /**
     * Numbering here is independent of onItemClick; the comment above each case names the fragment
     * type it casts to.
     */
    override fun onRefresh() {
        when (kind) {
            // AttendingOrganizerFragment
            0 -> {
                (fragment as AttendingOrganizerFragment).loadOrganizers(false, true)
            }
            // AttachedFilesFragment
            1 -> {
                val f = fragment as AttachedFilesFragment
                // This case does no reload at all; it only re-enables the layout and stops the
                // spinner when the binding's layout is present.
                val swipeListener = f.binding.refreshLayout
                if (swipeListener != null) {
                    swipeListener.setEnabled(true)
                    swipeListener.setRefreshing(false)
                }
            }
            // FavouriteContentFragment
            2 -> {
                // Each loader gets only its refresh flag; its other flags keep their defaults.
                FavouriteContentFragment.loadContent(fragment as FavouriteContentFragment, isPullToRefresh = true)
            }
            // FavoriteFileFragment
            3 -> {
                // These are two positional flags, unlike the named arguments in nearby cases, so
                // their order must match the declared parameters.
                FavoriteFileFragment.fetchFavourites(fragment as FavoriteFileFragment, false, true)
            }
            // FavouritePeopleFragment
            4 -> {
                FavouritePeopleFragment.loadFavouritePeople(fragment as FavouritePeopleFragment, isSwipeToRefresh = true)
            }
            // SharePointFilesListingFragment
            5 -> {
                // Offline ends by stopping the spinner and showing the connection error; an
                // already pending refresh only stops the spinner.
                if (AppUtils.isNetworkAvailable()) {
                    val f = fragment as SharePointFilesListingFragment
                    // `pendingRefresh` stops a second pull from starting another search while the
                    // first is still pending.
                    if (!f.pendingRefresh) {
                        val scrollListener = f.endlessScrollListener
                        if (scrollListener != null) {
                            // The scroll listener is reset before the items are cleared, so its
                            // state and the list start over together.
                            scrollListener.resetState()
                        }
                        // The flag is set before the search starts, so a pull made during this
                        // search takes the else branch below.
                        f.pendingRefresh = true
                        val items = f.items
                        if (items != null) {
                            items.clear()
                        }
                        // The adapter's progress display follows `pendingRefresh`, which is always
                        // true at this point.
                        f.adapter.showProgress = f.pendingRefresh
                        f.listenerAttached = true
                        val str = f.initialQuery
                        // A null initial query becomes an empty string. For example, null gives
                        // search(searchQuery, "", true).
                        val query = str ?: ""
                        // `searchViewModel` is accessed through `.value`, so the view model is
                        // obtained on first use.
                        f.searchViewModel.value.search(f.searchQuery, query, true)
                    } else {
                        // A refresh already pending only stops the spinner
                        val f = fragment as SharePointFilesListingFragment
                        val swipe = f.pullRefreshLayout
                        if (swipe != null) {
                            swipe.setEnabled(true)
                            swipe.setRefreshing(false)
                        }
                    }
                } else {
                    val f = fragment as SharePointFilesListingFragment
                    val swipe = f.pullRefreshLayout
                    if (swipe != null) {
                        swipe.setEnabled(true)
                        swipe.setRefreshing(false)
                    }
                    val activity = f.requireActivity()
                    // requireActivity throws if the fragment is detached, and the cast throws if
                    // the host activity is not a NetworkActivity.
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", activity as NetworkActivity)
                }
            }
            // HomeFragment
            6 -> {
                val f = fragment as HomeFragment
                // While a request is in flight, the pull is ignored and the spinner is left as it
                // is.
                if (!f.viewModel.isRequestInFlight) {
                    // The call runs with the HomeFragment companion object as implicit receiver
                    // and asks loadContent to allow cached data.
                    with(HomeFragment) { f.loadContent(allowCache = true) }
                }
            }
            // AppsLaunchpadFragment
            7 -> {
                val f = fragment as AppsLaunchpadFragment
                val vm = f.viewModel
                // `loading.value` is a nullable Boolean; `!= true` treats both null and false as
                // not loading.
                val loading = vm.loading.value
                if (loading != true) {
                    // The loading flag is posted as true before `isLoaded` is checked, so it is
                    // set even when no load starts.
                    vm.loading.postValue(true)
                    if (!vm.isLoaded) {
                        val context = f.context
                        if (context != null) vm.loadLaunchpad(context)
                    }
                }
            }
            // LinksLaunchpadFragment
            8 -> {
                val f = fragment as LinksLaunchpadFragment
                val vm = f.viewModel
                val loading = vm.loading.value
                // Unlike kind 7, this case loads only when the data is neither loading nor loaded,
                // and it does not post to `loading` itself.
                if (loading != true && !vm.isLoaded) {
                    val context = f.context
                    if (context != null) vm.loadLaunchpad(context)
                }
            }
            // NorneToFragment
            9 -> {
                // The named `refreshpagination` flag marks this load as a paging refresh.
                NorneToFragment.loadNorneTo(fragment as NorneToFragment, refreshpagination = true)
            }
            // ExternalFileFragment
            10 -> {
                // When offline, this case does nothing, including leaving the spinner untouched.
                if (AppUtils.isNetworkAvailable()) {
                    val f = fragment as ExternalFileFragment
                    val req = f.fileRequest
                    // A null `fileRequest` means no request is made.
                    if (req != null) req.requestFile(false)
                }
            }
            // Events_Listing_Fragment
            11 -> {
                val f = fragment as Events_Listing_Fragment
                // The load runs only while `isLoading` is true. The refresh image, no-results text
                // and no-data layout are hidden first so the empty state is not shown over new
                // results; otherwise the spinner is just stopped.
                if (f.isLoading) {
                    // Each `!!` throws if that view reference is null.
                    f.refreshImage!!.visibility = View.GONE
                    f.noResultsText!!.visibility = View.GONE
                    f.noDataLayout!!.visibility = View.GONE
                    f.loadEvents(false, false)
                } else {
                    val pull = f.pullRefreshLayout
                    if (pull != null) {
                        pull.setEnabled(true)
                        pull.setRefreshing(false)
                    }
                }
            }
            // PeopleTabFragment
            12 -> {
                val f = fragment as PeopleTabFragment
                // The reload goes entirely through PeopleTabFragment's own method.
                f.reloadPeopleList()
            }
            // SearchContentFragment
            13 -> {
                SearchContentFragment.loadSearchResults(fragment as SearchContentFragment, isNetwork = true)
            }
            // SearchFileFragment
            14 -> {
                SearchFileFragment.loadFiles(fragment as SearchFileFragment, isSwipeRefresh = true)
            }
            // ProfileDirectReportsFragment
            15 -> {
                // Online or offline, this case only re-enables the layout and stops its spinner;
                // no data is fetched here.
                if (AppUtils.isNetworkAvailable()) {
                    val f = fragment as ProfileDirectReportsFragment
                    val swipe1 = f.swipeRefreshLayout
                    if (swipe1 != null) {
                        swipe1.setEnabled(true)
                        val swipe2 = f.swipeRefreshLayout
                        if (swipe2 != null) swipe2.setRefreshing(false)
                    }
                } else {
                    val f = fragment as ProfileDirectReportsFragment
                    val swipe1 = f.swipeRefreshLayout
                    if (swipe1 != null) {
                        swipe1.setEnabled(true)
                        val swipe2 = f.swipeRefreshLayout
                        if (swipe2 != null) swipe2.setRefreshing(false)
                    }
                }
            }
            // ProfileExpertiseFragment
            16 -> {
                // Handled the same way as kind 15, for ProfileExpertiseFragment.
                if (AppUtils.isNetworkAvailable()) {
                    val f = fragment as ProfileExpertiseFragment
                    val swipe1 = f.swipeRefreshLayout
                    if (swipe1 != null) {
                        swipe1.setEnabled(true)
                        val swipe2 = f.swipeRefreshLayout
                        if (swipe2 != null) swipe2.setRefreshing(false)
                    }
                } else {
                    val f = fragment as ProfileExpertiseFragment
                    val swipe1 = f.swipeRefreshLayout
                    if (swipe1 != null) {
                        swipe1.setEnabled(true)
                        val swipe2 = f.swipeRefreshLayout
                        if (swipe2 != null) swipe2.setRefreshing(false)
                    }
                }
            }
            // ProfileFragmentNew
            17 -> {
                val f = fragment as ProfileFragmentNew
                // The pending-update flag is set and the social fields are cleared before the
                // profile is requested again.
                f.pendingUpdate = true
                f.socialFields.clear()
                // Your own profile is loaded by the people id stored in AppPreferences, and any
                // other profile by `profileId`. Either path throws if `profileViewModel` is null.
                if (f.isSelf) {
                    (f.profileViewModel!!)
                        .loadProfile(AppPreferences.getPeopleId())
                } else {
                    (f.profileViewModel!!)
                        .loadProfile(f.profileId)
                }
            }
            // ProfilePublishedContent
            18 -> {
                val f = fragment as ProfilePublishedContent
                // The request is made only when no page is loading; otherwise the else branch just
                // stops the spinner.
                if (!f.isPageLoading) {
                    f.isRefresh = true
                    val vm = f.viewModel
                    if (vm != null) {
                        val pid = f.profileId
                        // The refresh requests page 0. A null `profileId` is sent as "", so a null
                        // id gives requestNextPage(0, "").
                        vm.requestNextPage(0, if (pid != null) pid else "")
                    }
                    // `isPageLoading` is set after the request is issued, whether or not a view
                    // model was present.
                    f.isPageLoading = true
                } else {
                    val binding = f.binding
                    // `binding!!` throws if the view binding is null.
                    val layout = binding!!.refreshLayout
                    layout.isEnabled = true
                    binding.refreshLayout.isRefreshing = false
                }
            }
            // SitesDashBoardAboutFragment
            19 -> {
                (fragment as SitesDashBoardAboutFragment).loadSiteAbout(false)
            }
            // SiteDashboardContentFragment
            20 -> {
                val f = fragment as SiteDashboardContentFragment
                // The refresh passes `isLoadMore = false` and the current `activeFilters`, so the
                // filters stay applied.
                f.loadContent(isLoadMore = false, filters = f.activeFilters)
            }
            // SiteDashboardFileFragment
            21 -> {
                (fragment as SiteDashboardFileFragment).loadFiles(fromRefresh = true)
            }
            // NotificationFragment
            22 -> {
                val f = fragment as NotificationFragment
                val vm = f.viewModel
                // While the view model is already requesting, the pull starts nothing.
                if (!vm.isRequesting) {
                    NotificationFragment.loadNotifications(f, isRefresh = true)
                }
            }
            // ProfileAwardFragment
            23 -> {
                val f = fragment as ProfileAwardFragment
                // No fetch happens here: the refreshing flag is set and the award list the
                // fragment already holds is shown again.
                f.isRefreshing = true
                f.showAwardList(f.awardList)
            }
            // RecognitionPostFragment
            24 -> {
                val f = fragment as RecognitionPostFragment
                // The post index is reset to 0 before loadFeed(true), so the feed is loaded from
                // its first post.
                f.viewModel.currentPostIndex = 0
                f.isLoaded = true
                f.viewModel.loadFeed(true)
            }
            // UserSelectionFragment
            25 -> {
                val f = fragment as UserSelectionFragment
                // The people search is reset first, and only then is the refreshing flag set.
                f.resetPeopleSearch()
                f.isRefreshing = true
            }
            // SelectAwardFragment
            26 -> {
                val f = fragment as SelectAwardFragment
                // On a pull, this case calls submitRecognition with false.
                f.viewModel.submitRecognition(false)
            }
            // SiteGridFragment
            27 -> {
                val f = fragment as SiteGridFragment
                // The site grid reload is started with the flag true.
                f.loadSites(true)
            }
            // TeltaVanFragment
            28 -> {
                val f = fragment as TeltaVanFragment
                // A new request is made only when none is in flight; otherwise the cached swipe
                // layout just stops refreshing.
                if (!f.siteListViewModel.isRequestInFlight) {
                    f.refreshSites(false, true)
                } else {
                    // The cast to a non-null PullRefreshLayout throws if the cached view lookup
                    // returns null or a different view type.
                    val swipe = f.findCachedViewById(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout
                    swipe.setRefreshing(false)
                }
            }
            // VideoSearchFragment
            else -> {
                // This branch handles every kind not matched above, including negative values and
                // values above 28.
                if (AppUtils.isNetworkAvailable()) {
                    (fragment as VideoSearchFragment).loadSearchResults(true)
                } else {
                    val f = fragment as VideoSearchFragment
                    // The offline error uses the same "ERROR_INTERNETCONNECTION" key that kind 5
                    // passes to showZeusNetworkError.
                    val err = Throwable("ERROR_INTERNETCONNECTION")
                    val itemCount = f.viewModel.items.size
                    val b = f.binding
                    // The current item count is passed along with the three no-data views to
                    // showErrorView.
                    f.showErrorView(err, itemCount, b.rLayoutNodataAvailable, b.noresultstextview, b.noresultstextviewText)
                    val swipe = b.refreshLayout
                    // After the error view is shown, the layout is re-enabled and its spinner
                    // stopped.
                    swipe.setEnabled(true)
                    b.refreshLayout.setRefreshing(false)
                }
            }
        }
    }

    /**
     * The pull distance and fraction are ignored; only a completed pull (onRefresh) leads to any
     * action.
     */
    override fun onRefreshDistance(distance: Int, fraction: Float) {}
}
