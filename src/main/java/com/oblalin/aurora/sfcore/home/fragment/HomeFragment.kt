/*
 * Shows either the home listing or one site's feed in a recycler view backed by HomeFeedViewModel.
 * onCreateView inflates the binding and gets both view models. onViewCreated then reads the siteId
 * argument, builds the adapter, subscribes to several Rx event subjects and LiveData streams that
 * redraw the adapter, and starts the first load through loadContent. A share-campaign result comes
 * back through onActivityResult, which marks the shared networks on the matching carousel slide
 * and posts to carouselItems so the carousel row is redrawn. Views are looked up through a per-id
 * cache that clearPendingRequests empties when the view is destroyed.
 */
package com.oblalin.aurora.sfcore.home.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import app.feed3.HomeFeedAdapter
import analytics.AnalyticsTracker
import common.AppHelper
import app.util.AppUtils
import app.databinding2.HomeFeedBinding
import app.network2.RxEventBus
import app.album.viewmodel.RepositoryViewModelFactory
import feedevents.FeedItemEvents
import io.SiteFavouriteEvents
import app.models.TitledToggle
import imageloading.DataUrlModelLoaderFactory
import media.loader.AttachmentSwipeHandler
import app.home.ui.HomeEventHandler
import media.loader.ImageLoadListener
import app.factories.MapProvider
import app.home2.FeedDataLoadTask
import app.home2.HomeFeedViewModel
import app.home2.SiteMembershipPresenter

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.model.Activity.Carousal_new.CarouselSlide
import com.oblalin.aurora.sfcore.modelnew.home.HomeCarouselSection
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity
import com.oblalin.aurora.sfcore.notification.handlers.NavigationOnClick
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout

import io.reactivex.disposables.CompositeDisposable

import java.util.ArrayList
import java.util.LinkedHashMap

class HomeFragment : HomeBaseFragment(), NavigationOnClick {

    /**
     * Set in onCreateView, so every handler registered later in onViewCreated can read it.
     */
    lateinit var viewModel: HomeFeedViewModel
    lateinit var contentAdapter: HomeFeedAdapter
    private lateinit var binding: HomeFeedBinding

    private var appHelper: AppHelper? = null
    private var siteViewModel: SiteMembershipPresenter? = null


    /**
     * Holds every Rx subscription made in onViewCreated and is cleared in onDestroyView, so the
     * handlers stop touching the adapter once the view is gone.
     */
    private val disposables = CompositeDisposable()
    /**
     * onActivityResult compares incoming results against this request code and ignores any other
     * code.
     */
    val REQUEST_SHARE_CAMPAIGN = 2231

    /**
     * Empty means the home listing. A non-empty value from the "siteId" argument selects that
     * site's feed and skips the empty-state observer, the cached home listing and
     * FeedDataLoadTask.
     */
    var siteId = ""

    /**
     * Acts only on REQUEST_SHARE_CAMPAIGN with RESULT_OK. It finds the returned campaign id among
     * the carousel slides and, in the success branch, flags each network reported as shared.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            if (requestCode == REQUEST_SHARE_CAMPAIGN && resultCode == Activity.RESULT_OK) {
                // Only the first content item is inspected; when it is not a HomeCarouselSection,
                // the slide list is null.
                val campaignObject: HomeCarouselSection? =
                        viewModel.contentList[0] as? HomeCarouselSection
                val carouselSlideList: ArrayList<CarouselSlide>? =
                        campaignObject?.carousalData

                val campaignId = data!!.getStringExtra("key")

                // When findCampaignIndex returns -1, the campaign was not found and the update
                // below is skipped.
                var index =
                        viewModel.findCampaignIndex(campaignId, carouselSlideList)

                //Update current campaign in the list
                if (index != -1 && carouselSlideList!![index] != null) {
                    // The slide's campaign id is checked again, so the update is applied only when
                    // it matches the returned id.
                    if (carouselSlideList[index].campaignData.campaignId == campaignId) {

                        // When the "isSharedSuccessful" extra is missing, the value falls back to
                        // INITIAL_STATE.
                        when (data.getIntExtra(
                                "isSharedSuccessful",
                                INITIAL_STATE
                        )) {
                            // An error result leaves the slide unchanged.
                            ShareCampaignActivity.RESULT_ERROR -> {

                            }

                            // Example: with shared_to_facebook true and the other two false,
                            // facebook.hasShared is set and carouselItems gets 2. With all three
                            // false, nothing is marked and carouselItems gets 1. The observer
                            // redraws the carousel row for either value.
                            200 -> {

                                val facebookSharedSuccesssful = data.getBooleanExtra("shared_to_facebook", false)
                                val twitterSharedSuccessfully = data.getBooleanExtra("shared_to_twitter", false)
                                val linkedinSharedSuccessfully = data.getBooleanExtra("shared_to_linkedin", false)
                                val shareCarouselFragmentRefreshMutableLiveData = viewModel.carouselItems

                                if (!facebookSharedSuccesssful && !twitterSharedSuccessfully && !linkedinSharedSuccessfully) {
                                    shareCarouselFragmentRefreshMutableLiveData.postValue(1)
                                } else {
                                    //Update the current campaign shared state
                                    if (data.getBooleanExtra("shared_to_facebook", false)) {
                                        carouselSlideList!![index].campaignData.networks.facebook.hasShared = true

                                    }
                                    if (data.getBooleanExtra("shared_to_twitter", false)) {
                                        carouselSlideList!![index].campaignData.networks.twitter.hasShared = true

                                    }
                                    if (data.getBooleanExtra("shared_to_linkedin", false)) {
                                        carouselSlideList!![index].campaignData.networks.linkedin.hasShared = true

                                    }
                                    shareCarouselFragmentRefreshMutableLiveData.postValue(2)

                                }

                            }
                        }


                    }
                }
            }



    }

    /**
     * ViewModelProvider is given this fragment's own viewModelStore, so both view models are
     * scoped to the fragment rather than the activity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_dashboard_latest, container, false)
        binding.setLifecycleOwner(this)

        siteViewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("siteMembershipRepository", 0)).get(SiteMembershipPresenter::class.java)
        viewModel = ViewModelProvider(viewModelStore, RepositoryViewModelFactory("homeRepository", 0)).get(HomeFeedViewModel::class.java)
        binding.viewModel = viewModel
        return binding.root
    }

    /**
     * Subscriptions are dropped before the base teardown. The base method already calls the
     * overridden clearPendingRequests, so the second call runs on an empty map.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()

        clearPendingRequests()
    }

    /**
     * Each time the fragment is shown again, it restores the home title on the host, which must be
     * a Home_BaseActivity for the cast to succeed.
     */
    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)
        if (!isHidden) {
            (activity as Home_BaseActivity).setToolbarTitle(resources
                    .getString(R.string.screen_title_home))
            refreshHostActivity(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each event from these buses triggers a redraw of the adapter.
        disposables.apply {
            add(ImageLoadListener.getInstance().subject.subscribe {
                contentAdapter.notifyDataSetChanged()
            })
            add((MapProvider.getInstance().source as io.reactivex.subjects.PublishSubject<Any>).subscribe {
                contentAdapter.notifyDataSetChanged()
            })
            add(DataUrlModelLoaderFactory.getInstance().subject.subscribe {
                contentAdapter.notifyDataSetChanged()
            })
            add(RxEventBus.getInstance().subject.subscribe {
                contentAdapter.notifyDataSetChanged()
            })
            // Campaign share results (FeedTextState) mark the shared networks on the carousel slide.
            add(AttachmentSwipeHandler.getInstance().subject
                    .subscribe {
                        // A HomeEventHandler is built for each event and applied to it.
                        HomeEventHandler(this@HomeFragment, 4).invoke(it)
                    })
            // The event is a TitledToggle: the site id and its new favourite state.
            add(SiteFavouriteEvents.getInstance().subject.subscribe {
                (it as? TitledToggle)?.let { toggle -> contentAdapter.siteFavListener(toggle.id, toggle.isSelected) }
            })
            // Only the row at viewedItemIndex is redrawn, not the whole list.
            add(FeedItemEvents.getInstance().subject
                    .subscribe {
                        contentAdapter.notifyItemChanged(it.viewedItemIndex)
                    })
        }

        appHelper = AppHelper()

        // When there is no arguments bundle, siteId keeps its empty default.
        arguments?.let {
            siteId = it.get("siteId") as String
        }

        // Only a site feed is tracked, so the inner check always picks "teltavan".
        if (AppUtils.isValidText(siteId)) AnalyticsTracker.getInstance().trackScreen(activity,
                if (AppUtils.isValidText(siteId)) "teltavan" else "homelisting", null)


        context?.let {
            // The adapter is built only when a context is attached; the subscriptions and
            // observers in this method rely on contentAdapter being set here.
            contentAdapter = HomeFeedAdapter(siteViewModel, siteId, viewModel.contentList, it, this)
        }

        if (!AppUtils.isValidText(siteId)) {

            viewModel.emptyStateData.observe(viewLifecycleOwner, Observer {
                contentAdapter.notifyDataSetChanged()
            })


            // The cached home listing, when there is one, is shown until the network reply
            // replaces it; once a reply has been shown (latestItems set), a late cache read is dropped.
            viewModel.home.observe(viewLifecycleOwner, Observer { cached ->
                val context = context
                // The cached string is parsed into HomeViewData before it is handed to
                // handleHomeResponse.
                if (cached != null && context != null && viewModel.latestItems.value == null) {
                    val viewData = json.JsonParser().fromJson(cached, com.oblalin.aurora.sfcore.modelnew.home.HomeViewData::class.java)
                    if (viewData != null) viewModel.handleHomeResponse(viewData, context)
                }
            })
            FeedDataLoadTask(viewModel, 0).execute()
        }

        (getCachedView(R.id.recycler_view) as CustomRecyclerView).adapter = contentAdapter
        // The first load passes isFromPullToRefresh = true and isFirst = false.
        loadContent(isFromPullToRefresh = true)
        viewModel.latestItems.observe(viewLifecycleOwner, Observer {
            contentAdapter.notifyDataSetChanged()
        })
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            // When loading finishes, the refresh spinner stops. The nullable cast lets a missing
            // layout be skipped.
            if (!it) {
                (getCachedView(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout?)?.setRefreshing(false)
            }
        })

        viewModel.carouselItems.observe(viewLifecycleOwner, Observer {
            // Both values posted by onActivityResult redraw the carousel row at
            // carouselSectionPresent; any other value is ignored.
            when (it) {
                2 -> contentAdapter.notifyItemChanged(contentAdapter.carouselSectionPresent)
                1 -> contentAdapter.notifyItemChanged(contentAdapter.carouselSectionPresent)
            }
        })

        (getCachedView(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout).setOnRefreshListener {
            refeshScreen()
        }

    }

    /**
     * Scrolls to the top and reloads with ignoreIsLoading set, which always takes the first branch
     * of loadContent whatever isLoadingMore holds.
     */
    override fun refeshScreen() {

        (getCachedView(R.id.recycler_view) as CustomRecyclerView).scrollToPosition(0)
        loadContent(ignoreIsLoading = true)

    }

    override fun setPullToRefresh(isFromSwipeDown: Boolean) {
        // The next loadContent call without ignoreIsLoading therefore takes the else branch once.
        viewModel.isLoadingMore = true
    }

    /**
     * Example: after setPullToRefresh, loadContent() calls loadSiteFeed(siteId, ctx, false, true,
     * false) and clears isLoadingMore, so the following call passes its own flags through. Nothing
     * loads while no context is attached.
     */
    fun loadContent(isFirst: Boolean = false, ignoreIsLoading: Boolean = false, isFromPullToRefresh : Boolean = false) {
        context?.let {
            if (ignoreIsLoading || !viewModel.isLoadingMore) {
                viewModel.loadSiteFeed(siteId, it, isFirst, ignoreIsLoading, isFromPullToRefresh)
            } else {
                viewModel.loadSiteFeed(siteId, it, false, true, false)
                viewModel.isLoadingMore = false
            }
        }
    }

    // Looks a view up once in the fragment's root view and caches it by id
    fun getCachedView(id: Int): View? {
        var cachedView = cachedViews[id] as View?
        if (cachedView == null) {
            // Returns null without caching when the fragment has no view or the id is not found,
            // so a later call tries the lookup again.
            cachedView = view?.findViewById<View>(id) ?: return null
            cachedViews[id] = cachedView
        }
        return cachedView
    }

    /**
     * Without this, getCachedView would return views from a destroyed hierarchy after the view is
     * recreated.
     */
    override fun clearPendingRequests() {
        cachedViews.clear()
    }

    override fun getContentTypeApi(hashMap: Map<String, String>) {

    }


    override fun makeActivityNotificatiosAsRead(id: String?, position: Int) {

    }

    override fun navigateToShareSocialCamapaign(campaignId: String) {

    }

    companion object {
        /**
         * Fallback for a missing "isSharedSuccessful" extra in onActivityResult.
         */
        const val INITIAL_STATE = 0
    }

}
