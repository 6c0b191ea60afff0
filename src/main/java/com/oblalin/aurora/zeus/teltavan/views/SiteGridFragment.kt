package com.oblalin.aurora.zeus.teltavan.views

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.QueryParams
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.ContentDetails.Feed.Reply.ScrollChangeHandler
import com.oblalin.aurora.zeus.navigation_drawer.Feed.TaggedDispatcher
import com.oblalin.aurora.zeus.teltavan.handlers.OnClickListenerSite
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.pullrefreshlayout.PullRefreshLayout
import app.databinding3.FavoriteBaseBinding
import app.callbacks2.ResultHandler
import io.reactivex.Observable
import app.callbacks6.CallbackLambda
import app.fragment.callbacks.FragmentCallbacks
import app.listing4.Mapper
import app.net.AppPreferences
import app.sitelist.CategoryAdapter
import app.sitelist.SiteListAdapter
import app.sitelist.SpacingItemDecoration
import teltavan.SiteGridObserver
import app.home.sites.HomeSitesCombiner
import app.home.sites.SiteListViewModel
import app.image3.DrawableUtils
import utils.AppUtils
import app.album.viewmodel.RepositoryViewModelFactory
import kotlin.math.roundToInt

class SiteGridFragment : BaseFragment(), OnClickListenerSite {

    lateinit var mySitesAdapter: SiteListAdapter
    lateinit var popularSitesAdapter: SiteListAdapter
    lateinit var categoriesAdapter: CategoryAdapter
    private val viewCache = mutableMapOf<Int, View?>()

    lateinit var binding: FavoriteBaseBinding
    lateinit var siteListViewModel: SiteListViewModel
    lateinit var siteRecentlyVisitedAdapter: SiteListAdapter
    lateinit var siteFeaturedAdapter: SiteListAdapter
    var shouldRefresh = false

    /**
     * The listing is added over this fragment instead of replacing it, so back returns here with
     * its state and scroll position kept.
     */
    override fun cateogryClick(dataBundle: Bundle) {
        val secondFragment = TeltaVanFragment()
        secondFragment.arguments = dataBundle
        val transaction = parentFragmentManager.beginTransaction()
        transaction.add(R.id.container_layout, secondFragment)
        transaction.addToBackStack(TeltaVanFragment::class.java.name)
        transaction.commit()
    }

    /**
     * Rebinds every section after a configuration change so items are laid out again for the new
     * size or orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        siteRecentlyVisitedAdapter.notifyDataSetChanged()
        siteFeaturedAdapter.notifyDataSetChanged()
        mySitesAdapter.notifyDataSetChanged()
        popularSitesAdapter.notifyDataSetChanged()
        categoriesAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_site_grid_list, container, false
        )
        binding.lifecycleOwner = this
        siteListViewModel =
            ViewModelProvider(this, RepositoryViewModelFactory("siteListRepository", 2)).get(
                SiteListViewModel::class.java
            )
        binding.itemData = siteListViewModel
        binding.clickListener = this
        return binding.root
    }

    /**
     * onHiddenChanged fires on show and hide; only the show case refreshes the host screen.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {//whenever this page is visible, hidden will be false
            refreshHomeActivity(false)
        }
    }

    /**
     * Shows the refresh spinner and scrolls to the top before reloading, so the user sees the top
     * sections as they update.
     */
    override fun refeshScreen() {
        (findCachedView(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout).setRefreshing(true)
        val nestedScrollView = findCachedView(R.id.nestedScrollView) as NestedScrollView
        nestedScrollView.smoothScrollTo(0, 0)
        loadSites(true)
    }

    override fun showAllClick(listType: Int, screenName: String) {
        val secondFragment = TeltaVanFragment()
        val arguments = Bundle()
        arguments.putInt("listType", listType)
        arguments.putString("site_source", screenName)
        secondFragment.arguments = arguments

        val transaction = parentFragmentManager.beginTransaction()
        transaction.add(R.id.container_layout, secondFragment)
        transaction.addToBackStack(TeltaVanFragment::class.java.name)
        transaction.commit()
    }

    override fun siteClick(siteId: String) {
    }

    override fun onResume() {
        super.onResume()
        // Reloads in onResume only when shouldRefresh is set and the network is available; with no
        // context the reload is skipped.
        if (shouldRefresh) {
            if (AppUtils.isNetworkAvailable()) {
                context?.let {
                    val bundle = Bundle()
                    bundle.putInt("listType", DEFAULT_LIST_TYPE)
                    siteListViewModel.loadSites(-65536, bundle, it, false, true, false, 0)
                }
            }
        }
        // Icons are tinted again on each resume as well as in onViewCreated.
        AppUtils.tintBlack90Icon(R.drawable.mandatory, context)
        AppUtils.tintBlack90Icon(R.drawable.lock, context)

    }

    fun loadSites(isRefresing: Boolean) {
        val context = getContext()
        if (context != null) {
            val selected = AppPreferences.getBrandColor()
            // Wide tablet layouts hide the recent and featured sections
            if (DrawableUtils.isTablet(context.resources)) {
                val spanCount = siteListViewModel.getColumnCount(context)
                val featuredVisibility = siteListViewModel.featuredVisibility
                val recentVisibility = siteListViewModel.recentVisibility
                // Spans of 4, 5 and 6 all hide the recent and featured rows; any other span count
                // leaves their visibility as it was.
                when (spanCount) {
                    5 -> {
                        recentVisibility.value = View.GONE
                        featuredVisibility.value = View.GONE
                    }
                    6 -> {
                        recentVisibility.value = View.GONE
                        featuredVisibility.value = View.GONE
                    }
                    4 -> {
                        recentVisibility.value = View.GONE
                        featuredVisibility.value = View.GONE
                    }
                }
            }
            // A pull-to-refresh passes true, so the full-screen progress is not shown on top of
            // the refresh spinner.
            siteListViewModel.updateVisibility(!isRefresing, true)
            siteListViewModel.selectedPosition.value = selected
            // These params are filled but not passed to any request below; the requests use the
            // QueryParams objects instead.
            val params: MutableMap<String, String> = LinkedHashMap<String, String>()
            siteListViewModel.contentVisibility.value = View.GONE
            params["filter"] = "latest"
            params["size"] = "16"
            // The in-flight flag is set before the five requests are built, so observers see the
            // load as started before any result can arrive.
            siteListViewModel.isRequestInFlight = true
            val queryParams = QueryParams()
            queryParams.setIncludeSites(false)
            queryParams.setSize(16)
            val observableRecent = siteListViewModel.siteRepository.getRecentSites()
                .map(Mapper(8, CallbackLambda.wrapModelE)).onErrorReturn(Mapper(9, CallbackLambda.wrapErrorE))

            val observableSites = siteListViewModel.siteRepository.getSitesCategories(queryParams)
                .map(Mapper(10, CallbackLambda.wrapModelA)).onErrorReturn(Mapper(11, CallbackLambda.wrapErrorA))

            // Sitesfeatured observable
            val featuredParams = QueryParams()
            featuredParams.setSize(24)
            featuredParams.setFilter("featured")
            featuredParams.setSortBy("featured")

            val observableFeature =
                siteListViewModel.siteRepository.getFeaturedSites(featuredParams)
                    .map(Mapper(12, CallbackLambda.wrapModelB)).onErrorReturn(Mapper(13, CallbackLambda.wrapErrorB))

            val mySiteParams = QueryParams()
            mySiteParams.setSize(24)
            mySiteParams.setCanManage(true)

            val observableMysites =
                siteListViewModel.siteRepository.getMySites(mySiteParams).map(Mapper(14, CallbackLambda.wrapModelC))
                    .onErrorReturn(Mapper(15, CallbackLambda.wrapErrorC))
            // Siteslist popular observable

            val popularParams = QueryParams()
            popularParams.setSize(16)
            popularParams.setFilter("popular")
            popularParams.setSortBy("popular")

            val observablePopular =
                siteListViewModel.siteRepository.getPopularSites(popularParams)
                    .map(Mapper(16, CallbackLambda.wrapModelD)).onErrorReturn(Mapper(17, CallbackLambda.wrapErrorD))

            // The zip emits once, only after each of the five sources has emitted one item; the
            // onErrorReturn on each source turns a failed request into an item, so one failing
            // section does not cancel the whole load and the others still reach the handler.
            Observable.zip(
                observableRecent,
                observableFeature,
                observableMysites,
                observablePopular,
                observableSites,
                TaggedDispatcher(HomeSitesCombiner(), 4)
            )
                .subscribeOn(siteListViewModel.schedulerProvider.io()).observeOn(siteListViewModel.schedulerProvider.ui())
                .subscribe(
                    ResultHandler(
                        5,
                        siteListViewModel,
                        context
                    )
                ).let { subscription ->
                    siteListViewModel.addToDisposable(
                        subscription
                    )
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppUtils.tintBlack90Icon(R.drawable.mandatory, context)
        AppUtils.tintBlack90Icon(R.drawable.lock, context)
        (findCachedView(R.id.nestedScrollView) as NestedScrollView).setOnScrollChangeListener(
            ScrollChangeHandler(this@SiteGridFragment, 5)
        )
        (findCachedView(R.id.activity_main_swipe_refresh_layout) as PullRefreshLayout).setOnRefreshListener(
            FragmentCallbacks(this@SiteGridFragment, 27)
        )

        // Observables
        siteListViewModel.progressVisibility.observe(viewLifecycleOwner, SiteGridObserver(this, 0))

        // The !! applies to the result of let, so a fragment with no context fails here instead of
        // leaving the lateinit adapters unset and failing later at the binding assignments below.
        context?.let {
            siteRecentlyVisitedAdapter =
                SiteListAdapter(DEFAULT_LIST_TYPE, siteListViewModel.recentSites, it, this@SiteGridFragment, "recent_sites")
        }!!
        context?.let {
            siteFeaturedAdapter = SiteListAdapter(
                1,
                siteListViewModel.featuredSites,
                it,
                this@SiteGridFragment,
                "featured_sites"
            ).apply {
                this.setType("featured")
            }
        }!!

        context?.let {
            mySitesAdapter =
                SiteListAdapter(
                    2,
                    siteListViewModel.mySites,
                    it,
                    this@SiteGridFragment, "my_sites"
                )
        }!!
        context?.let {
            popularSitesAdapter =
                SiteListAdapter(
                    3,
                    siteListViewModel.popularSites,
                    it,
                    this@SiteGridFragment, "popular_sites"
                )
        }!!
        context?.let {
            categoriesAdapter =
                CategoryAdapter(siteListViewModel.categories, it, this@SiteGridFragment, "site_category")
        }!!
        // The adapters must exist before being bound; the binding names do not match the sections,
        // so the recent adapter goes into fourthItemData, the featured adapter into firstItemData
        // and the categories adapter into viewModel.
        binding.fourthItemData = siteRecentlyVisitedAdapter
        binding.firstItemData = siteFeaturedAdapter
        binding.secondItemData = mySitesAdapter
        binding.thirdItemData = popularSitesAdapter
        binding.viewModel = categoriesAdapter
        // Each RecyclerView gets its own LayoutManager, because one LayoutManager instance cannot
        // be shared between RecyclerViews.
        val horizontalLayoutRecent = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        val horizontalLayoutFeatured = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        val horizontalLayout = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        val horizontalLayoutPopularSites = LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false)
        val categoryLayoutPopularSites = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        (findCachedView(R.id.recentlyVisitedRecyclerView) as RecyclerView).layoutManager = horizontalLayoutRecent
        (findCachedView(R.id.featuredRecyclerView) as RecyclerView).layoutManager = horizontalLayoutFeatured
        (findCachedView(R.id.mySitesRecyclerView) as RecyclerView).layoutManager = horizontalLayout
        (findCachedView(R.id.popularSitesRecyclerView) as RecyclerView).layoutManager = horizontalLayoutPopularSites
        (findCachedView(R.id.categoriesRecyclerView) as RecyclerView).layoutManager = categoryLayoutPopularSites


        // One decoration instance is shared by the four horizontal rows, so they all get the same
        // spacing; the categories list gets none.
        val spacingItemDecoration = SpacingItemDecoration(
            requireContext().resources.getDimension(R.dimen.margin_site_cell).roundToInt(), 1
        )
        siteListViewModel.recentSitesState.observe(viewLifecycleOwner, SiteGridObserver(this, 1))
        siteListViewModel.mySitesState.observe(viewLifecycleOwner, SiteGridObserver(this, 2))
        siteListViewModel.popularSitesState.observe(viewLifecycleOwner, SiteGridObserver(this, 3))
        siteListViewModel.categoriesState.observe(viewLifecycleOwner, SiteGridObserver(this, 4))
        siteListViewModel.errorState.observe(viewLifecycleOwner, SiteGridObserver(this, 5))

        (findCachedView(R.id.recentlyVisitedRecyclerView) as RecyclerView).addItemDecoration(spacingItemDecoration)
        (findCachedView(R.id.popularSitesRecyclerView) as RecyclerView).addItemDecoration(spacingItemDecoration)
        (findCachedView(R.id.mySitesRecyclerView) as RecyclerView).addItemDecoration(spacingItemDecoration)
        (findCachedView(R.id.featuredRecyclerView) as RecyclerView).addItemDecoration(spacingItemDecoration)
        // Loading starts only after the adapters, layout managers and observers are in place, so
        // the first results have somewhere to go.
        loadSites(false)
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * The cached views belong to the destroyed view hierarchy; clearing the cache lets a recreated
     * view be found afresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    /**
     * Only non-null lookups are cached, so a view missing now is looked up again on the next call;
     * the cache is cleared in onDestroyView so no stale views from an old layout are returned.
     */
    fun findCachedView(viewId: Int): View? {
        var view = this.viewCache[viewId]
        if (view == null) {
            view = this.view?.findViewById(viewId)
            if (view != null) {
                this.viewCache[viewId] = view
            }
        }
        return view
    }

    companion object {
        const val DEFAULT_LIST_TYPE = 0
    }
}
