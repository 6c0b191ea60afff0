/*
 * Home feed screen that shows a refreshable list backed by a HomeViewModel and a
 * SiteMembershipButtonHelper, both created in onCreateView. onViewCreated then subscribes to seven
 * event subjects, collecting the subscriptions in one CompositeDisposable, and observes the view
 * model's LiveData. The companion's loadContent extension picks the loadItems arguments, and a
 * flag set by setPullToRefresh turns the next non-cached load into a one-time refresh.
 * onActivityResult applies share results to the carousel in the first list slot. onCreateView must
 * run before onViewCreated, because both binding and viewModel are lateinit and are first assigned
 * there.
 */
package com.oblalin.aurora.zeus.home.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil.inflate
import app.events.bus.ActionEventSource
import app.analytics4.AnalyticsLogger
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.modelnew.home.CarouselLayout
import com.oblalin.aurora.zeus.notification.handlers.NavigationOnClick
import app.handlers.ConnectionProgressHandler
import favourites.ActionConsumer
import app.databinding3.RefreshableListBinding2
import errors.ErrorLogger
import app.events2.EventBus
import app.events2.MainThreadEventTarget
import app.album.viewmodel.RepositoryViewModelFactory
import app.feed3.HomeFeedAdapter
import home.HomeEventHandler
import home.HomeLiveDataObserver
import io.reactivex.disposables.CompositeDisposable
import app.ui3.AnalyticsReporter
import app.ui3.NavigationEventSource
import app.shape.ShapePathConverter
import app.site.dashboard.SiteMembershipButtonHelper
import app.home2.FeedDataLoadTask
import util.AppUtils.isValidString
import app.util2.FeedDialogHelper
import app.carousel2.HomeViewModel

class HomeFragment : HomeBaseFragment(), NavigationOnClick {

    /**
     * Assigned in onViewCreated only while a context is attached, from the view model's
     * contentList and siteId.
     */
    lateinit var contentAdapter: HomeFeedAdapter
    lateinit var binding: RefreshableListBinding2
    lateinit var viewModel: HomeViewModel
    /**
     * This map is separate from the inherited cachedItems, and the clearPendingRequests override
     * below empties only this one.
     */
    val homeCachedItems = mutableMapOf<Any, Any>()
    /**
     * Holds every event subscription from onViewCreated, and clear() leaves it usable, so a
     * recreated view can add new subscriptions.
     */
    private val disposables = CompositeDisposable()
    lateinit var tracker: FeedDialogHelper
    /**
     * An empty siteId, the default when the argument is missing or isn't a String, selects the
     * home listing path with notifications and the background load task.
     */
    var siteId = ""
    var siteMembershipViewModel: SiteMembershipButtonHelper? = null
    val shareRequestCode = 2231

    /**
     * A share result counts only when the request code matches, the result is RESULT_OK and
     * isSharedSuccessful equals 200. For example, key "c1" with shared_to_twitter true marks
     * twitter.hasShared on the matching carousel item and posts 2. With no network flags set, 1 is
     * posted instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == shareRequestCode && resultCode == Activity.RESULT_OK) {
            viewModel.run {
                // If the first list item isn't a CarouselLayout, the safe cast yields null, and
                // every later step is guarded by null-safe calls.
                val firstcarouselObj = contentList[0] as? CarouselLayout
                firstcarouselObj?.carousalData
                val campaignId = data!!.getStringExtra("key")
                val index = findCampaignIndex(campaignId, firstcarouselObj?.carousalData)
                // An index of -1 means the campaign wasn't found, and the whole update is skipped.
                index.takeIf { it != -1 }?.run {
                    firstcarouselObj?.carousalData!![index]?.run {
                        firstcarouselObj.carousalData!![index].let {
                            // The campaign ID is checked again on the item itself before any of
                            // its flags are changed.
                            if (it.campaignData.campaignId.equals(campaignId)) {
                                val isShared = data.getIntExtra("isSharedSuccessful", 0)
                                if (isShared == 200) {
                                    val isShared_facebook = data.getBooleanExtra("shared_to_facebook", false)
                                    val isShared_twitter = data.getBooleanExtra("shared_to_twitter", false)
                                    val isShared_linkedin = data.getBooleanExtra("shared_to_linkedin", false)
                                    // postValue delivers the result code to the pendingLiveData
                                    // observer registered in onViewCreated.
                                    val updateAdapter = pendingLiveData
                                    if (isShared_facebook || isShared_twitter || isShared_linkedin) {
                                        if (isShared_facebook) {
                                            firstcarouselObj.carousalData!![index].campaignData.networks.facebook.hasShared = true
                                        }

                                        if (isShared_twitter) {
                                            firstcarouselObj.carousalData!![index].campaignData.networks.twitter.hasShared = true
                                        }

                                        if (isShared_linkedin) {
                                            firstcarouselObj.carousalData!![index].campaignData.networks.linkedin.hasShared = true
                                        }

                                        updateAdapter.postValue(2)

                                    } else {
                                        updateAdapter.postValue(1)
                                    }

                                }

                            }
                        }

                    }

                }
            }
        }
    }

    /**
     * Both view models are scoped to this fragment through ViewModelProvider, so they outlive view
     * recreation, and the layout binding receives the home view model.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        binding = inflate(inflater, R.layout.fragment_dashboard_latest, container, false)
        binding.r(this)
        val dashBoardFactory = RepositoryViewModelFactory("siteMembershipRepository", 2)
        siteMembershipViewModel =
            ViewModelProvider(this, dashBoardFactory).get(SiteMembershipButtonHelper::class.java)
        val repositoryViewModelFactory = RepositoryViewModelFactory("homeRepository", 2)
        viewModel = ViewModelProvider(this, repositoryViewModelFactory).get(HomeViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Subscriptions are cleared before super runs. The base onDestroyView also calls
     * clearPendingRequests, which dispatches to this class's override.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()

        clearPendingRequests()
    }

    override fun navigateToShareSocialCamapaign(campaignId: String) {
    }

    /**
     * Each time the fragment becomes visible again it refreshes through
     * refreshHomeActivity(false). Hiding it does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) refreshHomeActivity(false)
    }

    /**
     * Only sets hasLoadedOnce, so the next loadContent call without allowCache takes the one-time
     * refresh branch.
     */
    override fun setPullToRefresh(canActivate: Boolean) {
        viewModel.hasLoadedOnce = true
    }

    override fun getContentTypeApi(hashMap: Map<String, String?>) {

    }

    override fun clearPendingRequests() {
        homeCachedItems.clear()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {

        super.onViewCreated(view, bundle)

        // The NavigationEventSource subscription is the only one of the seven that also passes an
        // error consumer, ErrorLogger.INSTANCE.
        disposables.add(
            (EventBus.getInstance().subject as io.reactivex.subjects.PublishSubject<Any>)
                .subscribe(ActionConsumer(15, HomeEventHandler(this, 0)))
        )

        disposables.add(
            ConnectionProgressHandler.getInstance().subject
                .subscribe(ActionConsumer(16, HomeEventHandler(this, 1)))
        )

        disposables.add(
            ShapePathConverter.getInstance().subject
                .subscribe(ActionConsumer(17, HomeEventHandler(this, 2)))
        )

        disposables.add(
            ActionEventSource.getInstance().subject
                .subscribe(ActionConsumer(18, HomeEventHandler(this, 3)))
        )

        disposables.add(
            MainThreadEventTarget.getInstance().subject
                .subscribe(ActionConsumer(19, HomeEventHandler(this, 4)))
        )

        disposables.add(
            NavigationEventSource.getInstance().subject.subscribe(
                ActionConsumer(20, HomeEventHandler(this, 5)),
                ActionConsumer(21, ErrorLogger.INSTANCE)
            )
        )

        disposables.add(
            AnalyticsReporter.getInstance().subject
                .subscribe(ActionConsumer(22, HomeEventHandler(this, 6)))
        )


        tracker = FeedDialogHelper()
        // This must run before the adapter is built, because the adapter receives siteId.
        siteId = arguments?.get("siteId") as? String ?: ""
        if (isValidString(siteId)) {
            // Inside this branch siteId is always valid, so the logged type is always teltavan.
            val contentType = if (isValidString(siteId)) "teltavan" else "homelisting"
            AnalyticsLogger.logListView(contentType)
        }

        context?.let {
            contentAdapter = HomeFeedAdapter(
                siteMembershipViewModel, siteId, viewModel.contentList, it, this
            )
        }

        // Only the home listing observes remote notifications and starts FeedDataLoadTask.
        if (!isValidString(siteId)) {
            viewModel.remoteNotifications.observe(viewLifecycleOwner, HomeLiveDataObserver(this, 0))
            FeedDataLoadTask(viewModel, 4).execute()
        }
        binding.recyclerView.setAdapter(contentAdapter)


        // On a first load, with hasLoadedOnce false, this calls loadItems with clicked false,
        // isCarousel false and isFromClicked true.
        loadContent(hasSwipeRefresh = true)

        // These observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed.
        viewModel.itemsLiveData.observe(
            viewLifecycleOwner,
            HomeLiveDataObserver(this, 1)
        )
        viewModel.statusLiveData.observe(
            viewLifecycleOwner,
            HomeLiveDataObserver(this, 2)
        )
        viewModel.pendingLiveData.observe(
            viewLifecycleOwner,
            HomeLiveDataObserver(this, 3)
        )

        binding.refreshLayout.setOnRefreshListener {
            refeshScreen()
        }
    }

    override fun makeActivityNotificatiosAsRead(s: String?, id: Int) {
    }

    /**
     * With allowCache true, loadContent always takes its else branch (clicked false, isCarousel
     * true, isFromClicked false) and leaves hasLoadedOnce untouched.
     */
    override fun refeshScreen() {
        binding.recyclerView.scrollToPosition(0)
        loadContent(allowCache = true)
    }

companion object {

    const val NO_REQUEST = 0

    /**
     * As an extension on HomeFragment, this reads the fragment's viewModel, siteId and context
     * directly. The first branch fires only when allowCache is false and setPullToRefresh has set
     * hasLoadedOnce. It then loads with isCarousel true and both click flags false. Otherwise the
     * three parameters map directly to clicked, isCarousel and isFromClicked.
     */
    fun HomeFragment.loadContent(
        forceFetch: Boolean = false,
        allowCache: Boolean = false,
        hasSwipeRefresh: Boolean = false,
    ) {
            val context = context?:return // Indicates not attached currently

                // A pending pull-to-refresh is served once as a refresh load
                if (!allowCache && viewModel.hasLoadedOnce) {

                    viewModel.loadItems(
                        siteId = siteId ,
                        context = context,
                        clicked = false,
                        isCarousel = true,
                        isFromClicked = false
                    )
                    // Resetting the flag means a pending pull-to-refresh is served once, and later
                    // calls fall through to the parameter-driven branch.
                    viewModel.hasLoadedOnce = false
                } else viewModel.loadItems(
                    siteId = siteId ,
                    context = context,
                    clicked = forceFetch,
                    isCarousel = allowCache,
                    isFromClicked = hasSwipeRefresh)
    }

}
}
