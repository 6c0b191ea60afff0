/*
 * Shows a list of sites, or of site categories, chosen by the integer "listType" argument, with a
 * SiteListViewModel holding the loaded items, paging offset and loading state. onCreateView
 * inflates the binding, gets the view models and can seed the list with sites passed to the
 * secondary constructor. onViewCreated then picks the adapter and header, wires listeners,
 * LiveData observers and Rx subscriptions, and calls refreshSites unless a seeded type 7 list
 * makes that unnecessary. For type 6, onResume either reloads the list or removes sites whose ids
 * sit in pendingSiteIds. Tapping a category pushes a new instance of this fragment that takes the
 * category's bundle as its arguments.
 */
package com.oblalin.aurora.zeus.teltavan.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.s_2
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.commons.views.CustomRecyclerView
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout
import app.home.sites.SiteListViewModel
import app.analytics4.AnalyticsLogger
import app.album.viewmodel.RepositoryViewModelFactory
import app.databinding3.PullRefreshTextBinding
import app.net.AppPreferences
import app.notification2.FunctionConsumer
import app.sitelist.CategoryAdapter
import app.sitelist.TeltaVanAdapter
import app.site.dashboard.SiteMembershipButtonHelper
import util.AppUtils
import teltavan.TeltaVanCallback
import teltavan.TeltaVanObserver
import app.ui3.AnalyticsReporter
import app.ui3.NavigationEventSource
import app.handlers.ConnectionProgressHandler
import listeners.ViewClickListener
import app.fragment.callbacks.FragmentCallbacks
import io.reactivex.disposables.CompositeDisposable

class TeltaVanFragment() : BaseFragment(), OnClickListenerSite, FavouriteListener {
    /**
     * Read only in onResume for list type 6, where each id removes at most one matching site from
     * latestItems before the list is emptied.
     */
    val pendingSiteIds : ArrayList<String> = ArrayList<String>()

    /**
     * Matched against the "listType" argument in onViewCreated; types 5, 6 and 7 are matched there
     * by literal or by the companion constants.
     */
    val RECENTLY_VISITED_LIST_TYPE = 0
    private val FEATURED_LIST_TYPE = 1
    private val MYSITES_LIST_TYPE = 2
    private val POPULAR_LIST_TYPE = 3
    private val CATEGORY_LISTTYPE = 4

    lateinit var binding : PullRefreshTextBinding
    lateinit var siteListViewModel: SiteListViewModel
    private lateinit var siteFollowMemberViewModel: SiteMembershipButtonHelper
    lateinit var teltaVanAdapter: TeltaVanAdapter
    lateinit var categoriesAdapter: CategoryAdapter
    /**
     * When non-null, copied into the view model in onCreateView; for type 7 it also suppresses the
     * first refreshSites call.
     */
    var initialSites: ArrayList<Latest>? = null
    private var initialPosition: Int? = null
    /**
     * Cleared in onDestroyView so a recreated view can add new subscriptions, and disposed in
     * onDestroy; RxJava disposes anything added to an already disposed container straight away.
     */
    private val disposables = CompositeDisposable()


    /**
     * These values are held in fields, not in the arguments bundle, so a fragment recreated by the
     * system through the no-arg constructor starts with both null and loads normally.
     */
    constructor(arrayList: ArrayList<Latest>, initialPosition : Int) : this() {
        this.initialSites = arrayList
        this.initialPosition = initialPosition
    }

    override fun showAllClick(position: Int, screenName: String) {

    }

    override fun siteClick(siteId: String) {
    }

    /**
     * The new fragment is added over container_layout, not swapped in, and goes on the back stack,
     * so Back removes it and shows this list again; the bundle supplies its listType.
     */
    override fun cateogryClick(dataBundle: Bundle) {
        val allSiteFragment = TeltaVanFragment()
        allSiteFragment.arguments = dataBundle
        val fm = parentFragmentManager
        val ft = fm.beginTransaction()
        ft.add(R.id.container_layout, allSiteFragment)
        ft.addToBackStack(TeltaVanFragment::class.java.name)
        ft.commit()
    }

    override fun handleFavouriteClick(recordId: String, action: String, isFavourite: Boolean, type: String) {
        // LinkedHashMap keeps insertion order; the body carries only the "action" entry, while the
        // record id, type and current favourite state go to loadSite as separate arguments.
        val requestBody: MutableMap<String, String> = LinkedHashMap()
        requestBody["action"] = action
       siteListViewModel.loadSite(requestBody, recordId, type, isFavourite)
        // The analytics event is logged straight after loadSite is called and does not wait for
        // any result from it.
        AnalyticsLogger.logSiteFavorite(recordId, isFavourite)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_site_listing, container, false)
            binding.lifecycleOwner = this
        // Both view models are scoped to this fragment, so each instance pushed by cateogryClick
        // gets its own list state.
        siteListViewModel = ViewModelProvider(this,
            RepositoryViewModelFactory("siteListRepository", 2)
        ).get(SiteListViewModel::class.java)
            siteFollowMemberViewModel = ViewModelProvider(this,
                RepositoryViewModelFactory("siteMembershipRepository", 2)
            ).get(SiteMembershipButtonHelper::class.java)
            binding.viewModel = siteListViewModel
            // Seeding appends the passed sites, publishes them through the LiveData and clears the
            // in-flight and loading flags so the list shows as already loaded; for example, 20
            // sites with initialPosition 20 set nextPageOffset to 20.
            if (initialSites != null) {
                siteListViewModel.latestItems.addAll(initialSites!!)
                siteListViewModel.latestItemsLiveData.value = siteListViewModel.latestItems
                if (initialPosition != null) {
                        siteListViewModel.nextPageOffset = initialPosition!!
                }
                siteListViewModel.isRequestInFlight = false
                siteListViewModel.loading.value = false
                siteListViewModel.updateVisibility(false, true)
            }
        return binding.root
    }
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
        // The view model outlives the view while the fragment is on the back stack, and
        // onCreateView appends initialSites again when the view is rebuilt; clearing here keeps
        // that append from doubling the items.
        siteListViewModel.latestItems.clear()
    }

    override fun onResume() {
        // get returns the boxed Int, which equals 6 only for the type 6 list; every other type
        // skips this block.
        if (arguments?.get("listType") == 6) {
            // A pending full reload supersedes the single removals, so the queued ids are dropped
            // without being applied.
            if(siteListViewModel.isFavouritesLoading) {
                siteListViewModel.updateVisibility(true, true)
                refreshSites(forceReload = false,new = true)
                pendingSiteIds.clear()
            } else if (pendingSiteIds.size > 0) {
                for (siteId in pendingSiteIds) { // remove each pending site from the shown list
                    if (siteListViewModel.latestItems.size > 0) {
                        for (site in siteListViewModel.latestItems) {
                            // Breaking after the first match removes one site per id and stops
                            // iterating latestItems right after it has been changed.
                            if (site.id == siteId) {
                                siteListViewModel.latestItems.remove(site)
                                siteListViewModel.latestItemsLiveData.value = siteListViewModel.latestItems
                                teltaVanAdapter.notifyDataSetChanged()
                                // When the last site goes, for example one site left and its id
                                // pending, the content area shows the empty-list message.
                                if (siteListViewModel.latestItems.size < 1) {
                                    siteListViewModel.contentVisibility.value =
                                        View.VISIBLE
                                    siteListViewModel.errorTitle.value =
                                        context?.resources?.getString(R.string.common_no_list_item)
                                }
                                break
                            }
                        }
                    }
                }
                pendingSiteIds.clear()
                teltaVanAdapter.notifyDataSetChanged()
            }
        }
        AppUtils.tintBlack90Icon(R.drawable.mandatory, context)
        AppUtils.tintBlack90Icon(R.drawable.lock, context)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        val recyclerView = requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView)
        recyclerView.layoutManager = linearLayoutManager
        // Falls back to 0, the recently visited type, when there are no arguments or the key is
        // absent.
        val listType = arguments?.getInt("listType", 0) ?: 0
        var header = ""
        val site_source = arguments?.getString("site_source") ?: ""
        // Assignment inside let yields Unit, so the trailing !! throws only when context is null;
        // the adapter shares latestItems by reference, which is why onResume's removals show after
        // notifyDataSetChanged.
        context?.let { teltaVanAdapter = TeltaVanAdapter(linearLayoutManager,this, siteFollowMemberViewModel,siteListViewModel.latestItems,
            it,this,site_source,this,listType) }!!
        context?.let { categoriesAdapter = CategoryAdapter(siteListViewModel.categories,
            it, this, "site_category_listing") }!!
        // teltaVanAdapter is the default; only type 4 swaps in categoriesAdapter, and unmatched
        // types keep this adapter with an empty header.
        requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).setAdapter(teltaVanAdapter)
        when (listType) {
            RECENTLY_VISITED_LIST_TYPE -> {
                header = getString(R.string.recently_visited_sites)
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).setAdapter(teltaVanAdapter)
            }
            FEATURED_LIST_TYPE -> {
                header = getString(R.string.featured_sites)
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).setAdapter(teltaVanAdapter)
            }
            MYSITES_LIST_TYPE -> {
                header = getString(R.string.my_sites)
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).setAdapter(teltaVanAdapter)
            }
            POPULAR_LIST_TYPE -> {
                header = getString(R.string.popular_sites)
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).setAdapter(teltaVanAdapter)
            }
            CATEGORY_LISTTYPE -> {
                header = getString(R.string.site_categories)
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).setAdapter(categoriesAdapter)
            }
            5 -> {
                // The template turns a missing categoryName into the text "null".
                header = "${arguments?.getString("categoryName")}"
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).setAdapter(teltaVanAdapter)
            }
            // Only the favourites type, 6, listens for connection and navigation events.
            // Subscriptions are added to disposables and released with the view in onDestroyView.
            6 -> {
                header = "${arguments?.getString("categoryName")}"
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).setAdapter(teltaVanAdapter)
                val handlerOb = ConnectionProgressHandler.getInstance().subject
                disposables.add(handlerOb.subscribe(FunctionConsumer(25,TeltaVanCallback(this,1))))
                val eventBus = NavigationEventSource.getInstance().subject
                disposables.add(eventBus.subscribe(FunctionConsumer(24,TeltaVanCallback(this,2))))
                AnalyticsLogger.getInstance().logDelayed(activity,"event_favorite_sites",null)
            }
            7 -> {
                // Type 7 sets no header, so the header text stays empty.
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).setAdapter(teltaVanAdapter)
            }
            else -> {
            }
        }
        requireView().findViewById<CustomTextView_Semibold>(R.id.textviewHeader).text = header
        val toolbar: Toolbar = requireView().findViewById(R.id.toolbar)
        // Hides the toolbar for types 6 and 7 and shows it for every other type.
        toolbar.visibility = if (arguments?.get("listType") == SITES_TOPIC_LIST_TYPE || arguments?.get("listType") == SINGLE_SITE_LIST_TYPE ) View.GONE else View.VISIBLE
        toolbar.setBackgroundColor(AppPreferences.getBrandColor())
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener(ViewClickListener(this, 19))
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener(FragmentCallbacks(this, 28))
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are not stacked
        // up when the view is recreated.
        siteListViewModel.progressVisibility.observe( viewLifecycleOwner, TeltaVanObserver(this,0))
        siteListViewModel.latestItemsLiveData.observe( viewLifecycleOwner, TeltaVanObserver(this,1))
        siteListViewModel.eventLiveData.observe( viewLifecycleOwner, TeltaVanObserver(this,2))
        // Type 7 skips the initial load when its sites come from the constructor.
        if (arguments?.get("listType") != SINGLE_SITE_LIST_TYPE || initialSites == null)
            refreshSites(forceReload = false, new = false)
        setupScrollListener()
        // Hides the host's bottom bar when the host is Home_BaseActivity, except for type 6.
        if (context is Home_BaseActivity) {
            if (!(arguments?.get("listType") == SITES_TOPIC_LIST_TYPE ))
                (activity as Home_BaseActivity?)!!.bottomBar.setVisibility(View.GONE)
        }
        // Unlike the type 6 subscriptions, this one is added for every list type.
        disposables.add(AnalyticsReporter.getInstance().subject
            .subscribe(FunctionConsumer(26,TeltaVanCallback(this,0))))
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Reloads on becoming visible only while the favourites loading flag is set; unlike
        // onResume it neither checks listType nor empties pendingSiteIds.
        if (isAdded && isVisibleToUser) {
                if(siteListViewModel.isFavouritesLoading) {
                    refreshSites(forceReload = false,new = true)
                }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        /**
         * These equal the literal cases 7 and 6 in onViewCreated's when.
         */
        private const val SINGLE_SITE_LIST_TYPE = 7
        private const val SITES_TOPIC_LIST_TYPE = 6
    }

    // Loads the sites for the current arguments, adding the segment id when segments are enabled
    fun refreshSites(forceReload: Boolean, new: Boolean) {
        // With no attached context nothing is loaded.
        context?.let {

            if (AppPreferences.isSegmentEnabled()
                && AppUtils.isValidString(AppPreferences.getSegmentId())
            ) {
                // putString writes into the fragment's own arguments bundle, so segmentId stays
                // there for later loads; null arguments skip it.
                val bundle = arguments
                bundle?.putString("segmentId",
                    AppPreferences.getSegmentId())
            }
            siteListViewModel.loadSites(
                AppPreferences.getBrandColor(),
                arguments,
                it,
                forceReload,
                new,
                false,
                AppPreferences.getListingCount()
            )
        }
    }

    fun setupScrollListener() {
        // Runs once per onViewCreated, each time on the newly inflated RecyclerView.
        requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).addOnScrollListener(s_2(this,25))
    }
}
