/*
 * Shows favourite content as a paged, pull-to-refresh list and keeps it in step with favourite
 * toggles. The view model holds the item list, the page token and the loading and paging flags.
 * The fragment binds that view model to a ContentListAdapter, and refreshContent fetches pages
 * through the view model's repository on the io scheduler, with results delivered on the ui
 * scheduler. applyFavouriteEvent either queues an id for removal in onResume or updates the
 * matching item. An id with no loaded item sets paging, so the next resume or visibility change
 * reloads the list.
 */
package com.oblalin.aurora.sfcore.favourites.content.view

import app.analytics.AnalyticsTracker
import app.awareness.IndexedConsumer
import app.callbacks4.LiveDataObserver
import app.content.adapter.ContentListAdapter
import app.content6.DispatchLambda
import app.content6.FavouriteViewModel
import app.content6.FunctionConsumer
import app.content6.ListUpdateLambda
import app.databinding2.RecyclerRefreshWithStatusBindingBase
import app.dates.EventDateViewModel
import app.factories.LinkedMapFactory
import app.factories.LogFileLoader
import app.factories.MemoryPressureListener
import app.factories.SessionFileLoader
import app.album.viewmodel.RepositoryViewModelFactory
import app.models.TitledToggle
import app.recognition.hub.RefreshCallback
import util.AppUtils
import lists.ListUtils
import imageloading.DataUrlModelLoaderFactory
import com.google.android.material.appbar.AppBarLayout
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.helper.BaseSchedulerProvider
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import favourite2.FavouriteEventHandler
import favourite2.FavouriteObserver
import favourite2.FavouriteScrollListener
import io.reactivex.disposables.CompositeDisposable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import model.content.ContentItem
import java.util.WeakHashMap

class FavouriteContentFragment: BaseFragment(),AppBarLayout.OnOffsetChangedListener,
    FavouriteListener {

    /**
     * Inflated in onCreateView, so it must not be read before that call.
     */
    lateinit var binding: RecyclerRefreshWithStatusBindingBase
    lateinit var viewModel: FavouriteViewModel
    private lateinit var eventStandardViewModel: EventDateViewModel
    /**
     * Ids of items unfavourited while this list was not being rebuilt; onResume removes those
     * items from the list and then empties this list.
     */
    private val favouriteIds = ArrayList<String>()
    /**
     * Holds the event-bus subscriptions made in onViewCreated; cleared in onDestroyView and
     * disposed in onDestroy.
     */
    private val disposables = CompositeDisposable()

    override fun handleFavouriteClick(recordId: String, action: String, favourite: Boolean, type: String) {
        // Collects recordId and action as strings, then copies them into a LinkedHashMap<String,
        // Any?> to match the parameter type of addFavourite.
        val map : MutableMap<String,String> = mutableMapOf()
        map["recordId"] = recordId
        map["action"] = action
        viewModel.addFavourite(favourite, LinkedHashMap<String, Any?>(map), recordId, type)
    }
//  Updates the list when a favourite event arrives.
    fun applyFavouriteEvent(fragment: FavouriteContentFragment, event: TitledToggle, s: String) {
        // Tracking runs before the isAdded check, so the event is recorded even when the fragment
        // is detached.
        AnalyticsTracker.getInstance().trackFavourite(s, event.id, event.isSelected)
        if (fragment.isAdded) {
            // An expanded, deselected toggle only queues the id; the row stays until onResume, so
            // the list does not shift under the user.
            if (event.isExpanded && !event.isSelected) {
                fragment.favouriteIds.add(event.id)
                fragment.binding.listViewModel?.notifyDataSetChanged()
            } else {
                var isUpdated = false
                val position_item = event.id
                val isFavorite: Boolean = event.isSelected
                var item: ContentItem? = null
                // Linear scan by contentId that stops at the first match; null entries cannot
                // match.
                if (fragment.viewModel.items.size > 0) {
                    val iterator: Iterator<ContentItem?> = fragment.viewModel.items.iterator()
                    while (iterator.hasNext()) {
                        var data = iterator.next()
                        if(data?.contentId == position_item) {
                            item = data
                            break
                        }
                    }
                }
                if (item != null) {
                    item.setIsFavorited(isFavorite)
                    // Re-favouriting a queued id takes it off the queue, so onResume keeps the
                    // item.
                    if (fragment.favouriteIds.size > 0 && fragment.favouriteIds.contains(event.id)) {
                        fragment.favouriteIds.remove(event.id)
                    }
                    fragment.binding.listViewModel?.notifyDataSetChanged()
                } else {
                    // The toggled content is not loaded here, so the list is marked for a reload
                    // on the next onResume or setUserVisibleHint.
                    fragment.viewModel.paging = true
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is scoped to this fragment, so items and the page token survive
        // re-creation of the view.
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("favouriteContentRepository", 0)
        ).get(FavouriteViewModel::class.java)
        eventStandardViewModel = ViewModelProvider(this).get(EventDateViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater,  R.layout.sf_fragment_favorite_content,  container,  false)
        binding.lifecycleOwner = this
        binding.itemViewModel  = viewModel
        // Without a context no adapter is set, and the later listViewModel?.notifyDataSetChanged
        // calls do nothing.
        this.context?.let {
            binding.setListViewModel(ContentListAdapter(true,  eventStandardViewModel,  this, it))
        }
        return binding.root
    }

    override fun onDestroy() {
        // dispose, not clear, because no further subscriptions can follow once the fragment itself
        // is destroyed.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Pull-to-refresh works only while the app bar is fully expanded (offset 0); any scroll of
        // the bar turns it off.
        binding.refreshLayout.isEnabled = verticalOffset == 0
    }

    override fun onResume() {
        // A pending reload takes precedence, and in that case queued ids are kept rather than
        // applied.
        if (viewModel.paging) {
            if (isAdded && AppUtils.isNetworkAvailable()) {
                refreshContent(this, true)
            }
        } else if (favouriteIds.size > 0) {
            // Example: queued ["a"] with items [a, b] leaves [b]; with items [a] the list empties
            // and the no-items message is posted to errorTitle.
            for (i in 0 until favouriteIds.size) {
                val position_item: String = favouriteIds.get(i)
                var item: ContentItem? = null
                if (viewModel.items.size > 0) {
                    val iterator: Iterator<ContentItem?>  =viewModel.items.iterator()
                    while (iterator.hasNext()) {
                        var data = iterator.next()
                        if (data?.contentId == position_item) {
                            item = data
                            break
                        }
                    }
                }
                if (item != null) {
                    viewModel.items.remove(item)
                    viewModel.liveItems.postValue(viewModel.items)
                    binding.listViewModel?.notifyDataSetChanged()
                    if (viewModel.items.size < 1) {
                        viewModel.refreshing.postValue(View.VISIBLE)
                        viewModel.errorTitle.postValue(context?.getString(R.string.common_no_list_item))
                    }
                }
            }
            // Ids with no matching item are dropped here as well.
            favouriteIds.clear()
        }
        super.onResume()
    }

    override  fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fixed size and a cleared view pool make rows rebind fresh after the list is replaced.
        binding.recyclerList.setHasFixedSize(true)
        binding.recyclerList.itemAnimator = DefaultItemAnimator()
        binding.recyclerList.recycledViewPool.clear()

        // Observers use viewLifecycleOwner, so they stop when this view is destroyed and are added
        // again on the next onViewCreated.
        eventStandardViewModel.eventDetails.observe(this.viewLifecycleOwner,FavouriteObserver(this, 0))
        /* load content for the newly created view. */
        refreshContent(this, true)

        viewModel.liveItems.observe(this.viewLifecycleOwner,FavouriteObserver(this, 1))
        binding.refreshLayout.setOnRefreshListener(RefreshCallback(this, 6))
        binding.recyclerList.addOnScrollListener(FavouriteScrollListener(this, 1))
        viewModel.exceptionEvent.observe(this.viewLifecycleOwner, LiveDataObserver(5, FavouriteEventHandler(this, 5)))
        // Starts with the spinner hidden, since refreshContent reports loading through the view
        // model.
        binding.refreshLayout.setRefreshing(false)
        /*-----------  Starts subscribing to the event buses-----------------*/
        disposables.add(LinkedMapFactory.getInstance().subject.subscribe(IndexedConsumer(22,
            FavouriteEventHandler(this, 0))
        ))
        // Each subscription goes into disposables; without onDestroyView clearing them, every
        // re-created view would add another subscriber to these singleton subjects.
        disposables.add(LogFileLoader.getInstance().subject.subscribe(IndexedConsumer(26,
            FavouriteEventHandler(this, 1))
        ))
        disposables.add(MemoryPressureListener.getInstance().subject.subscribe(IndexedConsumer(24,
            FavouriteEventHandler(this, 3))
        ))
        disposables.add(SessionFileLoader.getInstance().subject.subscribe(IndexedConsumer(25,
            FavouriteEventHandler(this, 4))
        ))
        disposables.add(DataUrlModelLoaderFactory.getInstance().subject.subscribe(IndexedConsumer(23,
            FavouriteEventHandler(this, 2))
        ))

        /*-----------  Ends subscribing to the event buses-----------------*/

        AnalyticsTracker.getInstance().trackScreen(activity, "event_favorite_content", null)
    }

    companion object {
        const val FIRST_INDEX = 0

        /* set api request params as per operation. */
        fun refreshContent(fragment: FavouriteContentFragment, isRefreshing: Boolean = false, isLoadMoer: Boolean = false) {
            // Requests are made only while the fragment is visible with a context, and only when
            // no load is in flight; a null loading value counts as idle.
            if (fragment.isVisible) {
                val context = fragment.context
                if (context != null) {
                    if (fragment.viewModel.loading.value != true) {
                        // requireView is reached only after the isVisible check, so the view
                        // exists here.
                        fragment.requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility =
                            View.GONE
                        fragment.requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility = View.GONE
                        // Page size sent as the "size" parameter.
                        val size: Int = ListUtils.getListingCount()
                        val liveData = fragment.viewModel.liveItems
                        val items: ArrayList<ContentItem?> = fragment.viewModel.items
                        if (isRefreshing) {
                            fragment.viewModel.contentVisibility.postValue(View.VISIBLE)
                            items.clear()
                            liveData.postValue(items)
                        }
                        liveData.postValue(items)

                        fragment.viewModel.refreshing.postValue(View.GONE)
                        // Marks a request in flight, so the check above skips further calls while
                        // it stays true; paging is reset so resume and visibility changes do not
                        // request again.
                        fragment.viewModel.loading.postValue(true)
                        fragment.viewModel.paging = false

                        val params = WeakHashMap<String, String>()
//                  request-> (search) term / (use) filter / nextPageToken / size
                        params["term"] = ""
                        params["filter"] = "content"
                        var nextPageToken = "0"
                        /* as per operation setting up param: a full refresh and a pull (isLoadMoer,
                           whose result replaces the list) ask for the first page, a scroll to the
                           end for the next one. */
                        if (!isRefreshing && !isLoadMoer && fragment.viewModel.nextPageToken > 0)
                            nextPageToken = fragment.viewModel.nextPageToken.toString()
                        params["nextPageToken"] = nextPageToken
                        params["size"] = size.toString()

                        /* calling api to load data. */
                        val requestJson = AppUtils.mapToJsonString(params)
                        // The subscription is owned by the view model's disposables, not by this
                        // fragment's.
                        val provider: BaseSchedulerProvider = fragment.viewModel.schedulerProvider
                        fragment.viewModel.addToDisposable(
                            fragment.viewModel.favouriteContentRepository.getFavouriteContent(requestJson)
                                .subscribeOn(provider.io())
                                .observeOn(provider.ui())
                                .subscribe(
                                    // A page goes to the listing handler (case 0), a failure to
                                    // the error handler.
                                    IndexedConsumer(29, DispatchLambda(fragment.viewModel, context, isLoadMoer, 0)),
                                    FunctionConsumer(0, ListUpdateLambda(fragment.viewModel, isLoadMoer))
                                )
                        )
                    } else if (isLoadMoer) {
                        // A pull made while a load is running would otherwise leave the spinner
                        // showing and the layout stuck.
                        fragment.binding.refreshLayout.isEnabled = true
                        fragment.binding.refreshLayout.isRefreshing = false
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded && isVisibleToUser) {
            // Reloads only when a reload was flagged and the network is up; the call passes
            // neither flag, so a positive token requests that page rather than the first.
            if (viewModel.paging && isAdded && AppUtils.isNetworkAvailable()) {
                refreshContent(this)
            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroyView() {
        // clear keeps the container usable, so the subscriptions added by the next onViewCreated
        // are kept; dispose would discard them at once.
        disposables.clear()
        super.onDestroyView()
    }
}
