/*
 * Shows content search results in a pull-to-refresh, paged list and keeps each item's favourite
 * state in step with favourite events. Results handed in through the constructor are shown
 * directly; otherwise loadSearchResults sends the search text to the view model's repository on an
 * io scheduler and hands the outcome to ListingCallback on the ui scheduler. Favourite events
 * recorded in favouriteIds are applied in onResume, and events for items not in the list set
 * pendingRefresh, which triggers a reload on resume or when the fragment becomes visible.
 * onCreateView must run before onViewCreated and the companion functions, because they use the
 * lateinit binding and view models.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search.SContent

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.material.appbar.AppBarLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import app.favourites.FavouriteListViewModel
import app.favourites.ListingCallback
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import app.dates.EventDateViewModel as EventStandardViewModel
import app.content.list2.ContentAdapter
import app.album.viewmodel.RepositoryViewModelFactory
import app.content3.ContentItem
import app.handlers.EventMapper
import app.handlers.EncoderRegistry
import app.handlers.DatabaseKeyHook
import app.handlers.ContentMapper
import app.shape.ShapePathConverter
import app.fragment.callbacks.FragmentCallbacks
import app.api.QueryParams
import app.album2.Function1Consumer
import app.util.AppUtils
import app.site.dashboard.FunctionConsumer
import app.analytics4.AnalyticsLogger
import apiresponse.ApiResponse
import app.databinding3.DetailRefreshBinding as FragmentFavoriteContentBinding
import app.feed.model2.SelectionState
import search.listeners.SearchChangeObserver
import search.listeners.PagingScrollListener
import search.listeners.SearchEventHandler
import app.net.AppPreferences
import retrofitrx.ContentRequestSubscribe

/**
 * contentSearch defaults to an empty ApiResponse, and onViewCreated reads it once to decide
 * whether to show those items or start a new search.
 */
class SearchContentFragment(var contentSearch:ApiResponse = ApiResponse()) :
    BaseFragment(), AppBarLayout.OnOffsetChangedListener, FavouriteListener {
    /**
     * Filled by getChildView and emptied by clearPendingRequests when the view is destroyed, so
     * views from an old hierarchy are never returned after the view is recreated.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Ids from favourite events that are pending and not selected; onResume removes the matching
     * list items and then empties this list, and handleFavouriteEvent drops an id once it applies
     * a later event for it.
     */
    private val favouriteIds = ArrayList<String>()
    private lateinit var eventStandardViewModel: EventStandardViewModel
    lateinit var binding: FragmentFavoriteContentBinding
    lateinit var viewModel: FavouriteListViewModel
    private val disposables = CompositeDisposable()


    override fun handleFavouriteClick(
        recordId: String,
        action: String,
        isFavourite: Boolean,
        type: String
    ) {
        // The map keeps insertion order, so recordId is always put before action when the map is
        // handed to the view model.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["recordId"] = recordId
        params["action"] = action
        viewModel.updateFavouriteStatus(isFavourite, params, recordId, type)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The factory-built view model is scoped to this fragment, so it keeps its items, offset
        // and flags across view recreation within the fragment's life.
        viewModel = ViewModelProvider(
            this, RepositoryViewModelFactory("favouriteContentRepository", 2)
        )
            .get(FavouriteListViewModel::class.java)
        eventStandardViewModel =
            ViewModelProvider(this)
                .get(EventStandardViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_favorite_content,
            container,
            false,
            null
        )
        binding.setLifecycleOwner(this)
        binding.profileViewModel = viewModel
        val context: Context? = context
        // The adapter is only created when a context exists; otherwise peopleListViewModel stays
        // unset, and every later use goes through a safe call and does nothing.
        context?.let {
            binding.peopleListViewModel =
                ContentAdapter(false, eventStandardViewModel, this, it)
        }
        return binding.root
    }



    /** The event handler's form of [Companion.handleFavouriteEvent], for this fragment. */
    fun handleFavouriteEvent(favoriteEvent: SelectionState) = handleFavouriteEvent(this, favoriteEvent)

    companion object {
        // 0 is the value of View.VISIBLE, so posting it to progressVisibility shows the progress
        // indicator for a new search.
        private const val DEFAULT_FLAGS = 0

        // Requests the next page of search results unless a request is already running
        fun loadSearchResults(
            fragment: SearchContentFragment,
            isNewStatus: Boolean = false,
            isNetwork: Boolean = false
        ) {
            // A detached fragment has no context, so the call returns without touching the views
            // or the view model.
            val context = fragment.context ?: return
            // isLoading is set true below before the request starts, so a scroll or refresh
            // arriving while a page loads does not send a second request.
            if (!fragment.viewModel.isLoading) {
                val textView =
                    fragment.getChildView(R.id.noresultstextviewText) as CustomTextView_Regular
                textView.setVisibility(View.GONE)
                val relativeLayout =
                    fragment.getChildView(R.id.rLayoutNodataAvailable) as RelativeLayout
                relativeLayout.setVisibility(View.GONE)


                val itemsLiveData = fragment.viewModel.itemsLiveData
                val items = fragment.viewModel.items
                // A new search starts over: for example, with offset 40 and 40 items, the offset
                // becomes 0 and the list is emptied and posted before the first page is asked for.
                if (isNewStatus) {
                    fragment.viewModel.progressVisibility.postValue(DEFAULT_FLAGS)
                    fragment.viewModel.nextPageToken =0
                    items.clear()
                    itemsLiveData.postValue(items)
                }
                // A network refresh restarts from offset 0 but leaves the current items in place.
                if (isNetwork) {
                    fragment.viewModel.nextPageToken =0
                }
                itemsLiveData.postValue(items)
                fragment.viewModel.contentVisibility.postValue(View.GONE)

                fragment.viewModel.isLoading = true
                fragment.viewModel.pendingRefresh = false


                var q = SearchDetailFragment.searchString
                // A null search string throws here; each double quote is escaped with a backslash,
                // so ab"c becomes ab\"c in the query.
                q = q!!.replace("\"", "\\\"")
                val queryParams = QueryParams()
                queryParams.q = q

                // Page size comes from the stored listing count, and the offset is whatever
                // nextPageToken holds, which is 0 after a new search or refresh.
                queryParams.size = AppPreferences.getListingCount()
                queryParams.offset = fragment.viewModel.nextPageToken
                // The first consumer receives the emitted result and the second receives an error,
                // each through a ListingCallback with the same isNetwork flag; the subscription is
                // held by the view model, not by this fragment's disposables.
                fragment.viewModel.addToDisposable(
                    Observable.create(
                        ContentRequestSubscribe(fragment.viewModel.favouriteContentRepository, queryParams, 1)
                    )
                        .subscribeOn(fragment.viewModel.schedulerProvider.io())
                        .observeOn(fragment.viewModel.schedulerProvider.ui())
                        .subscribe(Function1Consumer(22, ListingCallback(fragment.viewModel,
                            context,
                            isNetwork,
                            0
                        )
                        ),
                            Function1Consumer(
                                23, ListingCallback(fragment.viewModel,
                                    context,
                                    isNetwork,
                                    1
                                )
                            )
                        )
                )
            } else if (isNetwork) {
                // A pull-to-refresh that arrives while a load is running just stops the spinner
                // and keeps refresh enabled.
                fragment.binding.refreshLayout.isEnabled = true
                fragment.binding.refreshLayout.isRefreshing = false
            }
        }

        fun handleFavouriteEvent(fragment: SearchContentFragment, favoriteEvent: SelectionState) {
            if (fragment.isAdded) {
                // A pending, unselected event is only recorded here; the item is removed from the
                // list later, in onResume.
                if (favoriteEvent.pending && !favoriteEvent.selected) {
                    fragment.favouriteIds.add(favoriteEvent.id)
                    fragment.binding.peopleListViewModel?.notifyDataSetChanged()
                } else {
                    // Otherwise the list is searched linearly for the event's id; for example, a
                    // selected event for id x marks the item with contentId x as favourited and
                    // redraws the list.
                    val items = fragment.viewModel.items
                    val id: String = favoriteEvent.id
                    var update = false
                    val isFavourite = favoriteEvent.selected
                    if (items.size > 0) {
                        var item: ContentItem? = null
                        for (content in items) {
                            // The safe call skips null entries in the list instead of throwing.
                            if ((content as ContentItem?)?.contentId == id) {
                                item = content
                                break
                            }
                        }
                        if (item != null) {
                            item.setIsFavorited(isFavourite)
                            update = true
                        }
                    }
                    // When no item matched, including when the list is empty, pendingRefresh makes
                    // the next onResume or visible call reload the results.
                    if (update) {
                        if (fragment.favouriteIds.size > 0 && fragment.favouriteIds.contains(favoriteEvent.id)) {
                            fragment.favouriteIds.remove(favoriteEvent.id)
                        }
                        fragment.binding.peopleListViewModel?.notifyDataSetChanged()
                    } else {
                        fragment.viewModel.pendingRefresh = true
                    }
                }
            }
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Refresh is only possible while the app bar is fully expanded: an offset of 0 enables it
        // and an offset of -40 disables it.
        binding.refreshLayout.isEnabled = verticalOffset == 0
    }

    override fun onResume() {
        // A pending refresh reloads without clearing the list and skips the recorded ids, which
        // stay in favouriteIds until a later resume.
        if (viewModel.pendingRefresh) {
            if (isAdded) {
                if (AppUtils.isNetworkAvailable()) {
                    loadSearchResults(this)
                }
            }
        } else {
            if (favouriteIds.size > 0) {
                for (fId in favouriteIds) {
                    // For every recorded id, the first item with that contentId is removed and the
                    // list is posted and redrawn.
                    if (viewModel.items.size > 0) {
                        for (item in viewModel.items) {
                            if ((item as ContentItem?)?.contentId == fId) {
                                viewModel.items.remove(item)
                                viewModel.itemsLiveData.postValue(viewModel.items)
                                binding.peopleListViewModel?.notifyDataSetChanged()
                                // When the last item is removed, the content view is shown with
                                // the no-items message.
                                if (viewModel.items.size < 1) {
                                    viewModel.contentVisibility.postValue(View.VISIBLE)
                                    viewModel.errorTitle
                                        .postValue(context?.getString(R.string.common_no_list_item))
                                }
                                // Leaving the loop right after removal is needed, because
                                // continuing a for-each over the ArrayList after removing from it
                                // throws ConcurrentModificationException.
                                break
                            }
                        }
                    }
                }
                favouriteIds.clear()
            }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // Clearing the pool stops ViewHolders cached for an earlier view from being reused.
        binding.recyclerView.getRecycledViewPool().clear()
        // Both observers follow viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again for a new view.
        eventStandardViewModel.eventDetails.observe(viewLifecycleOwner, SearchChangeObserver(this, 0
        ))
        viewModel.itemsLiveData.observe(
            viewLifecycleOwner,
            SearchChangeObserver(this, 1)
        )
        binding.refreshLayout.setOnRefreshListener(
            FragmentCallbacks(
                this,
                13
            )
        )


        // The scroll listener is added to each new RecyclerView, so it is never attached twice to
        // the same one.
        binding.recyclerView.addOnScrollListener(
            PagingScrollListener(
                this,
                1
            )
        )

        // Each bus subscription goes into disposables, which onDestroyView clears, so a recreated
        // view subscribes again without doubling the earlier handlers.
        disposables.add(
            (EventMapper.getInstance().source as io.reactivex.subjects.PublishSubject<Any>)
                .subscribe(
                    FunctionConsumer(
                        8,
                        SearchEventHandler(this, 0)
                    )
                )
        )
        disposables.add(
            (EncoderRegistry.getInstance().encoders as io.reactivex.subjects.PublishSubject<Any>)
                .subscribe(
                    FunctionConsumer(
                        12, SearchEventHandler(
                            this, 1
                        )
                    )
                )
        )

        disposables.add(
            (DatabaseKeyHook.getInstance().source as io.reactivex.subjects.PublishSubject<Any>)
                .subscribe(
                    FunctionConsumer(
                        11, SearchEventHandler(
                            this, 3
                        )
                    )
                )
        )
        disposables.add(
            ContentMapper.getInstance().subject
                .subscribe(
                    FunctionConsumer(
                        10, SearchEventHandler(
                            this, 4
                        )
                    )
                )
        )
        disposables.add(
            ShapePathConverter.getInstance().subject
                .subscribe(
                    FunctionConsumer(
                        9, SearchEventHandler(
                            this, 2
                        )
                    )
                )
        )
        AnalyticsLogger.getInstance().logDelayed(
            activity,
            "event_favorite_content",
            null
        )

        // Results handed in with the fragment are shown directly; a fresh search runs only when none came along
        var isPreventive:Boolean = false
        val search = contentSearch
        // isPreventive is set whenever the list of items exists, even when it is empty, so an
        // empty handed-in list also stops the fresh search.
        search.getResult()?.getListOfItems()?.let {
            if (it.size>0) {
                val textView =
                    getChildView(R.id.noresultstextviewText) as CustomTextView_Regular
                textView.setVisibility(View.GONE)
                val relativeLayout =
                    getChildView(R.id.rLayoutNodataAvailable) as RelativeLayout
                relativeLayout.setVisibility(View.GONE)
                context?.let {
                    // The view model gets the whole response only when a context exists, but the
                    // adapter items are set either way.
                    viewModel.onFavouritesLoaded(it, search, true)
                }
                var listOfItems: ArrayList<ContentItem?> = ArrayList()
                // Each result entry is unwrapped to its ContentItem, which may be null, before the
                // list goes to the adapter.
                for(item in search.getResult().getListOfItems()) {
                    listOfItems.add(item.item)
                }
                binding.peopleListViewModel?.setItems(listOfItems)
            }
            isPreventive = true
        }
        if (!isPreventive) {
            loadSearchResults(this, true)
        }
    }



    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // When the fragment becomes visible, a reload runs only if an earlier event left
        // pendingRefresh set and a network connection is available.
        if (isAdded && isVisibleToUser) run {
            if (viewModel.pendingRefresh) {
                if (isAdded) {
                    if (AppUtils.isNetworkAvailable()) {
                        loadSearchResults(this)
                    }
                }
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun clearPendingRequests() {
        // Only the view cache is emptied here; the requests held by the view model keep running.
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the container usable for the subscriptions made by the
        // next onViewCreated.
        disposables.clear()
        clearPendingRequests()
    }

    // Caches child views by id; views that are not found are looked up again next time
    fun getChildView(id: Int): View? {
        // The result is null before the view exists or after it is destroyed; callers cast it to a
        // non-null view type, so they must run while the view exists.
        var v = viewCache[id]
        if (v == null) {
            v = view?.findViewById<View>(id)
            if (v != null) {
                viewCache[id] = v
            }
        }
        return v
    }

    override fun onDestroy() {
        // Bus subscriptions are added in onViewCreated and cleared with each view in
        // onDestroyView; here the container is disposed for good.
        disposables.dispose()
        super.onDestroy()
    }
}
