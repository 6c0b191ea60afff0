/*
 * Shows the NorneTo list in a swipe-refresh RecyclerView bound to NorneToViewModel and a
 * ContentAdapter, under the must-reads title. onCreateView creates both view models and the
 * binding. onViewCreated wires the observers, refresh, scroll and an RxBus subscription, then
 * starts the first load through the companion loadNorneTo. loadNorneTo builds paged request
 * parameters and runs the repository call off the main thread, handing results to
 * NorneToPageCallback on the UI scheduler.
 */
package com.oblalin.aurora.zeus.norneto.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import app.analytics4.AnalyticsLogger
import bus.RxBus
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.content.list3.ContentAdapter
import crash.CrashReporter
import crawler.CrawlerActionLambda
import app.databinding3.RefreshRecyclerBinding2
import app.dates.EventDateViewModel as EventStandardViewModel
import io.reactivex.disposables.CompositeDisposable
import java.util.WeakHashMap
import com.oblalin.aurora.zeus.norneto.viewmodel.NorneToPageCallback
import com.oblalin.aurora.zeus.norneto.viewmodel.NorneToViewModel
import norneto.view.NorneToObserver
import norneto.view.NorneToScrollListener
import app.net.AppPreferences
import app.fragment.callbacks.FragmentCallbacks
import app.content6.FunctionConsumer
import app.album.viewmodel.RepositoryViewModelFactory

class NorneToFragment : BaseFragment() {

    lateinit var viewModel: NorneToViewModel
    lateinit var binding: RefreshRecyclerBinding2
    lateinit var eventStandardViewModel: EventStandardViewModel
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be assigned here, before onViewCreated calls loadNorneTo, because loadNorneTo
        // reads this lateinit property through the fragment.
        viewModel = ViewModelProvider(
            this,
            RepositoryViewModelFactory("norneToRepository", 2)
        ).get(NorneToViewModel::class.java)
        // The local shadows the property; it is copied into the field and also handed to
        // ContentAdapter.
        val eventStandardViewModel: EventStandardViewModel

        eventStandardViewModel = ViewModelProvider(this).get(EventStandardViewModel::class.java)
        this.eventStandardViewModel = eventStandardViewModel
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_common_listing_content,
            container,
            false,
            null
        )
        // The lifecycle owner lets LiveData used in the layout, such as that of pagerViewModel,
        // update the views on its own.
        binding.setLifecycleOwner(this)
        binding.pagerViewModel = viewModel
        //updating ui
        if (context != null) {
            val contentListAdapter = ContentAdapter(
                eventStandardViewModel, (requireContext())
            )
            binding.setPageData(contentListAdapter)
        }

        AnalyticsLogger.getInstance()
        AnalyticsLogger.transferScreenCode("mustreadlisting")
        return binding.getRoot()
    }

    /**
     * Clears the RxBus subscription added in onViewCreated when the view is destroyed, so a
     * recreated view subscribes afresh.
     */
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unlike clear, dispose also makes any later add dispose its subscription at once, so
        // nothing stays subscribed after the fragment is gone.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val adapter = binding.pageData
        if (adapter != null) {
            try {
                // Only while the adapter reports loadingMore and has a selection (selectedPosition
                // not -1) is that single row rebound; errors are logged and reported instead of
                // failing the resume.
                if (adapter.loadingMore) {
                    val positionSelected = adapter.selectedPosition
                    if (positionSelected != -1) {
                        adapter.notifyItemChanged(positionSelected)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                CrashReporter.logException(e)
            }
        }
        val activity = activity
        if (activity != null) {
            activity.title = getString(R.string.navigation_must_reads)
        }
        refreshHomeActivity(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            // Clearing the pool ensures no view holders from an earlier view are reused.
            recycledViewPool.clear()
        }
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // register again on a new view.
        eventStandardViewModel.eventDetails.observe(
            viewLifecycleOwner,
            NorneToObserver(0, this)
        )
        // Starts with the spinner shown and keeps the current page token. postValue is delivered
        // later on the main thread, and LiveData passes its latest value to an observer registered
        // afterwards, so registering after this call loses nothing.
        loadNorneTo(this, true)
        viewModel.itemsLiveData.observe(
            viewLifecycleOwner,
            NorneToObserver(1, this)
        )
        binding.refreshLayout.setOnRefreshListener(FragmentCallbacks(this, 9))
        binding.recyclerView.addOnScrollListener(NorneToScrollListener(1, this))
        // Every RxBus event goes to a handler built for this fragment; the subscription is kept in
        // disposables.
        val disposable = RxBus.getInstance().source
            .subscribe(FunctionConsumer(4, CrawlerActionLambda(this, 18)))
        disposables.add(disposable)
        AnalyticsLogger.getInstance().logEvent(
            activity, "event_menu_norneto", null
        )
        // The toolbar is refreshed only when the host is Home_BaseActivity.
        if (activity is Home_BaseActivity) {
            (activity as Home_BaseActivity).updateToolbar()
        }
    }

    companion object {
        /** The must-read list screen; it takes no arguments. */
        @JvmStatic
        fun newInstance(): NorneToFragment = NorneToFragment()

        /**
         * Loads one page for the fragment, returning at once if it is detached. Example:
         * refreshpagination true sets nextPageToken to 0, so no nextPageToken is sent and the
         * first page is requested; a token of 2 is sent as nextPageToken=2. The size value is the
         * listing count, turned into a string and back into an Int.
         */
        fun loadNorneTo(
            fragment: NorneToFragment,
            isNeedToRefreshContent: Boolean = false,
            refreshpagination: Boolean = false
        ) {
            val context = fragment.context ?: return
            val viewModel = fragment.viewModel
            val limit = AppPreferences.getListingCount().toString()
            val esid = AppPreferences.getPeopleId()
            if (isNeedToRefreshContent) {
                viewModel.progressVisibility.postValue(View.VISIBLE)
            }
            if (refreshpagination) {
                viewModel.nextPageToken = 0
            }
            viewModel.isLoading = true
            // Re-posts the current items and hides the empty-state view before the request, so an
            // earlier no-data state is cleared.
            viewModel.itemsLiveData.postValue(viewModel.items)
            viewModel.noDataVisibility.postValue(View.GONE)
            val requestParameters: MutableMap<String, Any> =
                WeakHashMap()
            requestParameters["isNorneTo"] = true
            requestParameters["sortBy"] = "unreadNorneToNewest"
            requestParameters["peopleId"] = esid
            requestParameters["size"] = limit.toInt()
            if (viewModel.nextPageToken > 0) {
                requestParameters["nextPageToken"] = viewModel.nextPageToken
            }
            // The repository call runs on the io scheduler and results arrive on the UI scheduler.
            // The first consumer gets results and the second gets errors, both built from
            // NorneToPageCallback with the same refreshpagination flag, and the subscription goes
            // to the view model's addToDisposable.
            viewModel.addToDisposable(
                viewModel.repository.getNorneToList(requestParameters).subscribeOn(
                    viewModel.scheduler.io()
                ).observeOn(
                    viewModel.scheduler.ui()
                ).subscribe(
                    FunctionConsumer(
                        5,
                        NorneToPageCallback(
                            viewModel,
                            context,
                            refreshpagination,
                            0
                        )
                    ), FunctionConsumer(
                        6,
                        NorneToPageCallback(
                            viewModel,
                            context,
                            refreshpagination,
                            1
                        )
                    )
                )
            )
        }
    }
}
