/*
 * Shows a scrollable list of sites or site categories in one RecyclerView, and the integer
 * "listType" argument picks the variant. onCreateView creates the two view models and binds the
 * layout. onViewCreated then builds both adapters, chooses which one the list shows and its title,
 * and wires the toolbar, pull-to-refresh and end-of-list paging. It also observes the list view
 * model's LiveData and starts the first load. Every load goes through loadSites, which passes the
 * fragment arguments to SiteListViewModel.loadSiteList. Event subscriptions collect in one
 * CompositeDisposable that is cleared with each view and disposed with the fragment.
 */
package com.oblalin.aurora.sfcore.teltavan.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.teltavan.handlers.OnClickListenerSite
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.CustomRecyclerView
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import analytics.AnalyticsTracker
import app.factories.MapProvider
import app.recognition.callbacks.ConsumerCallbackDispatcher
import app.core.state.AppPreferences
import util.AppUtils
import app.databinding2.TeltaVanBinding2 as SiteListingBinding
import app.home2.SiteMembershipPresenter
import app.sitelist.CategoryAdapter
import app.sitelist.TeltaVanAdapter
import app.listing4.SiteListViewModel
import app.album.viewmodel.RepositoryViewModelFactory
import app.teltavan.handlers.TeltaVanCallback
import app.teltavan.handlers.TeltaVanObserver
import showall.callbacks.CallbackObserver
import io.SiteFavouriteEvents
import events.UserInfoEvents
import io.reactivex.disposables.CompositeDisposable

/**
 * Acts as the row, category and favourite listener, and is passed as such to both adapters.
 */
class TeltaVanFragment : BaseFragment(), OnClickListenerSite, FavouriteListener {

    lateinit var binding : SiteListingBinding
    lateinit var siteListViewModel: SiteListViewModel
    lateinit var siteFollowMemberViewModel: SiteMembershipPresenter

    /**
     * Site ids that onResume takes out of feedList for list type 6 and then clears.
     */
    val pendingSiteIds = ArrayList<String>()
    lateinit var teltaVanAdapter: TeltaVanAdapter
    lateinit var categoriesAdapter : CategoryAdapter
    /**
     * clear() in onDestroyView leaves it usable for the next view; dispose() in onDestroy ends it,
     * and any subscription added after that is disposed at once.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    companion object {
        // Fallback when the arguments are null or have no "listType", which selects the recently
        // visited list.
        const val DEFAULT_LIST_TYPE: Int = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment

        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_site_listing, container, false)
        binding.lifecycleOwner = this
        // Both view models are scoped to this fragment, so they survive a view being rebuilt but
        // not the fragment itself.
        siteListViewModel = ViewModelProvider(this, RepositoryViewModelFactory("siteListRepository", 0))[SiteListViewModel::class.java]
        siteFollowMemberViewModel = ViewModelProvider(this, RepositoryViewModelFactory("siteMembershipRepository", 0))[SiteMembershipPresenter::class.java]
        binding.viewmodel = siteListViewModel
        // Starts with loading off; the first real load only begins at the end of onViewCreated.
        siteListViewModel.loading.value= false
        siteListViewModel.updateVisibility(false, true)
        return binding.root
    }

    override fun onDestroy() {
        // Releases the event subscriptions added in onViewCreated. They are also cleared with each
        // view in onDestroyView.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {



        // get returns the raw stored value, so this matches only when listType was put in as the
        // Int 6.
        if (arguments?.get("listType") == 6) {
            // After favourites are loaded, a full refresh already reflects every pending change,
            // so the pending ids are dropped without being applied.
            if (siteListViewModel.favoritesLoaded){

                loadSites(update = false, refresh = true, fromSpinner = false)
                pendingSiteIds.clear()

            }else if (pendingSiteIds.size>0){
                // Remove the pending sites from the shown list
                val mPendingRemovals = pendingSiteIds.size
                // Each pending id removes at most its first match; the break right after remove
                // stops the inner loop before the iterator steps over the changed list. For
                // example, pending [a, b] against feedList [a, c] leaves [c].
                for (i in 0 until mPendingRemovals) {
                    val mPendingRemoval = pendingSiteIds[i]
                    if (siteListViewModel.feedList.size > 0) {
                        for (mLatest in siteListViewModel.feedList) {
                            if (mLatest.siteId == mPendingRemoval)
                            {
                                siteListViewModel.feedList.remove(mLatest)
                                // Republishes the same trimmed list so the pollLiveData observer
                                // set in onViewCreated sees the change.
                                siteListViewModel.pollLiveData.value = siteListViewModel.feedList
                                teltaVanAdapter.notifyDataSetChanged()
                                // An emptied list shows the no-items message instead of a blank
                                // screen.
                                if (siteListViewModel.feedList.size < 1) {
                                    siteListViewModel.refreshing.value = 0
                                    siteListViewModel.errorTitle.value = context?.getString(R.string.common_no_list_item)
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

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutMgr = LinearLayoutManager(context)
        // The same layout manager is handed to TeltaVanAdapter below.
        requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).layoutManager = layoutMgr

        val listType = arguments?.getInt("listType", DEFAULT_LIST_TYPE) ?: DEFAULT_LIST_TYPE
        val siteListSource = arguments?.getString("site_source") ?: ""
        var title=""


        // Both adapters are built for every list type. teltaVanAdapter shares feedList with the
        // view model, so removals made in onResume appear after notifyDataSetChanged. When context
        // is null the let yields null and the !! throws.
        context?.let {

            teltaVanAdapter = TeltaVanAdapter(layoutMgr, this, siteFollowMemberViewModel, siteListViewModel.feedList, it, this, siteListSource,this,listType)
        }!!

        context?.let{
            categoriesAdapter = CategoryAdapter(siteListViewModel.offlineList as ArrayList<com.oblalin.aurora.commons.model.site.Category>,it,this,"site_category_listing")
        }!!

        requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).adapter = teltaVanAdapter

        // Only 4 shows categoriesAdapter; every other type shows teltaVanAdapter, which is
        // already attached above. 7 leaves the title empty.
        when (listType) {
            0 -> {
                title= getString(R.string.recently_visited_sites)
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).adapter = teltaVanAdapter
            }
            1 -> {
                title= getString(R.string.featured_sites)
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).adapter = teltaVanAdapter
            }
            2 -> {
                title= getString(R.string.my_sites)
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).adapter = teltaVanAdapter
            }
            3 -> {
                title= getString(R.string.popular_sites)
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).adapter = teltaVanAdapter
            }
            4 -> {
                title= getString(R.string.site_categories)
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).adapter = categoriesAdapter
            }
           5 -> {
               // Types 5 and 6 take their title from "categoryName"; a missing value shows as the
               // text "null" because toString runs on a null String.
               title= arguments?.getString("categoryName").toString()
               requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).adapter = teltaVanAdapter
           }
           6 -> {
               title= arguments?.getString("categoryName").toString()
               requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).adapter = teltaVanAdapter
               // Only the favourites list listens for these two event streams. Their subscriptions
               // go into disposables so they end with this view, and the analytics event is logged
               // each time the view is created.
               val directorySiteChange = MapProvider.getInstance()
                       .subject
                       .subscribe(ConsumerCallbackDispatcher(28, TeltaVanCallback(this, 2)))
               val siteFollowCallback= SiteFavouriteEvents.getInstance().subject
                       .subscribe(ConsumerCallbackDispatcher(29, TeltaVanCallback(this, 3)))
               disposables.add(directorySiteChange)
               disposables.add(siteFollowCallback)
               AnalyticsTracker.getInstance()
                       .logEvent(activity, "event_favorite_sites", null)

           }
            7 -> {
                requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).adapter = teltaVanAdapter
            }
        }

        requireView().findViewById<CustomTextView_Semibold>(R.id.textviewHeader).text=title
        // Hidden for types 6 and 7, and for type 5 only when comingFrom is "site_show_all"; every
        // other case is visible. For example, type 5 opened from a category tap without comingFrom
        // keeps its toolbar.
        requireView().findViewById<Toolbar>(R.id.toolbar).visibility=if(arguments?.get("listType") == 6) View.GONE else if(arguments?.get("listType") == 7) View.GONE else if(listType == 5) {
            if(arguments?.getString("comingFrom") == "site_show_all") View.GONE else View.VISIBLE
        }
        else View.VISIBLE
        requireView().findViewById<Toolbar>(R.id.toolbar).setBackgroundColor(AppPreferences.getBrandColorInt())
        requireView().findViewById<RelativeLayout>(R.id.backbutton_action).setOnClickListener {
            activity?.let {
                (it as AppCompatActivity).onBackPressed()
            }
        }
        // A pull reloads with refresh on, as opposed to the paging call from the scroll listener.
        requireView().findViewById<PullRefreshLayout>(R.id.activity_main_swipe_refresh_layout).setOnRefreshListener {
            loadSites(false, true, false)
        }


        // The observers are bound to viewLifecycleOwner, so they are removed when the view goes
        // and are attached again with the next view.
        siteListViewModel.contentVisibility.observe(viewLifecycleOwner, TeltaVanObserver(this, 0))
        siteListViewModel.errorEvent.observe(viewLifecycleOwner,  CallbackObserver(6, TeltaVanCallback(this, 1)))
        siteListViewModel.pollLiveData.observe(viewLifecycleOwner, TeltaVanObserver(this, 1))
        siteListViewModel.feedLiveData.observe(viewLifecycleOwner, TeltaVanObserver(this, 2))

        // First load of this view, marked with fromSpinner true.
        loadSites(false, false, true)
        attachScrollListener()

        // The bottom bar is hidden over the home activity for every list type except the
        // favourites list.
        if(context is Home_BaseActivity && arguments?.get("listType") != 6){
            (activity as Home_BaseActivity).bottomBar.visibility=View.GONE}

        // Subscribed for every list type, in addition to the type 6 streams above.
        val USER_INFO_AVAILABLE = UserInfoEvents.getInstance()

           .source_USER_INFO.
            subscribe(ConsumerCallbackDispatcher(27, TeltaVanCallback(this, 0)))
        disposables.add(USER_INFO_AVAILABLE)
    }



    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

        // Reloads only when the fragment is attached, is becoming visible, and favourites have
        // already been loaded once.
        if (isAdded && isVisibleToUser) {
            if (siteListViewModel.favoritesLoaded)
        {
            loadSites(false, true, false)
        }
          }
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Does nothing while detached. When segments are enabled and a segment id is valid, the id is
     * written into the arguments first, so the view model reads it from the same bundle. Callers
     * pass (false, false, true) for the first load, (false, true, false) to refresh and (true,
     * false, false) to page.
     */
    fun loadSites(update: Boolean, refresh: Boolean, fromSpinner: Boolean) {
        context?.let { context ->
            if(AppPreferences.getInstance().isSegmentEnabledSetting() && AppUtils.isValidText(AppPreferences.getInstance().segmentId))
                arguments?.putString("segmentId", AppPreferences.getInstance().segmentId)
            siteListViewModel.loadSiteList(AppPreferences.getBrandColorInt(), arguments, context, update, refresh, fromSpinner, AppPreferences.getListingCount(), false)
        }
    }

    fun attachScrollListener() {

        // Loads more sites once the list is scrolled to its end
        requireView().findViewById<CustomRecyclerView>(R.id.teltaVanRecyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Fires only on a downward scroll that has reached the end, where
                // canScrollVertically(1) turns false.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadSites(true, false, false)
                }
            }
        })

    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun siteClick(siteId: String) {

    }

    override fun showAllClick(itemType: Int, screenName: String) {

    }

    override fun cateogryClick(dataBundle: Bundle) {
        // Opens the chosen category as a new TeltaVanFragment stacked over this one. Back pops
        // it and returns to this list.
        val teltaVanFragment=TeltaVanFragment()


        // The tapped category's bundle becomes the new fragment's arguments, so its listType and
        // categoryName decide what that fragment shows.
        teltaVanFragment.arguments=dataBundle
        val transaction = parentFragmentManager.beginTransaction()
        transaction.add(R.id.container_layout,teltaVanFragment)
        transaction.addToBackStack(TeltaVanFragment::class.java.name)
        transaction.commit()


    }

    /**
     * Sends siteId and action to the view model. The adapter is redrawn only from the view model's
     * completion callback, while the analytics event is logged straight away without waiting for
     * the update.
     */
    override fun handleFavouriteClick(recordId: String, action: String, isItemFavouriteOrFollowing: Boolean, type: String) {

           val params: MutableMap<String, Any> = java.util.LinkedHashMap()
           params["siteId"] = recordId
           params["action"] = action
           siteListViewModel.updateFavouriteStatus(params, recordId, isItemFavouriteOrFollowing, type) { teltaVanAdapter.notifyDataSetChanged() }
           AnalyticsTracker.getInstance()
                   .logItemFavourite(recordId, isItemFavouriteOrFollowing)


    }

}
