/*
 * Shows five site sections in one scrolling screen, each backed by a SiteListAdapter or
 * CategoryAdapter over a list held in SiteListViewModel. onCreateView must run first, because it
 * inflates the binding and obtains the view model. onViewCreated then builds the adapters, hands
 * them to the binding, attaches layout managers and observers, and starts the first load.
 * loadSites fires four repository requests, zips them into one result and delivers it on the UI
 * thread through ResultHandler. Pull-to-refresh and the needsReload flag load again, while "show
 * all" and category clicks push a TeltaVanFragment onto the back stack.
 */
package com.oblalin.aurora.sfcore.teltavan.views

import app.sitelist.CategoryAdapter
import app.sitelist.SiteListAdapter
import app.sitelist.SpacingItemDecoration
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ScrollChangeHandler
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.databinding2.TeltaVanBinding as SiteListBinding
import display.P_Utils
import app.recognition.hub.DispatchingCallback as SitesZipFunction
import io.reactivex.Observable
import kotlinx.android.synthetic.main.sf_fragment_site_grid_list.*
import app.teltavan.handlers.SiteGridObserver
import preferences.SharedPreferencesManager as PreferenceInterface
import app.listing4.SiteListViewModel
import app.callbacks2.ResultHandler
import app.home2.ViewUtils
import app.album.viewmodel.RepositoryViewModelFactory

/**
 * Implements OnClickListenerSite so the binding can route clicks back here. The lateinit fields
 * below are assigned in onCreateView and onViewCreated, and touching one earlier throws
 * UninitializedPropertyAccessException.
 */
class SiteGridFragment : BaseFragment(), OnClickListenerSite {

    lateinit var siteListViewModel: SiteListViewModel
    /**
     * Public flag that this class only reads, in onResume, to decide whether to reload the list on
     * return.
     */
    var needsReload = false
    lateinit var binding: SiteListBinding
    lateinit var siteRecentlyVisitedAdapter: SiteListAdapter
    lateinit var siteFeaturedAdapter: SiteListAdapter
    lateinit var mySitesAdapter: SiteListAdapter
    lateinit var popularSitesAdapter: SiteListAdapter
    lateinit var categoriesAdapter: CategoryAdapter

    /**
     * Rebinds every adapter so rows can pick up the new configuration. This relies on
     * onViewCreated having already assigned all five adapters.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        siteRecentlyVisitedAdapter.notifyDataSetChanged()
        siteFeaturedAdapter.notifyDataSetChanged()
        mySitesAdapter.notifyDataSetChanged()
        popularSitesAdapter.notifyDataSetChanged()
        categoriesAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_grid_list, container, false)
        binding.lifecycleOwner = this
        // The view model is scoped to this fragment, so it survives configuration changes for as
        // long as the fragment lives. The factory receives a repository key and 0.
        siteListViewModel = ViewModelProvider(this, RepositoryViewModelFactory("siteListRepository", 0)).get(SiteListViewModel::class.java)
        binding.model = siteListViewModel
        binding.setClickListener(this)
        return binding.root
    }

    /**
     * Acts only when the fragment becomes visible again and its host is a Home_BaseActivity. Then
     * it asks the host to refresh without the refresh flag.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (activity is Home_BaseActivity) {
                refreshHostActivity(refreshFlag = false)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when flagged and attached. The Bundle carries NO_FLAGS as its list type.
        if (needsReload) {
            val context = context
            if (context != null) {
                val args = Bundle().apply {
                    this.putInt("listType", NO_FLAGS)
                }
                siteListViewModel.loadSiteList(-65536, args, context, false, true, false, NO_FLAGS, true)
            }
        }

        // The same two drawables are tinted here and in onViewCreated, so the tint is applied
        // again whenever the fragment resumes.
        ViewUtils.tintDrawableBlack90(R.drawable.mandatory, context)
        ViewUtils.tintDrawableBlack90(R.drawable.lock, context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        ViewUtils.tintDrawableBlack90(R.drawable.mandatory, context)
        ViewUtils.tintDrawableBlack90(R.drawable.lock, context)
        nestedScrollView.setOnScrollChangeListener( ScrollChangeHandler(this, 3))

        // Pull-to-refresh goes through refeshScreen, which also drives the spinner and scroll
        // position.
        activity_main_swipe_refresh_layout.setOnRefreshListener{ refeshScreen()}
        siteListViewModel.contentVisibility.observe(viewLifecycleOwner, SiteGridObserver(this, NO_FLAGS))
        // If context is null, let yields null and the trailing !! throws NullPointerException.
        // Each block therefore either assigns its adapter or crashes, and the binding setters
        // below depend on that.
        context?.let {
            siteRecentlyVisitedAdapter = SiteListAdapter(NO_FLAGS, siteListViewModel.sitesList, it, this, "recent_sites")
        }!!

        context?.let {
            siteFeaturedAdapter = SiteListAdapter(1, siteListViewModel.favoritesList, it, this, "featured_sites")
            siteFeaturedAdapter.isFeatured = true
        }!!

        context?.let {
            mySitesAdapter = SiteListAdapter(2, siteListViewModel.activeList, it, this, "my_sites")
        }!!

        context?.let {
            popularSitesAdapter = SiteListAdapter(3, siteListViewModel.alphabeticalList, it, this, "popular_sites")
        }!!

        context?.let {
            // The unchecked cast throws ClassCastException if offlineList is any List other than
            // an ArrayList.
            categoriesAdapter = CategoryAdapter(siteListViewModel.offlineList as ArrayList<com.oblalin.aurora.commons.model.site.Category>, it, this, "site_category")
        }!!

        // Wires each adapter into the layout through the binding, so the XML, not this code,
        // decides which RecyclerView shows which section.
        binding.setActionState(siteRecentlyVisitedAdapter)
        binding.setPrimaryAction(siteFeaturedAdapter)
        binding.setSecondaryAction(mySitesAdapter)
        binding.setTertiaryAction(popularSitesAdapter)
        binding.setSiteData(categoriesAdapter)

        // Each RecyclerView gets its own LayoutManager, since one manager cannot be attached to
        // two RecyclerViews at once. The first four rows scroll horizontally and categories scroll
        // vertically.
        val sitesLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val featuredLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val myLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val popularLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        val categoryLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recentlyVisitedRecyclerView.layoutManager = sitesLayoutManager
        featuredRecyclerView.layoutManager = featuredLayoutManager
        mySitesRecyclerView.layoutManager = myLayoutManager
        popularSitesRecyclerView.layoutManager = popularLayoutManager
        categoriesRecyclerView.layoutManager = categoryLayoutManager

        // Converts the dimension to whole pixels, so a 7.5px margin becomes 8.
        val spaceInPixels = Math.round(requireContext().resources.getDimension(R.dimen.margin_site_cell))
        val spacingItemDecoration = SpacingItemDecoration(spaceInPixels, NO_FLAGS)

        // Each SiteGridObserver gets a distinct index from 1 to 5. contentVisibility above uses
        // NO_FLAGS, so the six observed values are told apart by these numbers.
        siteListViewModel.progressVisibility.observe(viewLifecycleOwner, SiteGridObserver(this, 1))
        siteListViewModel.featuredLiveData.observe(viewLifecycleOwner, SiteGridObserver(this, 2))
        siteListViewModel.popularLiveData.observe(viewLifecycleOwner, SiteGridObserver(this, 3))
        siteListViewModel.offlineLiveData.observe(viewLifecycleOwner, SiteGridObserver(this, 4))
        siteListViewModel.feedLiveData.observe(viewLifecycleOwner, SiteGridObserver(this, 5))
        // One decoration instance is shared by the four horizontal lists, and the category list
        // gets none.
        recentlyVisitedRecyclerView.addItemDecoration(spacingItemDecoration)
        popularSitesRecyclerView.addItemDecoration(spacingItemDecoration)
        mySitesRecyclerView.addItemDecoration(spacingItemDecoration)
        featuredRecyclerView.addItemDecoration(spacingItemDecoration)
        // The first load is not a refresh, so updateVisibility receives true as its first
        // argument.
        loadSites(false)
    }

    override fun refeshScreen() {
        // Shows the spinner and scrolls back to the top before reloading, so the user sees the
        // sections refill from the start.
        activity_main_swipe_refresh_layout.setRefreshing(true)
        nestedScrollView.smoothScrollTo(0, 0)
        loadSites(true)
    }

    override fun siteClick(siteId: String) {
    }

    /**
     * Loads the site sections through [SiteListViewModel].
     * @param isRefresh true when triggered by pull to refresh
     */
    fun loadSites(isRefresh: Boolean) {
        // Returns quietly when the fragment is detached, so nothing is requested and no state
        // changes.
        val context = context ?: return

        val type = PreferenceInterface.getBrandColorInt()
        val displayProvider = context.resources
        // Column count of the tablet grid, picked by screen width
        val numColumns = if (!P_Utils.isTablet(displayProvider)) {
            NO_FLAGS
        } else {
            val configuration = context.resources.configuration
            val widthDp = configuration.screenWidthDp
            when {
                widthDp < 600 -> 2
                widthDp < 850 -> 4
                widthDp < 1200 -> 5
                else -> 6
            }
        }
        // For 4, 5 or 6 columns both visibilities are set to GONE. Values 0 and 2 fall through and
        // leave them as they were, so a 500dp tablet keeps the current state.
        when (numColumns) {
            4, 5 -> {
                siteListViewModel.sitesVisibility.value = GONE
                siteListViewModel.errorVisibility.value = GONE
            }
            6 -> {
                siteListViewModel.sitesVisibility.value = GONE
                siteListViewModel.errorVisibility.value = GONE
            }
        }
        // isRefresh is inverted here, so a pull-to-refresh passes false and the initial load
        // passes true.
        siteListViewModel.updateVisibility(!isRefresh, true)
        siteListViewModel.selectedListType.value = type

        val parameters: MutableMap<String, String> = mutableMapOf()
        siteListViewModel.loadingVisibility.value = GONE
        parameters["filter"] = "latest"
        parameters["size"] = "16"

        // isLoading is set before the requests are built and subscribed. Clearing it is left to
        // whatever handles the result.
        siteListViewModel.isLoading = true
        val latestParam: MutableMap<String, String> = mutableMapOf()
        latestParam["size"] = "16"
        latestParam["sortBy"] = "natural"
        val siteRepository = siteListViewModel.siteRepository
        // Each section gets its own query map. Latest and my-sites ask for 16 items, featured asks
        // for 24 and popular asks for 16.
        val latestSites = siteListViewModel.getLatestSites(siteRepository, latestParam)

        val featuredParam: MutableMap<String, String> = mutableMapOf()
        featuredParam["size"] = "24"
        featuredParam["filter"] = "featured"
        featuredParam["sortBy"] = "featured"

        val favoriteSites = siteListViewModel.getFeaturedSites(siteRepository, featuredParam)
        // The map holds Any values because isManager is a Boolean while the other values are
        // strings.
        val mySitesParam: MutableMap<String, Any> = mutableMapOf()
        mySitesParam["size"] = "16"
        mySitesParam["isManager"] = true
        mySitesParam["filter"] = "active"
        val mySites = siteListViewModel.getMySites(siteRepository, mySitesParam)
        val popularParam: MutableMap<String, String> = mutableMapOf()
        popularParam["size"] = "16"
        popularParam["sortBy"] = "popular"
        popularParam["filter"] = "popular"
        val popularSites = siteListViewModel.getPopularSites(siteRepository, popularParam)
        // zip waits for one item from each source and passes them to SitesZipFunction in the order
        // featured, mine, popular, latest. If any source errors, the combined stream errors and
        // nothing is emitted.
        val merge = Observable.zip(favoriteSites, mySites, popularSites, latestSites, SitesZipFunction(siteListViewModel, 7))
        val provider = siteListViewModel.schedulerProvider
        // Work runs on the io scheduler and the result arrives on the ui scheduler. The
        // subscription is stored in the view model's disposables so it can be disposed with them.
        siteListViewModel.addToDisposable(merge.subscribeOn(provider.io()).observeOn(provider.ui()).subscribe(ResultHandler(3, siteListViewModel, context)))
    }

    /**
     * Starts site full list page, based on the selected list type
     * @param listType type of list to show
     * @param screenName source screen passed to the list page
     */
    override fun showAllClick(listType: Int, screenName: String) {
        // Uses add rather than replace, so the grid stays beneath the new list. The back stack
        // entry lets Back pop the list and return here.
        val newFragment: Fragment = TeltaVanFragment()
        val args = Bundle().apply {
            this.putInt("listType", listType)
            this.putString("site_source", screenName)
        }
        newFragment.arguments = args
        val fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container_layout, newFragment, null)
        fragmentTransaction.addToBackStack(TeltaVanFragment::class.java.name)
        fragmentTransaction.commit()
    }

    /**
     * The click's Bundle becomes the new fragment's arguments unchanged, so the caller decides its
     * keys.
     */
    override fun cateogryClick(dataBundle: Bundle) {
        val newFragment: Fragment = TeltaVanFragment()
        newFragment.setArguments(dataBundle)
        val fragmentTransaction = parentFragmentManager.beginTransaction()
        fragmentTransaction.add(R.id.container_layout, newFragment, null)
        fragmentTransaction.addToBackStack(TeltaVanFragment::class.java.name)
        fragmentTransaction.commit()
    }

    companion object {
        /**
         * Zero serves as the list type, the first adapter index, the contentVisibility observer
         * code, the spacing flag and the phone column count.
         */
        const val NO_FLAGS = 0
    }

}
