/*
 * Lists the files that match the global search string, one page at a time, with the adapter kept
 * in the binding. onCreateView creates the fragment-scoped view model and binds it. onViewCreated
 * sets up the list, starts the first load, observes the file LiveData, wires swipe refresh and a
 * screen-change subscription, and logs an analytics event. The companion's loadFiles checks for
 * network and an active fetch, resets paging when asked, and runs the query on the io scheduler,
 * handling results on the ui scheduler. onResume removes entries whose ids were queued in
 * fileIdsList.
 */
package com.oblalin.aurora.zeus.navigation_drawer.Search.files.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator as l
import app.album.viewmodel.RepositoryViewModelFactory
import app.api.QueryParams
import app.callbacks5.DispatchLambda
import app.site.dashboard.FunctionConsumer
import app.common.CommonUtils
import app.content.list2.ContentAdapter
import app.databinding3.FavoriteFilesBinding2 as RefreshListBinding
import app.files.listeners.LiveDataObserver
import app.files.model.FileEntry
import app.files.network.FileRequestOnSubscribe
import app.album2.Function1Consumer
import app.analytics4.AnalyticsLogger
import app.analytics4.GlobalSearchEvent
import app.fragment.callbacks.FragmentCallbacks
import app.handlers.PdfDocumentSource
import app.recognition.hub.ScreenActionLambda
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import favourites.ActionConsumer
import favourites.FavoriteFileViewModel
import favourites.SearchFilesResultConsumer

class SearchFileFragment : BaseFragment(), FavouriteListener {
    lateinit var binding: RefreshListBinding
    lateinit var viewModel: FavoriteFileViewModel
    /**
     * Holds only subscriptions tied to the view; the search request is added to the view model's
     * own disposables instead.
     */
    val disposables = CompositeDisposable()
    val fileIdsList = ArrayList<String>()
    /** The favourite-event handler's name for fileIdsList: ids unfavourited here, dropped on the next resume. */
    val pendingRemovals: ArrayList<String> get() = fileIdsList

    /**
     * The current state goes to setFavourite unchanged, so the view model picks the direction;
     * recordId and context travel as request params.
     */
    override fun handleFavouriteClick(fileId: String, context: String, currentFavState: Boolean, type: String) {
        val params = mutableMapOf<String, String>()
        params["recordId"] = fileId
        params["context"] = context
        viewModel.setFavourite(fileId, currentFavState, params)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to the fragment, so the view model, its list and pageOffset outlive view
        // recreation; it must exist before binding.apply reads it.
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("favouriteFileRepository", 2)).get(FavoriteFileViewModel::class.java)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_common_listing_files,
            container,
            false,
            null
        )

        binding.apply {
            lifecycleOwner = this@SearchFileFragment
            pageState = this@SearchFileFragment.viewModel
            // With no context the adapter is never set, and binding.viewModel stays null, so
            // onResume's notify call does nothing.
            context?.let { viewModel = ContentAdapter(false, it, this@SearchFileFragment) }
        }
        return binding.root
    }

    override fun onDestroyView() {
        // The view's subscription goes with it; onViewCreated adds a new one.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unlike clear, dispose also disposes anything added afterwards, so this must come after
        // the last view is gone.
        disposables.dispose()
        super.onDestroy()
    }


    override fun onResume() {
        // Example: ids ["a"] and list [A(id a), B] leave [B]. The list is posted and the adapter
        // notified; had it emptied, the no-items title would show. Each id removes at most its
        // first match.
        if (fileIdsList.isNotEmpty()) {
            for (fileId in fileIdsList) {
                if (viewModel.fileList.isNotEmpty()) {
                    var tobeRemoved: FileEntry? = null
                    for (item in viewModel.fileList) {
                        // A null item gives a null id, which never equals fileId.
                        if ((item as FileEntry?)?.id == fileId) {
                            tobeRemoved = item;
                            break;
                        }
                    }
                    if (tobeRemoved != null) {
                        viewModel.fileList.remove(tobeRemoved)
                        // Posts the same list instance that was just changed.
                        viewModel.fileListLiveData.postValue(viewModel.fileList)
                        binding.viewModel?.notifyDataSetChanged();
                        if (viewModel.fileList.size < 1) {
                            viewModel.contentVisibility.postValue(View.VISIBLE)
                            viewModel.errorTitle.postValue(context?.getString(R.string.common_no_list_item))
                        }
                    }
                }
            }
            // Cleared after the loop so the same ids are not applied on a later resume.
            fileIdsList.clear()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listView.setHasFixedSize(true)
        binding.listView.itemAnimator = l()
        binding.listView.recycledViewPool.clear()
        // The observer is registered afterwards, but LiveData hands its latest value to a new
        // active observer, so the reset list still reaches it.
        loadFiles(this, true);
        viewModel.fileListLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 13));
        binding.refreshLayout.setOnRefreshListener(FragmentCallbacks(this, 14))

        val screenChangeAction = PdfDocumentSource.getInstance().subject?.subscribe(
            FunctionConsumer(13, ScreenActionLambda(this, 20))
        )
        // Throws if PdfDocumentSource has no source; the subscription is cleared in onDestroyView
        // with the other disposables.
        disposables.add(screenChangeAction!!)
        // Logged each time a view is created, not once per fragment.
        AnalyticsLogger.getInstance().logDelayed(activity, GlobalSearchEvent.GlobalSearch_Files.toString(), null)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

        if (isAdded && isVisibleToUser) {
            if (viewModel.fileList.isEmpty()) {
            }

        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        const val INITIAL_OFFSET = 0

        @JvmStatic
        fun loadFiles(fragment: SearchFileFragment,initialPage:Boolean=false,isSwipeRefresh:Boolean=false){
            // Returns silently when the fragment is detached.
            val context = fragment.context ?: return
            // Offline with swipe refresh, the spinner stops and the network error shows. Offline
            // without it, the call returns quietly. Online during a fetch with swipe refresh, the
            // spinner stops with no error.
            if(!AppUtils.isNetworkAvailable() || fragment.viewModel.isFetching){
                if(isSwipeRefresh){
                    fragment.binding.refreshLayout.isEnabled = true;
                    fragment.binding.refreshLayout.isRefreshing = false;
                    if(!AppUtils.isNetworkAvailable()){
                        CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", fragment.requireActivity() as NetworkActivity)
                    }
                }
                return
            }
            // requireView throws when there is no view, so calls must fall between onViewCreated
            // and onDestroyView.
            fragment.requireView().findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility = View.GONE
            fragment.requireView().findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility = View.GONE

            val enteredSearchString = SearchDetailFragment.searchString
            // Escape double quotes inside the query
            val query: String = enteredSearchString!!.replace("\"","\\\"")

            fragment.viewModel.apply {
                if(initialPage){
                    //Show loading-Screen
                    progressVisibility.postValue(View.VISIBLE)
                    pageOffset = INITIAL_OFFSET
                    fileList.clear()
                    fileListLiveData.postValue(fileList)
                }
                // The list is not cleared here, so old entries stay until results are handled.
                if(isSwipeRefresh){
                    pageOffset = INITIAL_OFFSET
                }
                contentVisibility.postValue(View.GONE)
            }
            // Set before subscribing, so a second call hits the guard above while this request
            // runs.
            fragment.viewModel.isFetching = true
            val queryParams = QueryParams()
            queryParams.q = query
            // Requests 16 results starting at pageOffset; pageOffset is not advanced in this
            // method.
            queryParams.size = 16
            queryParams.offset = fragment.viewModel.pageOffset
            fragment.viewModel.addToDisposable(
                Observable.create(FileRequestOnSubscribe(fragment.viewModel.favouriteRepository, queryParams, 0)).subscribeOn(fragment.viewModel.schedulerProvider.io())
                .observeOn(fragment.viewModel.schedulerProvider.ui())
                .subscribe(
                    Function1Consumer(29, SearchFilesResultConsumer(fragment.viewModel, context, isSwipeRefresh, 2)),
                    ActionConsumer(0, DispatchLambda(14, fragment.viewModel, context)))
            )
        }
    }
}
