/*
 * Shows the user's favourited content as a paged list with pull-to-refresh, and keeps that list in
 * step with favourite changes made elsewhere. The view model holds the items, the loading flags
 * and the page token. loadContent builds a favourites query and passes the response to
 * ListingCallback, and the itemsLiveData observer then redraws the adapter. Favourite events from
 * several event-bus subjects reach handleFavouriteEvent, which updates an item's flag, marks a
 * reload for later, or records an id in favouriteIds so onResume removes that item. onCreateView
 * must run first, because it sets up viewModel, binding and the adapter that the other callbacks
 * use.
 */
package com.oblalin.aurora.zeus.favourites.content.view

import app.content.list2.ContentAdapter
import app.analytics4.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import cardevents.CardEventObservable
import com.google.android.material.appbar.AppBarLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import app.databinding3.DetailRefreshBinding as FragmentFavoriteContentBinding
import eventbus.ContentTagMapperObservable
import eventbus.MapperObservable
import eventbus.PersonTagMapperObservable
import eventbus.ShareAction
import app.content3.ContentItem
import app.feed.model2.SelectionState
import app.dates.EventDateViewModel as EventStandardViewModel
import app.favourites.FavouriteListViewModel
import app.favourites.ListingCallback
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import retrofitrx.ContentRequestSubscribe
import app.favourites.listeners.FavouriteEventLambda
import app.favourites.listeners.FavouriteObserver
import app.favourites.listeners.FavouriteScrollListener
import app.net.AppPreferences
import app.api.QueryParams
import util.AppUtils
import app.album.viewmodel.RepositoryViewModelFactory

class FavouriteContentFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener, FavouriteListener {
    
    
    /**
     * Content ids that were unfavourited while their event was still pending. onResume removes the
     * matching items, and a later non-pending event for the same id takes that id back out of this
     * list.
     */
    val favouriteIds = ArrayList<String>()
    /**
     * Holds the event-bus subscriptions made in onViewCreated. It is cleared with each view and
     * disposed for good in onDestroy.
     */
    val disposables = CompositeDisposable()
    lateinit var viewModel: FavouriteListViewModel
    lateinit var binding: FragmentFavoriteContentBinding
    lateinit var eventStandardViewModel: EventStandardViewModel
    
    /**
     * Passes the id and action to the view model as a request map, together with the new liked
     * state and the type. The list itself is not changed here.
     */
    override fun handleFavouriteClick(recordId: String, action: String, isLiked: Boolean, type: String) {
        val map = mutableMapOf<String, String>()
        map["recordId"] = recordId
        map["action"] = action
        viewModel.updateFavouriteStatus(isLiked, map, recordId, type)
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        
        // Both view models are scoped to this fragment, so they outlive a destroyed view and keep
        // their items and paging state when the view is rebuilt.
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("favouriteContentRepository", 2)).get(FavouriteListViewModel::class.java)
        eventStandardViewModel = ViewModelProvider(this).get(EventStandardViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_favorite_content, container, false, null)
        binding.setLifecycleOwner(this)
        binding.viewModel = viewModel
        // The adapter is only created when a context is available, which is why every later use of
        // peopleListViewModel is null-safe.
        context?.let {
            binding.peopleListViewModel = ContentAdapter(true, eventStandardViewModel, this, it)
        }
        return binding.root
    }
    
    override fun onDestroy() {
        // Unlike clear, dispose leaves the container unusable, so it is only done once the
        // fragment itself ends.
        disposables.dispose()
        super.onDestroy()

    }
    
    
    override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
        
        // Pull-to-refresh is allowed only while the app bar is fully expanded. An offset of -40
        // during collapse disables it, and an offset of 0 enables it again.
        if (offset != 0) {
            binding.refreshLayout.isEnabled = false
        } else {
            binding.refreshLayout.isEnabled = true
        }
    }
    
    
    override fun onResume() {
        // A reload marked by handleFavouriteEvent takes precedence and restarts from the first
        // page. In that case the removals below are skipped and favouriteIds keeps its ids.
        if (viewModel.isPendingRefresh) {
            if (isAdded && AppUtils.isNetworkAvailable()) {
                loadContent(this, isPullToRefresh = true)
            }
        } else {
            // Drop items that were unfavourited while this screen was not showing
            if (favouriteIds.isNotEmpty() && favouriteIds.size > ZERO) {
                favouriteIds.forEach { siteID ->
                    if (viewModel.items.size > ZERO) {
                        // Only the first item with this contentId is removed for each id. For
                        // example, three items and one matching id leave two; if the removed item
                        // was the last one, the no-items message is shown.
                        val eachItem = viewModel.items.firstOrNull { item -> (item as ContentItem?)?.contentId == siteID }
                        if (eachItem != null) {
                            viewModel.items.remove(eachItem)
                            viewModel.itemsLiveData.postValue(viewModel.items)
                            binding.peopleListViewModel?.notifyDataSetChanged()
                            if (viewModel.items.size < ZERO + 1) {
                                viewModel.contentVisibility.postValue(View.VISIBLE)
                                viewModel.errorMessage.postValue(context?.getString(R.string.common_no_list_item))
                            }
                        }
                    }
                }
                // Emptied after the pass so the same ids are not applied again on the next resume.
                favouriteIds.clear()

            }
        }

        super.onResume()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.recycledViewPool.clear()

        eventStandardViewModel.eventDetails.observe(viewLifecycleOwner, FavouriteObserver(this, 0))

        // The first load shows the progress view and empties the current items before it requests
        // the first page.
        loadContent(this, true)
        // Every post to itemsLiveData, such as those from loadContent or onResume, redraws the
        // whole adapter.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            binding.peopleListViewModel?.notifyDataSetChanged()
        })

        binding.refreshLayout.setOnRefreshListener {
            // A swipe always requests the first page and does not clear the list first. If a load
            // is already running, loadContent only stops the spinner.
            loadContent(this, false, true)
        }

        binding.recyclerView.addOnScrollListener(FavouriteScrollListener(this, 1))

        // Each bus subscription is added to disposables, which are cleared in onDestroyView, so each
        // view subscribes once; handlers still check isAdded.
        MapperObservable.getInstance().mapperEventSubject.subscribe(FavouriteEventLambda(this ,0)).also(disposables::add)
        ContentTagMapperObservable.getInstance().interestMapperEventSubject.subscribe(FavouriteEventLambda(this ,1)).also(disposables::add)
        PersonTagMapperObservable.getInstance().peopleMapperEventSubject.subscribe(FavouriteEventLambda(this ,3)).also(disposables::add)
        ShareAction.getInstance().shareSubject.subscribe(FavouriteEventLambda(this ,4)).also(disposables::add)
        CardEventObservable.getInstance().cardEventSubject.subscribe(FavouriteEventLambda(this ,2)).also(disposables::add)
        
        AnalyticsLogger.getInstance().logDelayed(activity, "event_favorite_content", null)
        
    }
    
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        
        // When the fragment becomes visible with a reload pending, it loads without progress and
        // without pull-to-refresh. The request therefore uses the stored nextPageToken, not the
        // first page.
        if (isAdded && isVisibleToUser) {
            if (viewModel.isPendingRefresh) {
                if (isAdded && AppUtils.isNetworkAvailable()) {
                    loadContent(this)
                }
            }
        }
        
        super.setUserVisibleHint(isVisibleToUser)
    }
    
    override fun clearPendingRequests() {
        // Called from onDestroyView so that findCachedView does not hand out views from a
        // destroyed hierarchy.
        viewCache.clear()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // clear keeps disposables usable, so the bus subscriptions can be made again when the view
        // is recreated.
        disposables.clear()
        clearPendingRequests()
    }
    
    // Views looked up by id, kept until the view is destroyed
    val viewCache = LinkedHashMap<Int, View>()
    /**
     * Returns the cached view, or looks it up in the current view and caches it. A missing view or
     * id gives null, which is not cached, so a later call tries again.
     */
    fun findCachedView(id: Int): View? {
        var view: View? = viewCache[id]
        if (view == null) {
            view = this.view
            if (view != null) {
                view = view?.findViewById<View>(id)
                if (view != null) {
                    viewCache[id] = view
                }
            }
        }
        
        return view
    }
    
    /** The scroll listener's form of [Companion.loadContent]: the next page, without the progress view. */
    fun loadContent() = loadContent(this)

    /** The event listeners' form of [Companion.handleFavouriteEvent], for this fragment. */
    fun handleFavouriteEvent(favoriteEvent: SelectionState, from: String) = handleFavouriteEvent(this, favoriteEvent, from)

    companion object {

        const val ZERO = 0
        
        @JvmStatic
        fun loadContent(context: FavouriteContentFragment, showProgress: Boolean = false, isPullToRefresh: Boolean = false) {
            
            // Loads are dropped while the fragment is not visible. No flag is set, so the request
            // is simply lost.
            if (!context.isVisible) {
                return
            }
            
            context.context?.let { contextLet ->
                if (context.viewModel.isLoading) {

                    // Only one request runs at a time. Without this, a swipe made during a load
                    // would leave the spinner turning.
                    if (isPullToRefresh) {
                        context.binding.refreshLayout.isEnabled = true
                        context.binding.refreshLayout.isRefreshing = false
                    }
                    return
                }

                (context.findCachedView(R.id.noresultstextviewText) as CustomTextView_Regular).visibility = View.GONE

                (context.findCachedView(R.id.rLayoutNodataAvailable) as RelativeLayout).visibility = View.GONE

                val list = context.viewModel.items
                // With showProgress, the shared item list is emptied in place, so the adapter
                // shows nothing until new items arrive.
                if (showProgress) {
                    context.viewModel.progressVisibility.postValue(View.VISIBLE)
                    list.clear()
                    context.viewModel.itemsLiveData.postValue(list)
                }

                context.viewModel.itemsLiveData.postValue(list)
                context.viewModel.contentVisibility.postValue(View.GONE)
                // isLoading is set before the request so that scroll and refresh calls made during
                // it return early. Clearing isPendingRefresh stops onResume and setUserVisibleHint
                // from starting another load.
                context.viewModel.isLoading = true
                context.viewModel.isPendingRefresh = false
                // Pull-to-refresh and a first load (whose list was just emptied) always restart from
                // the first page; otherwise paging continues from viewModel.adapterPosition. Any
                // value below 1 is forced to 0, so a negative position requests the first page too.
                var nextKey = if (isPullToRefresh || showProgress) ZERO else context.viewModel.nextPageToken
                // For example, a scroll load with a stored token of 20 sends 20, while a swipe
                // sends 0 whatever the token is.
                if (nextKey < ZERO + 1) nextKey = ZERO
                val queryParams = QueryParams()
                queryParams.setNextPageToken(nextKey)
                queryParams.setSize(AppPreferences.getListingCount())
                queryParams.setFilter("favorites")

                // The request runs on the io scheduler, and its result or error reaches one of two
                // ListingCallback instances on the ui scheduler. The subscription goes to the view
                // model's addToDisposable, not to the fragment's disposables.
                context.viewModel.addToDisposable(Observable.create(ContentRequestSubscribe(context.viewModel.favouriteContentRepository, queryParams, 2))
                        .subscribeOn(context.viewModel.schedulerProvider.io())
                        .observeOn(context.viewModel.schedulerProvider.ui())
                        .subscribe(ListingCallback(context.viewModel, contextLet, isPullToRefresh, 2),
                                ListingCallback(context.viewModel, contextLet, isPullToRefresh, 3)))
                
            }
        }

        @JvmStatic
        fun handleFavouriteEvent(context: FavouriteContentFragment, favoriteEvent: SelectionState, from: String) {
            // The event is logged before the isAdded check, so it is recorded even when the
            // fragment is detached.
            AnalyticsLogger.logFavouriteEvent(from, favoriteEvent.id, favoriteEvent.selected)

            if (!context.isAdded) return
            val unLikedWhileDialogIsOpen = favoriteEvent.pending
            // An unfavourite that arrives while pending is only recorded. The item stays in the
            // list, with its flag unchanged, until onResume removes it.
            if (unLikedWhileDialogIsOpen && !favoriteEvent.selected) {
                context.favouriteIds.add(favoriteEvent.id)
                context.binding.peopleListViewModel?.notifyDataSetChanged()
                return
            }


            val stObj = context.viewModel.items.filter { items ->
                favoriteEvent.id == (items as ContentItem?)?.contentId
            }.firstOrNull() as ContentItem?

            if (stObj != null) {
                stObj.setIsFavorited(favoriteEvent.selected)
                // Removing the id cancels a deferred removal. If X was unfavourited while pending
                // and is then favourited again, favouriteIds goes from [X] to [], so onResume
                // keeps the item.
                if (context.favouriteIds.isNotEmpty() && context.favouriteIds.size > ZERO) {
                    if (context.favouriteIds.contains(favoriteEvent.id))
                        context.favouriteIds.remove(favoriteEvent.id)
                }
                context.binding.peopleListViewModel?.notifyDataSetChanged()
            } else {
                // Item is not loaded yet, so reload the list next time
                context.viewModel.isPendingRefresh = true
            }
        }
    }
}
