/*
 * Shows content search results for one term as a paged list and keeps each row's favourite flag in
 * step with favourite events. onCreateView builds the view models and the list adapter, and
 * onViewCreated wires observers, refresh, scrolling and event streams. It then either shows a
 * stored listing or calls fetchContent, which sends the term, page token and page size to
 * FavouriteViewModel on the IO dispatcher. Favourite events change an item in place, queue its id
 * in favouriteIds for removal in onResume, or set viewModel.paging so that onResume or
 * setUserVisibleHint fetches the next page. viewModel.items is the shared list that all of these
 * paths read and change.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.Search.SContent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.material.appbar.AppBarLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import model.content.ContentItem
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.content.adapter.ContentListAdapter
import analytics.AnalyticsManager
import app.databinding2.RecyclerRefreshWithStatusBindingBase
import app.recognition.hub.RefreshCallback
import app.home2.FunctionConsumer
import app.factories.LinkedMapFactory
import app.factories.LogFileLoader
import app.factories.MemoryPressureListener
import app.factories.SessionFileLoader
import events.FavoriteEvent
import app.models.TitledToggle
import app.dates.EventDateViewModel
import app.album.viewmodel.RepositoryViewModelFactory
import app.api.result.ResultResponse
import app.callbacks4.LiveDataObserver
import app.core.state.AppPreferences
import imageloading.DataUrlModelLoaderFactory
import app.search.listeners3.SearchContentCallback
import app.search.listeners3.SearchObserver
import app.search.listeners3.SearchScrollListener
import util.AppUtils
import app.content6.FavouriteViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.WeakHashMap
import kotlinx.android.synthetic.main.sf_fragment_favorite_content.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchContentFragment() : BaseFragment(), AppBarLayout.OnOffsetChangedListener,
    FavouriteListener {

    companion object {
        @java.lang.SuppressWarnings("unused")
        val INITIAL_INDEX = 0

        // The favourite streams carry the event as a TitledToggle: title is the id, selected the
        // new state, expanded a change made on the favourites list.
        @JvmStatic
        fun handleFavouriteEvent(fragment: SearchContentFragment, toggle: TitledToggle) {
            // The event is routed through onFavoriteEvent, so the isAdded check and list handling
            // there apply to stream events as well.
            fragment.onFavoriteEvent(FavoriteEvent().also {
                it.id = toggle.id
                it.isFavorited = toggle.selected
                it.isFromFavourites = toggle.expanded
            })
        }
    }

    /**
     * Both lateinit fields are assigned in onCreateView; reading them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FavouriteViewModel
    lateinit var binding: RecyclerRefreshWithStatusBindingBase
    private lateinit var eventStandardViewModel: EventDateViewModel
    /**
     * Holds ids that were unfavourited on the favourites list; onResume removes the matching rows
     * and then clears this list.
     */
    private val favouriteIds = ArrayList<String>()
    private val disposables = CompositeDisposable()
    /**
     * Stays empty unless the String constructor or saved instance state supplies a term.
     */
    private var searchString = ""
    private val favoriteListing = ResultResponse()

    /**
     * searchString is kept in a field and saved with the instance state, so a fragment recreated
     * through the no-argument constructor restores its term.
     */
    constructor(searchString: String) : this() {
        this.searchString = searchString
    }

    /**
     * Updates the favourite state of the listed item for the received favourite event
     */
    fun onFavoriteEvent(favoriteEvent: FavoriteEvent) {
        if (isAdded) {
            // An unfavourite made on the favourites list is not applied now; the id is queued, and
            // the row is removed on the next onResume that finds paging false.
            if (favoriteEvent.isFromFavourites && !favoriteEvent.isFavorited) {
                favouriteIds.add(favoriteEvent.id)
                binding.listViewModel?.notifyDataSetChanged()
            } else {
                val id = favoriteEvent.id
                val isFavorited = favoriteEvent.isFavorited
                var favouriteContentItem: ContentItem? = null
                // Does a linear search for the first non-null item whose contentId equals the
                // event id; null entries are skipped by the safe call.
                if (viewModel.items.size > 0) {
                    for (item in viewModel.items) {
                        if (item?.contentId == id) {
                            favouriteContentItem = item
                            break
                        }
                    }
                }
                if (favouriteContentItem != null) {
                    favouriteContentItem.setIsFavorited(isFavorited)
                    // A re-favourite after an unfavourite cancels the pending removal, so the row
                    // stays in the list.
                    if (favouriteIds.size > 0 && favouriteIds.contains(favoriteEvent.id)) {
                        favouriteIds.remove(favoriteEvent.id)
                    }
                    binding.listViewModel?.notifyDataSetChanged()
                } else {
                    // The item is not among the loaded pages, so paging is set; the next onResume
                    // or visible hint then fetches from the stored page token without clearing the
                    // list.
                    viewModel.paging = true
                }
            }
        }
    }

    override fun handleFavouriteClick(
        recordId: String,
        action: String,
        isFavourite: Boolean,
        type: String
    ) {
        // LinkedHashMap keeps recordId before action in the map handed to addFavourite.
        val map = LinkedHashMap<String, Any?>()
        map["recordId"] = recordId
        map["action"] = action
        viewModel.addFavourite(isFavourite, map, recordId, type)
    }


    /**
     * Initializing the view models and the binding
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // On first creation savedInstanceState is null, so the term set by the constructor is
        // kept.
        savedInstanceState?.getString("searchString")?.let { searchString = it }
        // Both view models are scoped to this fragment, so they and their items outlive a
        // recreated view.
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("favouriteContentRepository", 0)).get(
            FavouriteViewModel::class.java
        )
        eventStandardViewModel =
            ViewModelProvider(this).get(EventDateViewModel::class.java)
        binding =
            DataBindingUtil.inflate<RecyclerRefreshWithStatusBindingBase>(
                inflater,
                R.layout.sf_fragment_favorite_content,
                container,
                false,
                null
            ).also {
                it.setLifecycleOwner(this)
                it.itemViewModel = viewModel
                // Without a context no adapter is set, and every later binding.listViewModel?.
                // call does nothing.
                context?.run {
                    it.listViewModel = ContentListAdapter(
                        isFavorite = false,
                        eventStandardViewModel = eventStandardViewModel,
                        favouriteListener = this@SearchContentFragment,
                        context = this
                    )
                }
            }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("searchString", searchString)
    }

    /**
     * clear disposes the subscriptions but keeps the container usable, so a recreated view can add
     * new ones.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * dispose also makes the container dispose anything added to it later.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // A verticalOffset of 0 means the app bar is fully expanded, so pull-to-refresh works only
        // then.
        binding.refreshLayout.isEnabled = verticalOffset == 0
    }

    /**
     * Here we are removing the items that were unfavourited from the list
     */
    override fun onResume() {
        // When paging is set, the fetch runs first and any queued favouriteIds stay pending until
        // a resume where paging is false.
        if (viewModel.paging) {
            //triggering the service calls for the last offset
            if (isAdded && AppUtils.isNetworkAvailable()) {
                fetchContent(clearExistingContent = false, refreshItems = false)
            }
        } else if (favouriteIds.isNotEmpty()) {
            for (id in favouriteIds) {
                var favouriteContentItem: ContentItem? = null
                if (viewModel.items.isNotEmpty()) {
                    for (item in viewModel.items) {
                        if (item?.contentId == id) {
                            favouriteContentItem = item
                            break
                        }
                    }
                }
                if (favouriteContentItem != null) {
                    viewModel.items.remove(favouriteContentItem)
                    viewModel.liveItems.postValue(viewModel.items)
                    binding.listViewModel?.notifyDataSetChanged()
                    // Once the last row is removed, the empty state is shown with the no-items
                    // title.
                    if (viewModel.items.size < 1) {
                        viewModel.refreshing.postValue(View.VISIBLE)
                        viewModel.errorTitle.postValue(context?.getString(R.string.common_no_list_item))
                    }
                }
            }
            favouriteIds.clear()
        }
        super.onResume()
    }


    /**
     * Here we will be completing the view creation for the Fragment
     * Creating the Views and UI
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerList.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            // Drops cached view holders so no views from an earlier layout are reused.
            recycledViewPool.clear()
        }

        eventStandardViewModel.eventDetails.observe(viewLifecycleOwner,
            SearchObserver(this, 0)
        )
        viewModel.liveItems.observe(viewLifecycleOwner,
            SearchObserver(this, 1)
        )
        binding.refreshLayout.setOnRefreshListener(RefreshCallback(this, 23))
        binding.recyclerList.addOnScrollListener(
            SearchScrollListener(
                this,
                1
            )
        )
        // Each stream subscription is added to disposables and cleared in onDestroyView, so it
        // lives only as long as the view.
        (LinkedMapFactory.getInstance().source as io.reactivex.subjects.PublishSubject<Any>).subscribe(FunctionConsumer(27,
            SearchContentCallback(this, 0)
        )).apply {
            disposables.add(this)
        }
        (LogFileLoader.getInstance().source as io.reactivex.subjects.PublishSubject<Any>).subscribe(FunctionConsumer(24,
            SearchContentCallback(this, 1)
        )).apply {
            disposables.add(this)
        }
        (MemoryPressureListener.getInstance().source as io.reactivex.subjects.PublishSubject<Any>).subscribe(FunctionConsumer(23,
            SearchContentCallback(this, 3)
        )).apply {
            disposables.add(this)
        }
        (SessionFileLoader.getInstance().source as io.reactivex.subjects.PublishSubject<Any>).subscribe(FunctionConsumer(26,
            SearchContentCallback(this, 4)
        )).apply {
            disposables.add(this)
        }
        // This source is subscribed without a cast, unlike the four before it, and is disposed in
        // the same way.
        DataUrlModelLoaderFactory.getInstance().source.subscribe(FunctionConsumer(25,
            SearchContentCallback(this, 2)
        )).apply {
            disposables.add(this)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner,
            LiveDataObserver(27,
                SearchContentCallback(this, 5)
            )
        )
        AnalyticsManager.getInstance().logEvent(activity, "event_favorite_content", null)
        // A non-empty stored listing is shown directly; a null listing falls through to a full
        // fetch from token 0.
        val listOfItems: List<ContentItem>? = favoriteListing.getResult()?.getListOfItems()
        listOfItems?.run {
            if (isNotEmpty()) {
                noresultstextviewText.visibility = View.GONE
                rLayoutNodataAvailable.visibility = View.GONE
                context?.run {
                    viewModel.contentVisibility.postValue(View.GONE)
                    val list = viewModel.items
                    // The list is rebuilt from the stored result, and its nextPageToken replaces
                    // the view model's.
                    list.clear()
                    favoriteListing.getResult()?.run {
                        viewModel.nextPageToken = getNextPageToken()
                    }
                    favoriteListing.getResult()?.getListOfItems()?.let { items ->
                        viewModel.refreshing.postValue(View.GONE)
                        viewModel.loading.value = false
                        for (item in items) {
                            list.add(item)
                        }
                        // With a positive nextPageToken, a null entry is added after the real
                        // items.
                        if (viewModel.nextPageToken > 0) {
                            list.add(null)
                        }
                    }
                    if (list.size == 0) {
                        viewModel.showError(
                            this,
                            Throwable("Genric")
                        )
                    }
                    // liveItems is posted with the rebuilt list, so the observer registered above
                    // receives it.
                    viewModel.loadingState.postValue(false)
                    viewModel.liveItems.postValue(list)
                }
                // The adapter gets the result list itself, which lacks the trailing null entry
                // added to viewModel.items.
                binding.listViewModel?.replaceItems(
                    favoriteListing.getResult().getListOfItems() as ArrayList<Any?>
                )
            }
        } ?: run {
            // clearExistingContent and refreshItems are both true, so the list is emptied and page
            // 0 is requested.
            fetchContent(clearExistingContent = true, refreshItems = true)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded) {
            if (isVisibleToUser) {
                // When the tab becomes visible with a page fetch pending, this does the same work
                // as onResume's paging branch.
                if (viewModel.paging) {
                    //triggering the service calls for the last offset
                    if (isAdded && AppUtils.isNetworkAvailable()) {
                        fetchContent(clearExistingContent = false, refreshItems = false)
                    }
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Here we are calling the API to fetch the content for the search string
     * @param   clearExistingContent   if the current values should be cleared and set as empty
     * @param   refreshItems   This will trigger the API service for the specific tab for 0 offset again
     */
    fun fetchContent(clearExistingContent: Boolean, refreshItems: Boolean) {
        context ?: return
        // loading is set synchronously below, so a second call made before the current fetch
        // finishes takes the else branch and sends no request.
        if (viewModel.loading.value != true) {
            noresultstextviewText.visibility = View.GONE
            rLayoutNodataAvailable.visibility = View.GONE

            val size = AppPreferences.getListingCount().toString()
            val itemsList = viewModel.items
            val items = viewModel.liveItems
            if (clearExistingContent) {
                viewModel.contentVisibility.postValue(View.VISIBLE)
                itemsList.clear()
                items.postValue(itemsList)
            }
            // liveItems is posted even when nothing was cleared, so observers get the current list
            // before the request goes out.
            items.postValue(itemsList)

            viewModel.refreshing.postValue(View.GONE)
            viewModel.loading.value = true
            // paging is reset here, so a pending page fetch runs only once per favourite event
            // that set it.
            viewModel.paging = false

            val params = WeakHashMap<String, String?>()
            params["term"] = searchString
            params["siteId"] = null
            params["section"] = "Content"
            // refreshItems true gives "0"; refreshItems false with nextPageToken 40 gives "40"; a
            // nextPageToken of 0 or less gives "0" in either case.
            val nextPageToken =
                if (refreshItems || viewModel.nextPageToken <= 0) "0" else viewModel.nextPageToken.toString()
            params["nextPageToken"] = nextPageToken
            // The page size comes from the listing count in AppPreferences.
            params["size"] = size
            val queryParamsAsString = AppUtils.mapToJsonString(params)
            // The request runs in viewModelScope on the IO dispatcher, so it is cancelled with the
            // view model rather than with the view.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                viewModel.fetchFavoriteContentList(queryParamsAsString, refreshItems)
            }
        } else {
            // For a refresh refused while loading, the spinner is stopped and the refresh layout
            // re-enabled so the gesture does not stay stuck.
            if( refreshItems){
                binding.refreshLayout.isEnabled = true
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

}
