/*
 * Shows the user's favourite files in a data-bound list and lets them unfavourite items.
 * onCreateView creates the view model and binding, and onViewCreated then starts the first load
 * and wires the observer, swipe refresh and paging scroll listener. Every load goes through
 * loadFiles, which sends a paged request to the repository and is blocked while
 * viewModel.isFetching is true. Results reach the adapter through filesLiveData. Ids placed in
 * pendingFileIds are removed from the shown list when the fragment resumes.
 */
package com.oblalin.aurora.sfcore.favourites.files.view

import app.content.adapter.ContentListAdapter
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.files.listeners.FavoriteFileScrollListener
import app.box.BoxItem
import app.callbacks5.SwitchedCallback
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.content6.FunctionConsumer
import app.databinding2.FavoriteFilesBinding4 as FavoriteFilesBinding
import app.factories.StateUpdater
import app.album.viewmodel.RepositoryViewModelFactory
import app.home2.ViewUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.sf_fragment_common_listing_files.*
import util.AppUtils
import app.favourites.viewmodel.FavouriteFilesViewModel
import app.favourites.viewmodel.FileListResultHandler

class FavoriteFileFragment : BaseFragment(), FavouriteListener {

    /**
     * Set in onCreateView, so any method that reads it before then throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FavouriteFilesViewModel
    lateinit var binding: FavoriteFilesBinding


    companion object {
        internal const val PAGE_START = 0
    }

    /**
     * Drained and cleared in onResume; an id with no matching item is dropped without effect.
     */
    internal val pendingFileIds = ArrayList<String>()
    internal val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Kept apart from disposables so onDestroyView can end only this subscription, while
     * disposables stays usable until onDestroy.
     */
    private var renewActivityTileDisposable: Disposable? = null


    /**
     * For example, flag true on file "f1" sends recordId=f1, the given context and
     * action=bookmark, while flag false sends action=unbookmark.
     */
    override fun handleFavouriteClick(fileId: String, context: String, flag: Boolean, type: String) {
        val paramMap = LinkedHashMap<String, String>()
        paramMap["recordId"] = fileId
        paramMap["context"] = context

        if (flag) {
            paramMap["action"] = "bookmark"
        } else
            paramMap["action"] = "unbookmark"

        viewModel.updateFavourite(fileId, flag, paramMap);

    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        viewModel = ViewModelProvider(
            this,
            RepositoryViewModelFactory("favouriteFileRepository", 0)
        ).get(FavouriteFilesViewModel::class.java) as FavouriteFilesViewModel
        binding = DataBindingUtil.inflate<FavoriteFilesBinding>(
            inflater,
            R.layout.sf_fragment_common_listing_files,
            container,
            false,
            null
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        // With no context, no adapter is set and sectionItem stays null, so every later
        // sectionItem?. call does nothing.
        context?.let {
            val favoriteFilesAdapter = ContentListAdapter(
                true,
                it,
                this
            )
            binding.sectionItem = favoriteFilesAdapter
        }
        return binding.root
    }


    override fun onDestroyView() {
        // CompositeDisposable.remove also disposes the removed item, so the tile subscription
        // stops here.
        renewActivityTileDisposable?.let { disposables.remove(it) }
        renewActivityTileDisposable = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // After this, anything added to the composite is disposed at once.
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        if (pendingFileIds.size > 0) {
            var id: String
            // Each pending id removes at most the first matching item.
            for (i in pendingFileIds.indices) {
                id = pendingFileIds[i]
                if (viewModel.items.size > 0) {
                    for (item in viewModel.items) {
                        if ((item as BoxItem?)?.id == id) {

                            // The break right after this removal is required, because the for-each
                            // loop would throw ConcurrentModificationException if it continued
                            // over the changed list.
                            viewModel.items.remove(item)
                            viewModel.filesLiveData.value =
                                viewModel.items;
                            binding.sectionItem?.notifyDataSetChanged()
                            // When the last item is removed, refreshing is set to VISIBLE and
                            // errorTitle is set to the empty-list text.
                            if (viewModel.items.size < 1) {
                                viewModel.refreshing.value = View.VISIBLE
                                viewModel.errorTitle.value = context?.getString(R.string.common_no_list_item)
                            }
                            break
                        }
                    }
                }
            }
            pendingFileIds.clear()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.recycledViewPool.clear()




        // This load starts before the observer is attached, but LiveData hands its latest value to
        // a new observer, so the fresh empty list and later pages still reach the adapter.
        loadFiles(true, false)

        viewModel.filesLiveData.observe(viewLifecycleOwner, object :
            Observer<ArrayList<Any?>> {
            override fun onChanged(response: ArrayList<Any?>) {
                binding.sectionItem?.setData(response)
                binding.sectionItem?.notifyDataSetChanged()
            }
        })

        binding.refreshLayout.setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                loadFiles(
                    true, true
                )
            }
        })

        // Mode 0 pages: the next page loads when the last row shows and no load is running.
        binding.recyclerView.addOnScrollListener(FavoriteFileScrollListener(this, 0))
        val renewActivityTileListener =
            FunctionConsumer(1, SwitchedCallback(this, 10))
        // This subscription is disposed in onDestroyView, so it does not outlive the fragment's view.
        val tileDisposable = StateUpdater.getInstance().observable.subscribe(renewActivityTileListener)
        renewActivityTileDisposable = tileDisposable
        // Also added to the composite so onDestroy disposes it if onDestroyView was skipped.
        disposables.add(tileDisposable)


        // [START custom_event]
        AnalyticsTracker.getInstance().trackScreen(activity, "event_favorite_files", null)

        // [END custom_event]

    }

    /**
     * The two flags choose the page and whether the list is cleared first. A fresh load clears the
     * items and asks for page "0". A swipe refresh also asks for page "0" but keeps the items.
     * With both flags false, it asks for viewModel.nextPage, for example "3".
     */
    fun loadFiles(
        isFreshLoad: Boolean = false,
        isSwipeRefresh: Boolean = false,
    ) {
        val context = context
        if (context != null) {

            // isFetching is set to true below and is not reset in this method. Until it is cleared
            // elsewhere, every call only hides nothing and stops a swipe spinner.
            if (!viewModel.isFetching) {
                noresultstextviewText.visibility = View.GONE
                rLayoutNodataAvailable.visibility = View.GONE
                if (isFreshLoad) {
                    viewModel.contentVisibility.value = View.VISIBLE
                    viewModel.items.clear()
                    viewModel.filesLiveData.value =
                        viewModel.items
                }
                viewModel.refreshing.value = View.GONE

                viewModel.isFetching = true

                val params = ViewUtils.createWeakMap("term", "", "filter", "favorites")
                // A swipe refresh or a fresh load always asks for page "0"; otherwise nextPage is
                // used only when positive, so zero or a negative value also means the first page.
                val pageId: String =
                    if (!isSwipeRefresh && !isFreshLoad && viewModel.nextPage > 0) viewModel.nextPage.toString() else "0"


                params["nextPageToken"] = pageId
                // Each request asks for 16 files.
                params["size"] = "16"
                val jsonObject = AppUtils.mapToJsonString(params)

                val fileObservable =
                    viewModel.favouriteFileRepository.getFavouriteFiles(jsonObject).subscribeOn(
                        viewModel.schedulerProvider.io()
                    )
                        .observeOn(viewModel.schedulerProvider.ui())

                // Each result arrives on the UI scheduler. Success and error paths use the same
                // handler type, told apart by its last argument: 0 for the success consumer and 1
                // for the error consumer.
                val fileDisposable = fileObservable.subscribe(
                    FunctionConsumer(5, FileListResultHandler(viewModel, context, isSwipeRefresh, 0)),
                    FunctionConsumer(6, FileListResultHandler(viewModel, context, isSwipeRefresh, 1))
                )
                // This request is held by the view model, not by the fragment's disposables, so
                // onDestroy does not cancel it.
                viewModel.addToDisposable(fileDisposable)
            } else {
                // The swipe gesture has already shown a spinner, so it is stopped here even though
                // no new request starts.
                if (isSwipeRefresh) {
                    binding.refreshLayout.setEnabled(true)
                    binding.refreshLayout.setRefreshing(false)
                }
            }


        }


    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (this.isAdded && isVisibleToUser) {
            // reading the view model fails fast if it is not created yet
            viewModel
        }
        super.setUserVisibleHint(isVisibleToUser)
    }



}
