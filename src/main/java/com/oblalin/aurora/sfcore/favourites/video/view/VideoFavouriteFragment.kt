/*
 * Shows a paged list of favourite videos, opens a tapped one in LanleTecActivity and updates the
 * list when favourites change. fetchFavourites builds a JSON request asking for 16 items per page
 * and runs FavouriteListCollector on the view model's scope. The view model's loading17 flag stops
 * a second load from starting while one is running. Ids placed in pendingRemovalIds are taken out
 * of the shown list on the next onResume. A favourite toggle publishes an event on an app-wide
 * scope and updates the list through FavouriteListLoader.
 */
package com.oblalin.aurora.sfcore.favourites.video.view

import app.questiondetail.ContentAdapter
import app.analytics.AnalyticsTracker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import app.callbacks5.SwitchedCallback
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.album.view.LanleTecActivity
import com.oblalin.aurora.sfcore.favourites.FavouriteListener
import com.oblalin.aurora.sfcore.model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Regular
import app.content6.FunctionConsumer
import app.databinding2.FavoriteFilesBinding as SfFragmentCommonListingVideoBinding
import app.factories.StateUpdater
import app.album.viewmodel.RepositoryViewModelFactory
import io.reactivex.disposables.CompositeDisposable
import json.JsonUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.coroutines.CoroutineLauncher
import app.files.listeners.LiveDataObserver
import app.recognition.hub.RefreshCallback
import scopes.AppScopes
import scroll.RecyclerScrollListener
import app.json.JsonParser
import app.home2.ViewUtils
import app.flow2.FavouriteListCollector
import app.flow2.FavouriteEventPublisher
import app.flow2.FavoriteFilesViewModel
import favorite.video.FavoriteVideoFile
import app.flow2.FavouriteListLoader

class VideoFavouriteFragment : BaseFragment(), FavouriteListener, AdapterView.OnItemClickListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var viewModel: FavoriteFilesViewModel
    lateinit var binding: SfFragmentCommonListingVideoBinding
    /**
     * Drained in onResume: each id found in viewModel.items is removed from the list, and the
     * whole list of ids is then cleared.
     */
    val pendingRemovalIds = ArrayList<String>()
    /**
     * Holds the StateUpdater subscription made in onViewCreated. It is disposed in onDestroy, not
     * onDestroyView, so a recreated view adds another subscription to it.
     */
    val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model is scoped to this fragment, so its items, page token and loading flag are
        // kept when the view is recreated.
        viewModel = ViewModelProvider(this, RepositoryViewModelFactory("favouriteVideoRepository", 0)).get(FavoriteFilesViewModel::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_fragment_common_listing_video, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        context?.let {
            // With no attached context, no adapter is set, and the later listAdapter?. calls then
            // do nothing.
            binding.listAdapter = ContentAdapter(it, this, this)
        }
        return binding.root
    }

    /**
     * Ends the StateUpdater subscription before the fragment is destroyed.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        var mediaDetailsTP: MutableList<AlbumMedia>? = null

        // position indexes viewModel.items directly, so the adapter's order must match items. A
        // null entry leaves mediaDetailsTP null, and no activity is started.
        val favouriteVideo = viewModel.items[position] as FavoriteVideoFile?
        if (favouriteVideo != null) {
            mediaDetailsTP = ArrayList()
            val mediaDetails = AlbumMedia()
            mediaDetails.videoProvider = favouriteVideo.context
            mediaDetails.videoStatus = DEFAULT_FLAG + 1
            val params = HashMap<String, String>()
            val url = favouriteVideo.url
            // Example: the url "v?fileId=42&t=1" gives the query "fileId=42&t=1" and the params
            // fileId=42 and t=1. With no "?", indexOf returns -1 and the whole url is parsed as
            // the query.
            val query = url.substring(url.indexOf("?") + 1)
            val pairs = query.split("&")
            for (pair in pairs) {
                val param = pair.split("=".toRegex()).toTypedArray()
                // A pair with no "=" or with an empty value is skipped. For "a=b=c", only "b" is
                // kept as the value.
                if (param.size > 1) params[param[0]] = param[1]
            }
            // A fileId found in the url takes priority over the item's own fileId.
            if (params.containsKey("fileId")) {
                mediaDetails.videoId = params.getValue("fileId")
            } else {
                mediaDetails.videoId = favouriteVideo.fileId
            }
            mediaDetails.isVideo = true
            mediaDetailsTP.add(mediaDetails)
        }
        if (mediaDetailsTP != null) {
            // The target activity receives a one-element JSON list and opens it at position 0.
            val intent = Intent(context, LanleTecActivity::class.java)
            val mediaDetailsJson = JsonParser().toJson(mediaDetailsTP)
            intent.putExtra("IS_SCREEN_FILE", false)
            intent.putExtra("myjsons", mediaDetailsJson)
            intent.putExtra("toShowApproveReject", false)
            intent.putExtra("isApproved", true)
            intent.putExtra("position", 0)
            intent.putExtra("comingFrom", "search")
            intent.putExtra("author_people_id", "")
            context?.startActivity(intent)
        }
    }

    override fun onResume() {
        // For each pending id, only the first matching item is removed. The break then stops
        // iterating a list that has just been modified.
        if (pendingRemovalIds.size > DEFAULT_FLAG) {
            val size = pendingRemovalIds.size
            for (i in DEFAULT_FLAG until size) {
                if (viewModel.items.size > DEFAULT_FLAG) {
                    for (favouriteVideo in viewModel.items) {
                        if ((favouriteVideo as FavoriteVideoFile?)?.id == pendingRemovalIds[i]) {
                            viewModel.items.remove(favouriteVideo)
                            viewModel.favouriteItems.value = viewModel.items
                            binding.listAdapter?.notifyDataSetChanged()
                            // When the list becomes empty, the empty state is shown, with the "no
                            // items" title.
                            if (viewModel.items.size < DEFAULT_FLAG + 1) {
                                viewModel.refreshing.value = View.VISIBLE
                                viewModel.errorTitle.value = context?.getString(R.string.common_no_list_item)
                            }
                            break
                        }
                    }
                }
            }
            // Ids that matched no item are dropped here as well.
            pendingRemovalIds.clear()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.recycledViewPool.clear()
        // The first, forced load starts before the observers and listeners below are attached.
        fetchFavourites(true)
        viewModel.favouriteItems.observe(viewLifecycleOwner, LiveDataObserver(this, 3))
        binding.pullRefresh.setOnRefreshListener(RefreshCallback(this, 10))
        binding.recyclerView.addOnScrollListener(RecyclerScrollListener(this, DEFAULT_FLAG + 1))
        disposables.add(StateUpdater.getInstance().subject.subscribe(FunctionConsumer(12, SwitchedCallback(this, 12))))
        AnalyticsTracker.getInstance().sendEvent(activity, "event_favorite_files", null)
    }

    /**
     * Fetches favourites
     * @param forced clears the current list before loading
     * @param isLoadMore loads from the first page; while a load is running it only resets the pull-to-refresh state
     */
    fun fetchFavourites(forced: Boolean = false, isLoadMore: Boolean = false) {
        context?.let { ctx ->
            if (!viewModel.loading17) {
                // view!! needs the view to exist, so this method must only be called between
                // onViewCreated and onDestroyView.
                view!!.findViewById<CustomTextView_Regular>(R.id.noresultstextviewText).visibility = View.GONE
                view!!.findViewById<RelativeLayout>(R.id.rLayoutNodataAvailable).visibility = View.GONE

                // A forced load empties the shared items list in place and publishes it, so the
                // adapter shows nothing until the new page arrives.
                if (forced) {
                    viewModel.resultCount.value = 0
                    val tpList = viewModel.items
                    tpList.clear()
                    viewModel.favouriteItems.value = tpList
                }
                viewModel.refreshing.value = View.GONE
                // Set here before launching. While it stays true, later calls start no load, and a
                // load-more call only re-enables pull-to-refresh and stops its spinner.
                viewModel.loading17 = true
                val map = ViewUtils.createWeakMap("provider", "native_video", "filter", "favorites")
                // Example: with isLoadMore false and nextPageToken 3, the request asks for token
                // "3". With isLoadMore true, or a token of 0 or less, it asks for "0".
                map["nextPageToken"] = if (!isLoadMore && (viewModel.nextPageToken > DEFAULT_FLAG)) viewModel.nextPageToken.toString() else "0"
                map["size"] = "16"
                val jsonParam = JsonUtils.getJson(map)
                val loadPage: suspend CoroutineScope.() -> Unit = { FavouriteListCollector(viewModel, jsonParam, ctx, isLoadMore).collectFavourites() }
                CoroutineLauncher.launch(viewModel.viewModelScope, Dispatchers.IO, null, loadPage, 2)
            } else if (isLoadMore) {
                binding.pullRefresh.isEnabled = true
                binding.pullRefresh.isRefreshing = false
            }
        }
    }

    override fun handleFavouriteClick(fileId: String, context: String, isFavourite: Boolean, type: String) {
        val paramsList = LinkedHashMap<String, String>()
        paramsList["recordId"] = fileId
        paramsList["context"] = context
        // The action name sent to the loader depends only on the new favourite state.
        if (isFavourite) paramsList["action"] = "bookmark" else paramsList["action"] = "unbookmark"
        val publishChange: suspend CoroutineScope.() -> Unit = { FavouriteEventPublisher(fileId, isFavourite).publish() }
        val updateList: suspend CoroutineScope.() -> Unit = { FavouriteListLoader(viewModel, paramsList, isFavourite, fileId).load() }
        // The publish runs on the app scope, so it is not cancelled with this fragment. The list
        // update runs on the view model's scope on the IO dispatcher.
        CoroutineLauncher.launch(AppScopes.appScope(), null, null, publishChange, 3)
        CoroutineLauncher.launch(viewModel.viewModelScope, Dispatchers.IO, null, updateList, 2)
    }

    /**
     * Only delegates to the base class.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun onDestroyView() {
        // The list adapter, built with this view, takes its own image loader with it.
        binding.listAdapter?.picasso?.shutdown()
        super.onDestroyView()
    }
}
