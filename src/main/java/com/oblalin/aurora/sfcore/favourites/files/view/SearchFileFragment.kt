/*
 * Shows search results limited to files, loads them a page at a time for the term in
 * SearchDetailFragment.searchString, and lets the user bookmark or unbookmark each one. fetchFiles
 * builds a JSON parameter string and launches FavouriteFilesLoader on the view model's scope on
 * the IO dispatcher. Results reach the screen through filesLiveData and errors through errorEvent,
 * both observed from onViewCreated. onCreateView must run first, because it assigns viewModel and
 * binding, which fetchFiles and every observer read. Ids left in pendingFileIds are dropped from
 * the list on the next onResume.
 */
package com.oblalin.aurora.sfcore.favourites.files.view

import app.content.adapter.ContentListAdapter
import app.box.BoxItem
import app.analytics.AnalyticsTracker
import app.analytics.GlobalSearchTab
import app.album.viewmodel.RepositoryViewModelFactory
import app.recognition.hub.FunctionObserver
import app.content6.FunctionConsumer
import app.coroutines.CoroutineLauncher
import app.databinding2.RecyclerPageBinding
import app.image3.DrawableUtils
import app.factories.StateUpdater
import app.favourites.viewmodel.FavouriteFilesLoader
import app.favourites.viewmodel.FavouriteFilesViewModel
import app.files.listeners.LiveDataObserver
import app.files.listeners.SearchFileResultCallback
import app.files.listeners.SearchFileScrollListener
import app.home2.ViewUtils
import app.recognition.hub.RefreshCallback
import app.util.AppUtils
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.navigation_drawer.Search.SearchDetailFragment
import com.oblalin.aurora.sfcore.utils.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.sf_fragment_common_listing_files.noresultstextviewText
import kotlinx.android.synthetic.main.sf_fragment_common_listing_files.rLayoutNodataAvailable
import kotlinx.coroutines.Dispatchers
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.WeakHashMap

/**
 * Implements FavouriteListener and passes itself to ContentListAdapter as that adapter's third
 * argument, so handleFavouriteClick is reachable from the list rows.
 */
class SearchFileFragment : BaseFragment(), FavouriteListener {

    companion object {
        const val DEFAULT_PAGE_INDEX = 0

        // Loads a page of file results for the current search term; while paginating offline it shows the connection error instead
        internal fun SearchFileFragment.fetchFiles(isRefresh: Boolean = false, isPagination: Boolean = false) {
            // Does nothing while the fragment has no context, that is, while it is not attached to
            // a host, since the view lookups below need a live view.
            if (context == null) return
            if (AppUtils.isNetworkAvailable()) {
                // Allows one request at a time: isFetching is set to true below before the launch,
                // so a call made while it is still true skips the request entirely.
                if (!viewModel.isFetching) {
                    noresultstextviewText.visibility = View.GONE
                    rLayoutNodataAvailable.visibility = View.GONE
                    val search = SearchDetailFragment.searchString
                    // On refresh the cached items are cleared and the empty list is posted, so old
                    // results vanish before the new page arrives.
                    if (isRefresh) {
                        viewModel.contentVisibility.postValue(View.VISIBLE)
                        viewModel.items.clear()
                        viewModel.filesLiveData.postValue(viewModel.items)
                    }
                    viewModel.refreshing.postValue(View.GONE)
                    viewModel.isFetching = true
                    // The search term and the fixed section "File" restrict the results to files.
                    val params: WeakHashMap<String, String> = ViewUtils.createWeakMap("term", search, "section", "File")

                    // A scroll to the end sends the stored nextPageCount (or "0" when it is zero or
                    // negative), while a first load and a pull (isPagination, whose result replaces
                    // the list) always send "0"; with size "16", each request asks for at most 16
                    // results.
                    val nextPage = if (!isPagination && !isRefresh) {
                        if (viewModel.nextPage > 0)
                            viewModel.nextPage.toString()
                        else
                            "0"
                    } else {
                        0.toString()
                    }

                    params["nextPageToken"] = nextPage
                    params["size"] = "16"

                    // The map, holding term, section, nextPageToken and size, becomes a single
                    // string, which is the only request input the loader receives.
                    val paramString = AppUtils.mapToJsonString(params)
                    // Mask 2: the given IO context, default start.
                    CoroutineLauncher.launch(
                        DrawableUtils.viewModelScope(viewModel),
                        Dispatchers.IO,
                        null,
                        FavouriteFilesLoader(viewModel, paramString, isPagination, null),
                        2
                    )

                    // Returning here means the spinner handling below runs only when a fetch was
                    // skipped.
                    return
                }
                // A pull while a page is loading only stops its spinner.
                if (isPagination) {
                    binding.refreshLayout.isEnabled = true
                    binding.refreshLayout.isRefreshing = false
                }
                return
            }

            // Reached only when offline; only a pagination
            // call shows the connection error, so a refresh or first load while offline changes
            // nothing on screen.
            if (isPagination) {
                with(binding) {
                    refreshLayout.isEnabled = true
                    refreshLayout.isRefreshing = false
                    showErrorView(Throwable("ERROR_INTERNETCONNECTION"), this@fetchFiles.viewModel.items.size, rLayoutNodataAvailable, titleText, noresultstextviewText)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FavouriteFilesViewModel
    /**
     * File ids to be taken out of the shown list; onResume consumes them and then empties this
     * list.
     */
    val pendingFileIds = ArrayList<String>()

    /**
     * Holds the StateUpdater subscription made in onViewCreated.
     */
    private val disposables = CompositeDisposable()

    lateinit var binding: RecyclerPageBinding

    /**
     * Builds the request with recordId, context and action; the LinkedHashMap keeps that insertion
     * order. For example, isBookmarked false with fileId "f1" gives recordId=f1 and
     * action=unbookmark.
     */
    override fun handleFavouriteClick(fileId: String, context: String, isBookmarked: Boolean, type: String) {
        var params: MutableMap<String, String> = LinkedHashMap()
        params["recordId"] = fileId
        params["context"] = context
        if (isBookmarked) {
            params["action"] = "bookmark"
        } else {
            params["action"] = "unbookmark"
        }
        viewModel.updateFavourite(fileId, isBookmarked, params)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ViewModelProvider scoped to this fragment hands back the same FavouriteFilesViewModel
        // for as long as the fragment's ViewModelStore lives, so the items and nextPage survive
        // view recreation.
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("favouriteFileRepository", 0)).get(FavouriteFilesViewModel::class.java)

        val view: RecyclerPageBinding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_common_listing_files, container, false, null)
        view.lifecycleOwner = this
        view.viewModel = viewModel

        // The adapter is only set when a context exists; otherwise sectionItem stays unset and the
        // later notifyDataSetChanged call is skipped by its safe call.
        context?.let { view.sectionItem = ContentListAdapter(false, it, this) }

        binding = view

        return view.root
    }

    override fun onDestroy() {
        // The StateUpdater subscription is cleared in onDestroyView and added again on each
        // onViewCreated; the container itself is disposed here.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        viewModel.run {
            // For each pending id, the first item whose id matches is removed, the list is
            // reposted and the adapter is refreshed. For example, pending [a, b] with items [a, c]
            // removes a, finds no b, and leaves [c].
            if (pendingFileIds.size > 0) {
                val iterator = pendingFileIds.iterator()
                while (iterator.hasNext()) {
                    val bookmarkedFileId = iterator.next()

                    if (items.size > 0) {
                        for (item in items) {
                            if ((item as BoxItem?)?.id.equals(bookmarkedFileId)) {
                                // break follows right after this removal, so the for loop never
                                // keeps iterating over a list it has just changed.
                                items.remove(item)

                                // notify that the data changed
                                filesLiveData.postValue(items)
                                binding.sectionItem?.notifyDataSetChanged()

                                // Once the last item is gone, the no-items message is posted in
                                // place of the list.
                                if (items.size < 1) {
                                    refreshing.postValue(View.VISIBLE)
                                    errorTitle.postValue(context?.getString(R.string.common_no_list_item))
                                }
                                break
                            }
                        }
                    }
                }
                // Emptied so the same ids are not processed again on a later resume.
                pendingFileIds.clear()
            }
        }

        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Improve recycler view performance
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.recycledViewPool.clear()

        // A first load uses the refresh path, which clears any cached items and requests page "0".
        fetchFiles(true)

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // is not doubled when a new view is created.
        viewModel.filesLiveData.observe(this.viewLifecycleOwner, LiveDataObserver(this, 1))

        //region ERROR
        // The result callback takes a non-null value, so a cleared (null) error event is skipped.
        val errorCallback = SearchFileResultCallback(this, 0)
        viewModel.errorEvent.observe(this.viewLifecycleOwner, FunctionObserver(6) { error -> error?.let(errorCallback) })
        //endregion

        binding.refreshLayout.setOnRefreshListener(RefreshCallback(this, 8))

        //region RECYCLER
        binding.recyclerView.addOnScrollListener(SearchFileScrollListener(this, 1))
        //endregion

        // Rx never emits null, so every value reaches the non-null callback.
        val favouriteResult = SearchFileResultCallback(this, 1)
        val favouriteCallback: (Any?) -> Any? = { event -> favouriteResult(event as Any) }
        disposables.add(
            StateUpdater.getInstance().subject
                .subscribe(FunctionConsumer(2, favouriteCallback))
        )

        // Records the files tab of global search as the current screen.
        AnalyticsTracker.getInstance().trackScreen(activity, GlobalSearchTab.GlobalSearch_Files.toString(), null)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded && isVisibleToUser) {
            viewModel.run {

            }
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroyView() {
        // clear() rather than dispose() keeps the container usable, so the subscription added on
        // the next onViewCreated is kept; after dispose() any added Disposable is disposed at
        // once.
        disposables.clear()
        super.onDestroyView()
    }
}
