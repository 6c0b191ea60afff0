/*
 * Shows a paged list of favourite people in a swipe-to-refresh RecyclerView and sends follow or
 * unfollow requests for them. onCreateView builds the view model and binding. onViewCreated then
 * loads the first page, observes the list LiveData, wires the refresh and scroll listeners, and
 * subscribes to a shared TitledToggle subject. loadPeople sends a JSON query with a page token to
 * the repository and hands each result or error to PeopleListUpdater. handleFavouriteClick
 * publishes a toggle event and calls the favour endpoint. Request disposables go to the view
 * model, while the subject subscription goes to this fragment's own CompositeDisposable.
 */
package com.oblalin.aurora.sfcore.favourites.people.view

import androidx.lifecycle.ViewModelProvider
import app.gallery.ContentAdapter
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import app.callbacks5.SwitchedCallback
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import app.awareness.ErrorCallbackLambda
import app.content6.FunctionConsumer
import app.databinding2.RecyclerRefreshBindingBase
import app.content6.DispatchLambda
import app.factories.LogListProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import maps.MapUtils
import app.models.TitledToggle
import app.files.listeners.LiveDataObserver
import app.people5.PeopleListUpdater
import app.people5.PeopleViewModel
import app.core.state.AppPreferences
import app.recognition.hub.RefreshCallback
import favouritepeople.scroll.FavouritePeopleScrollListener
import util.AppUtils
import app.album.viewmodel.RepositoryViewModelFactory

class FavouritePeopleFragment : BaseFragment(), FavouriteListener {

    /**
     * Assigned in onCreateView, so any earlier access throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RecyclerRefreshBindingBase

    lateinit var viewModel: PeopleViewModel

    /**
     * Ids whose entries are dropped from the list on the next onResume. Each id removes at most
     * its first matching entry, and the list is emptied after each pass.
     */
    val pendingPeopleIds = ArrayList<String>()
    /**
     * Cleared per view in onDestroyView and disposed in onDestroy. After dispose, RxJava disposes
     * anything added to it at once.
     */
    val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val factory = RepositoryViewModelFactory("favouritePeopleRepository", 0)
        viewModel = ViewModelProvider(this, factory).get(PeopleViewModel::class.java) as PeopleViewModel
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sf_fragment_common_listing_people,
            container,
            false
        )
        // Setting the lifecycleOwner lets bound LiveData update the layout. The adapter is
        // attached only while a context exists.
        binding.apply {
            lifecycleOwner = this@FavouritePeopleFragment
            setPeopleViewModel(viewModel)
            context?.let { mContext ->
                setItemViewModel(ContentAdapter(mContext, this@FavouritePeopleFragment))
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        // Fails fast if the view model has not been created yet
        viewModel.javaClass
        if (pendingPeopleIds.size > 0) {
            for (peopleId in pendingPeopleIds) {
                // Leaving the inner loop right after remove means iteration never continues over
                // the list it just changed.
                if (viewModel.people.size > 0) {
                    for (item in viewModel.people) {
                        if (item?.peopleId == peopleId) {
                            viewModel.people.remove(item)
                            viewModel.peopleLiveData.postValue(viewModel.people)
                            binding.itemViewModel?.notifyDataSetChanged()

                            // Once the last entry is gone, the empty-list message is posted so the
                            // screen does not stay blank.
                            if (viewModel.people.size < 1) {
                                viewModel.loadingVisibility.postValue(0)
                                viewModel.errorTitle.postValue(context?.getString(R.string.common_no_list_item))
                            }
                            break
                        }
                    }
                }
            }
            pendingPeopleIds.clear()
        }
        super.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            peopleRecyclerList.setHasFixedSize(true)

            peopleRecyclerList.itemAnimator = DefaultItemAnimator()
            peopleRecyclerList.recycledViewPool.clear()
        }

        // Passing true resets the list and requests page "0".
        loadPeople(true)

        viewModel.peopleLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 2))

        binding.peopleRefreshLayout.setOnRefreshListener(RefreshCallback(this, 9))
        binding.peopleRecyclerList.addOnScrollListener(FavouritePeopleScrollListener(this, 1))
        // Held in the fragment's own CompositeDisposable, which is cleared in onDestroyView, so
        // each view subscribes once.
        disposables.add(
            (LogListProvider.getInstance().source as PublishSubject<TitledToggle?>)
                .subscribe(FunctionConsumer(7, SwitchedCallback(this, 11)))
        )

        AnalyticsTracker.getInstance().logEvent(activity, "event_favorite_people", null)
    }

    /**
     * Load item data
     */
    fun loadPeople(refreshType: Boolean = false, isRefresh: Boolean = false) {
        // Returns without loading when the fragment has no context, for example once it is
        // detached.
        val context = context ?: return
        viewModel.let {
            // isLoading is set to true below, before the request starts. A second call while it is
            // still true takes the else branch and sends no request.
            if (!it.isLoading) {
                // requireView throws if there is no view, so this path is only valid between
                // onViewCreated and onDestroyView.
                requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility =
                    View.GONE
                requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility =
                    View.GONE
                val size = AppPreferences.getListingCount().toString()
                val peopleLiveData = it.peopleLiveData
                val listPeople = it.people

                // refreshType means a full reload: the content is shown (0 is View.VISIBLE) and
                // the cached list is emptied before the request is sent.
                if (refreshType) {
                    it.contentVisibility.value = 0
                    listPeople.clear()
                    peopleLiveData.postValue(listPeople)
                }

                //this is the visiblity for the progressbar, we are setting to 8 because we dont want to show the progress bar here
                peopleLiveData.postValue(listPeople)
                it.loadingVisibility.postValue(8)

                it.isLoading = true

                // Retrieve the content
                val map: java.util.WeakHashMap<String, Any?> =
                    MapUtils.createWeakMap("term", "", "filter", "people")

                var nextPageTokenString = "0"

                // The token is "0" for any reload or refresh. Otherwise the stored token is used
                // only if it is positive. Example: nextPageToken 20 with both flags false sends
                // "20"; the same state with isRefresh true sends "0".
                if (!isRefresh && !refreshType) {
                    val nextPageToken = it.nextPageToken
                    if (nextPageToken > 0) {
                        nextPageTokenString = nextPageToken.toString()
                    }
                }

                map["nextPageToken"] = nextPageTokenString
                // The page size comes from the listing count preference and is sent as a string.
                map["size"] = size

                val jsonParam = AppUtils.mapToJsonString(map)
                // The query runs on the io scheduler, and both the success and error consumers run
                // on the ui scheduler.
                val disposable =
                    it.repository.getFavouritePeopleTask(jsonParam)
                        .subscribeOn(it.scheduler.io())
                        .observeOn(it.scheduler.ui())
                        .subscribe(
                            FunctionConsumer(10, PeopleListUpdater(it, context, isRefresh, 0)),
                            FunctionConsumer(11, PeopleListUpdater(it, context, isRefresh, 1))
                        )

                it.addToDisposable(disposable)
            } else {
                // A pull-to-refresh made while a load is already running would otherwise leave the
                // spinner turning, so it is stopped here.
                if (isRefresh) {
                    binding.peopleRefreshLayout.isEnabled = true
                    binding.peopleRefreshLayout.isRefreshing = false
                }
            }
        }
    }


    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded && isVisibleToUser) {
            // Fails fast if the view model has not been created yet
            viewModel.javaClass
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun handleFavouriteClick(
        peopleId: String,
        action: String,
        follow: Boolean,
        type: String
    ) {
        // A LinkedHashMap keeps peopleId before action in the request map.
        val inputMap: MutableMap<String, String> = LinkedHashMap()
        inputMap["peopleId"] = peopleId
        inputMap["action"] = action

        // Published before the API call returns, so every subscriber sees the new follow state at
        // once. The API response is handled separately by DispatchLambda.
        val followUnfollowEvent = TitledToggle().apply {
            title = peopleId
            selected = follow
        }
        (LogListProvider.getInstance().source as PublishSubject<TitledToggle?>).onNext(
            followUnfollowEvent
        )

        // Execute API
        val disposable =
            viewModel.repository.favourPeople(inputMap)
                .subscribeOn(viewModel.scheduler.io())
                .observeOn(viewModel.scheduler.ui())
                .subscribe(
                    FunctionConsumer(8, ErrorCallbackLambda.IGNORE_ITEM),
                    FunctionConsumer(9, DispatchLambda(2, viewModel, peopleId, follow))
                )
        // The request is tied to the view model's disposables, not to the fragment's.
        viewModel.addToDisposable(disposable)

        // Logged on every click, whatever the request outcome.
        AnalyticsTracker.getInstance().logFavouritePeople(peopleId, follow)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
