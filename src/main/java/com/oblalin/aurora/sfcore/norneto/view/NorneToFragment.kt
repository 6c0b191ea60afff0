/*
 * Shows a paged, pull-to-refresh listing whose data comes from a fragment-scoped BlogViewModel.
 * onCreateView builds the view models, inflates the binding and attaches the list adapter.
 * onViewCreated sets up the list, registers LiveData observers around the first fetchNorneTo call,
 * then wires the refresh, scroll and bus listeners. fetchNorneTo builds a request map, runs it on
 * the io scheduler and delivers results to the view model's page handlers on the ui scheduler. The
 * bus subscription lives in this fragment's CompositeDisposable, while each request subscription
 * lives in the view model.
 */
package com.oblalin.aurora.sfcore.norneto.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import app.analytics.AnalyticsTracker
import app.blog.BlogViewModel
import app.blog.PageResultHandler
import app.blog.PageErrorHandler
import app.model.feed2.ApiResult
import app.core.session.SimpplrUtils
import app.core.state.AppPreferences
import app.dates.EventDateViewModel
import app.databinding2.PullRefreshBinding5
import app.dispatch.CallbackTask
import app.home2.FunctionConsumer
import app.album.viewmodel.RepositoryViewModelFactory
import app.callbacks5.SwitchedCallback
import app.recognition.hub.RefreshCallback
import app.util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import holders.ContentListAdapter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import norneto.NorneToObserver
import norneto.NorneToScrollListener
import rxbus.RxBusService
import java.util.WeakHashMap

class NorneToFragment : BaseFragment() {

    lateinit var binding: PullRefreshBinding5
    /**
     * clear() in onDestroyView leaves the container usable for the next view, but after dispose()
     * in onDestroy, any later addition is disposed at once.
     */
    val disposables = CompositeDisposable()

    companion object {
        // Written to pageIndex when a refresh restarts paging.
        const val PAGE_START = 0
    }

    lateinit var viewModel: BlogViewModel
    lateinit var eventStandardViewModel: EventDateViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive a
        // destroyed and recreated view.
        viewModel = ViewModelProvider(
            this,
            RepositoryViewModelFactory("norneToRepository", 0)
        ).get(BlogViewModel::class.java)
        eventStandardViewModel = ViewModelProvider(this).get(EventDateViewModel::class.java)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.sf_fragment_common_listing_content,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.loader = viewModel
        // Without a context, no adapter is set, and onResume then skips its item refresh.
        context?.let {
            binding.adapter = ContentListAdapter(eventStandardViewModel, it)
        }
        AnalyticsTracker.getInstance().logScreen("mustreadlisting")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listView.setHasFixedSize(true)
        binding.listView.itemAnimator = DefaultItemAnimator()
        // Drops any item views already cached in the list's recycle pool.
        binding.listView.recycledViewPool.clear()

        // Observers use viewLifecycleOwner, so they detach with the view and do not pile up when
        // the view is recreated.
        eventStandardViewModel.eventDetails.observe(viewLifecycleOwner, NorneToObserver(this,0))

        // Runs before the items observer is attached; that observer then receives the items value
        // set inside fetchNorneTo.
        fetchNorneTo(true)

        viewModel.itemsLiveData.observe(viewLifecycleOwner, NorneToObserver(this,1))

        binding.refreshLayout.setOnRefreshListener(RefreshCallback(this,20))
        binding.listView.addOnScrollListener(NorneToScrollListener(this,1))
        // The bus subscription lives as long as the view and is cleared in onDestroyView.
        val disposable: Disposable = RxBusService.getDefaultInstance()
            .events
            .subscribe(SwitchedCallback(this, 18).let { onBusEvent -> FunctionConsumer(18) { onBusEvent(it) } })
        disposables.add(disposable)

        AnalyticsTracker.getInstance().logEvent(activity, "event_menu_norneto", null)
        // Only a Home_BaseActivity host gets its navigation updated.
        if(activity is Home_BaseActivity){
            (activity as Home_BaseActivity).updateNavigation()
        }
    }

    /**
     * The two flags are independent: fetchNorneTo(true) resets pageIndex but keeps a stored
     * nextPageToken, while reset=true drops the token.
     */
    fun fetchNorneTo(isRefresh: Boolean = false, reset: Boolean = false) {
        // With no attached context, it returns before any loading state changes.
        val context: Context = context ?: return
        val repository = viewModel
        val count = AppPreferences.getListingCount()
        val peopleId = AppPreferences.getPeopleId()
        if (isRefresh) {
            repository.pageIndex.value = PAGE_START
        }
        if (reset) {
            repository.nextPageToken = ""
        }
        repository.isLoading = true
        // Re-emits the current items, so observers redraw the existing list while loading is set.
        repository.itemsLiveData.value = repository.items
        repository.emptyVisibility.value = View.GONE

        val weakHashMap = WeakHashMap<String, Any?>()
        weakHashMap["filter"] = "all"
        weakHashMap["peopleId"] = peopleId
        // The stored token is sent only when AppUtils.isValidText accepts it.
        weakHashMap["nextPageToken"] = if (AppUtils.isValidText(repository.nextPageToken))repository.nextPageToken.toString() else ""
        weakHashMap["sortBy"] = "unreadNewest"
        // The page size comes from the saved listing-count preference.
        weakHashMap["size"] = count
        weakHashMap["isNorneTo"] = true
        // Both handlers receive this call's reset flag.
        val onPage = repository.PageResultHandler(requireContext(), reset)
        val onPageError = repository.PageErrorHandler(requireContext(), reset)
        weakHashMap.let {
            val jsonObj = AppUtils.mapToJsonObject(it)
            // Results are observed on the ui scheduler so handlers can update LiveData. The
            // subscription is held by the view model, not by this fragment's disposables, so
            // onDestroyView does not cancel it.
            repository.addToDisposable(
                Observable.create(
                    CallbackTask(
                        12, repository.norneToReprository, jsonObj
                    )
                )
                    .subscribeOn(repository.scheduler.io())
                    .observeOn(repository.scheduler.ui())
                    .subscribe(
                        FunctionConsumer(19) { onPage(it) },
                        FunctionConsumer(20) { onPageError(it as Throwable) }
                    )
            )
        }
    }

    override fun onDestroyView() {
        // clear(), not dispose(), so a recreated view can add a new subscription.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Despite its name, this local holds the binding's adapter.
        val viewModel = binding.adapter
        if (viewModel != null) {
            try {
                // For example, with isLoading set and selectedPosition 3, row 3 is refreshed; a
                // position of -1 means there is nothing to refresh.
                if (viewModel.isLoading) {
                    val index = viewModel.selectedPosition
                    if (index != -1) {
                        viewModel.refreshItem(index)
                    }
                }
            } catch (exception: Exception) {
                // Exceptions are logged and swallowed, so the rest of onResume still runs.
                exception.printStackTrace()
                SimpplrUtils.logException(exception)
            }
        }
        if (activity is Home_BaseActivity) {
            // The host refresh runs only when the activity is a Home_BaseActivity.
            refreshHostActivity(false)
        }
    }
}
