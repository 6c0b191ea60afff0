/*
 * Loads favourite people page by page into a list screen and removes people from it as their
 * favourite state changes. onViewCreated starts a full reload and observes the view model's people
 * LiveData. It also wires swipe-to-refresh and a scroll listener that fetch further pages through
 * the companion loader. The view model's people list is the shared state: result handlers fill it,
 * while the bus subscription and onResume remove entries and push the list back out through
 * peopleLiveData. handleFavouriteClick posts a SelectionState on the bus so the list updates at
 * once, then sends the change to the repository.
 */
package com.oblalin.aurora.zeus.favourites.people.view

import androidx.lifecycle.ViewModelProvider
import app.listing2.ContentAdapter
import app.analytics4.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import app.api.QueryParams
import app.fragment.callbacks.FragmentCallbacks
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import favourites.ActionConsumer
import app.databinding3.PeopleFavoriteBinding as FragmentCommonListingPeopleBinding
import emitterfactory.TranslationEmitterFactory
import emitters.RequestEmitter
import errorhandlers.FavouriteErrorHandler
import app.handlers.SignOutNotifier
import app.album.viewmodel.RepositoryViewModelFactory
import favouritepeople.FavouritePeopleResultHandler
import favouritepeople.FavouritePeopleViewModel
import handlers.PostPermissionSuccessHandler
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.feed.model2.SelectionState
import app.files.listeners.LiveDataObserver
import members.MemberItem
import app.net.AppPreferences
import app.favourites.scroll.FavouritePeopleScrollListener

class FavouritePeopleFragment : BaseFragment(), FavouriteListener {

    /**
     * Set in onCreateView; reading it before then throws, which the bare viewModel expressions
     * below rely on.
     */
    lateinit var viewModel: FavouritePeopleViewModel
    lateinit var binding: FragmentCommonListingPeopleBinding

    // Pending data removal
    val pendingRemovalIds = ArrayList<String>()
    /**
     * Holds only the bus subscription; request subscriptions are added to the view model instead.
     */
    val disposables = CompositeDisposable()

    /** The scroll listener's form of [Companion.loadFavouritePeople]: the next page for this fragment. */
    fun loadFavouritePeople() = loadFavouritePeople(this)

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Loads the favourite people, unless a load is already in progress.
         */
        fun loadFavouritePeople(fragment:FavouritePeopleFragment,reload:Boolean = false, isSwipeToRefresh: Boolean = false) {
            // A detached fragment has no context, so nothing is loaded and isLoading is left
            // untouched.
            val context = fragment.context ?: return
            // isLoading is the only guard against overlapping requests; it is set true below, so
            // later calls do nothing here until it goes false again.
            if (!fragment.viewModel.isLoading) {
                // Both lookups go through requireView, so this must not run before onCreateView
                // has returned a view.
                fragment.requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility = View.GONE
                fragment.requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility = View.GONE
                val limitCount = AppPreferences.getListingCount().toString()
                if (reload) {
                    fragment.viewModel.progressVisibility.value = View.VISIBLE
                    // A reload empties the list first so the new first page replaces the old rows
                    // rather than extending them.
                    fragment.viewModel.people.clear()
                    fragment.viewModel.peopleLiveData.value = fragment.viewModel.people
                }
                fragment.viewModel.peopleLiveData.value = fragment.viewModel.people
                // Hides the empty-state view while the request is in flight.
                fragment.viewModel.contentVisibility.value = View.GONE
                // Set loading flag
                fragment.viewModel.isLoading = true

                val params = QueryParams()
                // nextPageToken should be 0 for a reload or swipe to refresh, or nextPageToken from viewmodel
                params.nextPageToken =  if (reload || isSwipeToRefresh || fragment.viewModel.nextPageToken <= 0) {
                    0
                } else {
                    fragment.viewModel.nextPageToken
                }

                // page size from the stored listing count, 16 when it is not a number
                params.size = (limitCount.toIntOrNull() ?: 16)
                params.filter = "favorites"
                // fetch favourite people
                val fetchFavPeople = Observable.create(RequestEmitter(21, fragment.viewModel.repository, params))
                        .subscribeOn(fragment.viewModel.scheduler.io())
                        .observeOn(fragment.viewModel.scheduler.ui())
                        .subscribe(ActionConsumer(6, FavouritePeopleResultHandler(fragment.viewModel, context, isSwipeToRefresh, 0)),
                                ActionConsumer(7, FavouritePeopleResultHandler(fragment.viewModel, context, isSwipeToRefresh, 1)))


                // The view model owns this subscription, so onDestroyView does not clear it.
                fragment.viewModel.addToDisposable(fetchFavPeople)
            }else{
                // check for the pull to refresh, while the view is on loading to stop the progress  loader
                if (isSwipeToRefresh){
                    // A refresh gesture made during a load starts no request, so the spinner is
                    // stopped here or it would keep spinning.
                    fragment.binding.refreshLayout.isEnabled = true
                    fragment.binding.refreshLayout.isRefreshing = false
                }
            }


        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Scoped to this fragment, so the same view model and its list come back after a
        // configuration change.
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("favouritePeopleRepository", 2)).get(FavouritePeopleViewModel::class.java) as FavouritePeopleViewModel

        val view = DataBindingUtil.inflate<FragmentCommonListingPeopleBinding>(inflater, R.layout.fragment_common_listing_people, container, false, null)
        // Needed so LiveData bound in the layout updates the views.
        view.lifecycleOwner = this
        view.setPageSource(viewModel)
        context?.let {
            // Without a context no adapter is set, and the later binding.adapter safe calls then
            // do nothing.
            view.adapter = ContentAdapter(it,this) }
        binding = view
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        // Drops row views cached from an earlier view of this fragment.
        binding.recyclerView.recycledViewPool.clear()
        // Runs before the observer is attached; reload clears the list and shows progress.
        loadFavouritePeople(this,true)
        viewModel.peopleLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 9))
        binding.refreshLayout.setOnRefreshListener(FragmentCallbacks(this, 4))
        binding.recyclerView.addOnScrollListener(FavouritePeopleScrollListener(this, 1))


         val disposable:Disposable  = SignOutNotifier.getInstance().subject
        .subscribe { event ->
            // The bus carries the SelectionState this screen posts on a favourite change.
            val s = event as SelectionState
            // Both branches remove the matching person; they differ only in hiding the empty-state
            // view or, once the list is empty, showing it with the no-items title.
            if (s.isSelected){
                // Index loop with a break right after removeAt, so removal never shifts items
                // under a running loop.
                for (position in 0 until viewModel.people.size) {
                    val selectedPeople = viewModel.people.get(position)
                    if (selectedPeople?.peopleId == s.id) {
                        viewModel.people.removeAt(position)
                        binding.adapter?.notifyDataSetChanged()
                        viewModel.contentVisibility.value = View.GONE

                        break
                    }
                }


            }else{
                // Example: people A, B, C and an unselected event for B leave A, C with no empty
                // state; if B was the only one, the empty state appears.
                for (position in 0 until viewModel.people.size) {
                    val selectedPeople = viewModel.people.get(position)
                    if (selectedPeople?.peopleId == s.id) {
                        viewModel.people.removeAt(position)
                        binding.adapter?.notifyDataSetChanged()
                        if(viewModel.people.size<1) {
                            viewModel.contentVisibility.value = View.VISIBLE
                            viewModel.errorTitle.value = context?.getString(R.string.common_no_list_item)
                        }
                        break
                    }
                }

            }
            // The adapter keeps its own copy of the list: hand it the list without the person.
            viewModel.peopleLiveData.value = viewModel.people
        }

        // This subscription is held by the fragment and cleared in onDestroyView, so each view
        // subscribes once; a recreated view reloads the list.
        disposables.add(disposable)
        // Logged each time a view is created, so coming back to this screen logs again.
        AnalyticsLogger.getInstance().logDelayed(activity, "event_favorite_people", null)

    }

    override fun onResume() {
        // fails early when the view model is not set yet
        viewModel
        // Drop the pending ids from the loaded people list
        if (pendingRemovalIds.size > 0) {
            // For each pending id at most one matching person is removed. The break right after
            // remove stops the for-each iterator before it advances over the changed list.
            // Example: pending B and people A, B leave A, with the empty state still hidden.
            for (id in pendingRemovalIds) {
                if (viewModel.people!!.size > 0) {
                    for (items in viewModel.people) {
                        if (items?.peopleId == id) {
                            viewModel.people.remove(items)
                            viewModel.peopleLiveData.value = viewModel.people
                            val contentAdapter = binding.adapter
                            contentAdapter?.notifyDataSetChanged()
                            if(viewModel.people.size<1) {
                                viewModel.contentVisibility.value = View.VISIBLE
                                viewModel.errorTitle.value = context?.getString(R.string.common_no_list_item)
                            }
                            break
                        }
                    }
                }
            }
            // Cleared so the same ids are not applied again on the next resume.
            pendingRemovalIds.clear()
        }
        super.onResume()
    }

    override fun onDestroyView() {
        // clear keeps the container usable, so the next onViewCreated can add a fresh
        // subscription.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // dispose also disposes anything added afterwards; no further view is created after
        // onDestroy.
        disposables.dispose()
        super.onDestroy()
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded && isVisibleToUser) {
            // fails early when the view model is not set yet
            viewModel
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun handleFavouriteClick(peopleId: String, action: String, isFavourite: Boolean, type: String) {

        val params = LinkedHashMap<String, String>()
        params["peopleId"] = peopleId
        params["action"] = action

        // isSelected carries the new favourite state and picks the branch taken in the
        // onViewCreated subscription.
        val selectionState = SelectionState()
        selectionState.isSelected = isFavourite
        selectionState.id = peopleId

       // The list refreshes through the SignOutNotifier subscription
         SignOutNotifier.getInstance().subject.onNext(selectionState)

        val queryParams = QueryParams()
        // The repository request receives the new state through the checked flag.
        queryParams.setChecked(isFavourite)
        // Success goes to the FAVOURITE_POSTED handler; errors go to FavouriteErrorHandler with
        // the person's id and the requested state.
        val dispose = Observable.create(TranslationEmitterFactory(3, viewModel.repository, peopleId, queryParams))
                .subscribeOn(viewModel.scheduler.io())
                .observeOn(viewModel.scheduler.ui())
                .subscribe(ActionConsumer(8, PostPermissionSuccessHandler.FAVOURITE_POSTED)
                        ,ActionConsumer(9, FavouriteErrorHandler(7, viewModel, peopleId, isFavourite)))

        viewModel.addToDisposable(dispose)
        // Logged right after subscribing, before the request has any result.
        AnalyticsLogger.logPeopleFavorite(peopleId, isFavourite)
    }
}
