/*
 * Shows the user's favourite files as a paged, refreshable list and lets rows change a file's
 * favourite state. onCreateView must run first, because it sets the lateinit view model and
 * binding that every other method reads. onViewCreated then starts the first fetch and wires up
 * pull-to-refresh, the scroll listener and a subscription to the PdfDocumentSource subject.
 * fetchFavourites loads each page through the view model's repository, and the view model's
 * isFetching flag stops overlapping requests. pendingRemovals and viewCache are fragment state
 * that outlive individual calls.
 */
package com.oblalin.aurora.zeus.favourites.files.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import app.album.viewmodel.RepositoryViewModelFactory
import app.album2.Function1Consumer
import app.analytics4.AnalyticsLogger
import app.api.QueryParams
import app.content.list2.ContentAdapter
import app.databinding3.FavoriteFilesBinding2 as FavoriteFilesBinding
import app.files.listeners.LiveDataObserver
import app.files.model.FileEntry
import app.files.network.FileRequestOnSubscribe
import favourites.ActionConsumer
import favourites.FavoriteFileViewModel
import favourites.SearchFilesResultConsumer
import app.handlers.PdfDocumentSource
import app.net.AppPreferences
import app.recognition.hub.ScreenActionLambda
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.favourites.FavouriteListener
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.customtextview.CustomTextView_Regular
import favourites.listeners.FavoriteFileScrollListener
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

class FavoriteFileFragment : BaseFragment(), FavouriteListener {

    override fun handleFavouriteClick(
        fileId: String,
        context: String,
        isFavorite: Boolean,
        type: String
    ) {
        // The request body carries recordId and context, and the favourite flag is passed to
        // setFavourite separately.
        val requestBody: MutableMap<String, String> = mutableMapOf()
        requestBody["recordId"] = fileId
        requestBody["context"] = context
        viewModel.setFavourite(fileId, isFavorite, requestBody)
    }

    /**
     * These ids are applied in onResume and then cleared, so each queued id is handled on one
     * resume only.
     */
    val pendingRemovals: ArrayList<String> = ArrayList()
    lateinit var viewModel: FavoriteFileViewModel
    val disposables = CompositeDisposable()
    /**
     * Maps a resource id to a view found in the current view hierarchy. It is emptied in
     * onDestroyView so a recreated view never gets stale views.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    lateinit var binding: FavoriteFilesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("favouriteFileRepository", 2)).get(FavoriteFileViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_common_listing_files, container, false, null)
        binding.apply {
            // The lifecycle owner lets the bound LiveData fields update the layout.
            this.lifecycleOwner = this@FavoriteFileFragment
            this.favouriteViewModel = this@FavoriteFileFragment.viewModel
        }
        // The adapter is set only while a context is attached; otherwise binding.adapter stays
        // null, which the null-safe call in onResume tolerates.
        context?.let { ctxt ->
            binding.adapter = ContentAdapter(true, ctxt, this)
        }
        return binding.root
    }

    override fun onDestroy() {
        // Disposing here is final, while onDestroyView only clears the container so it can be
        // reused.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        // For each pending id, the first matching entry is removed, the list is republished and
        // the adapter refreshed. Ids with no match are skipped. For example, with list [a, b] and
        // pending [b, c], b is removed, c is skipped, and the list becomes [a].
        if (pendingRemovals.size > 0) {
            for (id in pendingRemovals) {
                if (viewModel.fileList.size > 0) {
                    var fileIdToRemove: FileEntry? = null
                    for (fi in viewModel.fileList) {
                        if ((fi as FileEntry?)?.id == id) {
                            fileIdToRemove = fi
                            break
                        }
                    }
                    if (fileIdToRemove == null) continue
                    viewModel.fileList.remove(fileIdToRemove)
                    viewModel.fileListLiveData.value = viewModel.fileList
                    binding.adapter?.notifyDataSetChanged()

                    // Once the list is empty, the empty-state content is shown with the no-items
                    // message.
                    if (viewModel.fileList.size < 1) {
                        viewModel.contentVisibility.value = View.VISIBLE
                        viewModel.errorTitle.value = context?.getString(R.string.common_no_list_item)
                    }
                }
            }
            pendingRemovals.clear()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listView.setHasFixedSize(true)
        binding.listView.itemAnimator = DefaultItemAnimator()
        binding.listView.recycledViewPool.clear()

        // The initial load clears the list before fetching. A refresh instead resets paging and
        // keeps the current rows until results arrive.
        fetchFavourites(this, true, false)
        viewModel.fileListLiveData.observe(viewLifecycleOwner, LiveDataObserver(this, 8))
        binding.refreshLayout.setOnRefreshListener { fetchFavourites(this, false, true) }

        binding.listView.addOnScrollListener(FavoriteFileScrollListener(this, 1))
        val subscription = PdfDocumentSource.getInstance().subject
                .subscribe(Function1Consumer(28, ScreenActionLambda(this, 15)))
        // This subscription belongs to the current view and is cleared in onDestroyView.
        disposables.add(subscription)
        AnalyticsLogger.getInstance().logDelayed(activity, "event_favorite_files", null)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isAdded && isVisibleToUser) {
            // Accessing the view model fails early if it has not been created yet.
            viewModel
        }
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun clearPendingRequests() {
        // Only the view cache is cleared here.
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view's subscription goes with it; onViewCreated adds a new one.
        disposables.clear()
        clearPendingRequests()
    }

    fun findCachedView(resId: Int): View? {
        // Only non-null lookups are cached, so a miss is looked up again next time. The result is
        // null before the view exists or when the id is absent.
        var view = viewCache[resId]
        if (view == null) {
            view = getView()?.findViewById(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }

    companion object {
        const val NO_OFFSET: Int = 0

        fun fetchFavourites(fragment: FavoriteFileFragment, isInititalLoad: Boolean, isPageLoad: Boolean) {
            // A detached fragment returns without fetching.
            val context = fragment.context ?: return

            // While a request is in flight, further calls do nothing, but a refresh call still
            // stops the spinner and re-enables pull-to-refresh.
            if (fragment.viewModel.isFetching) {
                if (isPageLoad) {
                    fragment.binding.refreshLayout.isEnabled = true
                    fragment.binding.refreshLayout.isRefreshing = false
                }
                return
            }
            (fragment.findCachedView(R.id.noresultstextviewText) as CustomTextView_Regular).visibility = View.GONE
            (fragment.findCachedView(R.id.rLayoutNodataAvailable) as RelativeLayout).visibility = View.GONE

            if (isInititalLoad) {
                fragment.viewModel.progressVisibility.value = View.VISIBLE
                fragment.viewModel.fileList.clear()
                fragment.viewModel.fileListLiveData.value = fragment.viewModel.fileList
            }
            fragment.viewModel.contentVisibility.value = View.GONE
            fragment.viewModel.isFetching = true

            val param = QueryParams()
            // The offset resets to 0 for an initial load or a refresh and is kept otherwise. The
            // token is the offset as text only when the offset is positive and this is not a
            // refresh. For example, offset 20 with both flags false gives token "20", while
            // isPageLoad true gives offset 0 and an empty token.
            fragment.viewModel.pageOffset = if (isInititalLoad || isPageLoad) 0 else fragment.viewModel.pageOffset
            param.nextPageToken = if (isPageLoad || fragment.viewModel.pageOffset <= 0) "" else fragment.viewModel.pageOffset.toString()
            param.size = AppPreferences.getListingCount()
            param.filter = "favorites"
            param.provider = "intranet"
            val schedulerProvider = fragment.viewModel.schedulerProvider
            // The request runs on the io scheduler and delivers to the ui scheduler. Success and
            // error go to SearchFilesResultConsumer instances that differ only in their last
            // argument.
            val query = Observable.create(FileRequestOnSubscribe(fragment.viewModel.favouriteRepository, param, 2))
                    .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                    .subscribe(ActionConsumer(3, SearchFilesResultConsumer(fragment.viewModel, context, isPageLoad, 0)),
                            ActionConsumer(4, SearchFilesResultConsumer(fragment.viewModel, context, isPageLoad, 1)))

            // The view model's disposables, not the fragment's, hold this subscription.
            fragment.viewModel.addToDisposable(query)
        }
    }
}
