/*
 * Shows video search results from a SearchViewModel and opens a tapped result in LanleTecActivity
 * as a one-item AlbumMedia list serialized to JSON. newInstance stores the search text, the loaded
 * items and a page number in the arguments. onViewCreated copies them into the view model and
 * publishes the items through results, whose observer also stops the refresh spinner. Refreshing
 * calls loadSearchResults, which runs viewModel.search with the stored search text.
 */
package com.oblalin.aurora.zeus.videosearch.view

import app.listing2.ContentAdapter
import app.analytics4.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.album.view.LanleTecActivity
import com.oblalin.aurora.zeus.model.ContentDetails.ContentDetail.AlbumMedia
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.videosearch.model.VideoSearchItem
import app.databinding3.VideoSearchBinding as PeopleListBinding
import io.reactivex.disposables.CompositeDisposable
import json.JsonParser
import app.net.AppPreferences
import app.scroll.VideoSearchScrollListener
import app.people2.SearchViewModel

/**
 * Shows video search results and opens the tapped video in LanleTecActivity; paging is driven
 * by VideoSearchScrollListener.
 */
class VideoSearchFragment : BaseFragment(), AdapterView.OnItemClickListener {
    companion object {
        const val START_INDEX = 0

        /**
         * A results tab opened on results already loaded: the search text, the loaded videos and
         * the page they reached, read back in onViewCreated.
         */
        @JvmStatic
        fun newInstance(searchString: String, items: ArrayList<*>, requestedPage: Int): VideoSearchFragment {
            val fragment = VideoSearchFragment()
            fragment.arguments = Bundle().apply {
                putString("searchString", searchString)
                // Only Parcelable entries are kept, because the bundle stores a Parcelable list;
                // three items of which one is not Parcelable arrive as two.
                putParcelableArrayList("searchList", ArrayList(items.filterIsInstance<Parcelable>()))
                putInt("searchNextPageToken", requestedPage)
            }
            return fragment
        }
    }

    /**
     * Created on first access through viewModelFactory and scoped to this fragment, so the factory
     * must be ready by onCreateView, which reads viewModel first.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this, viewModelFactory)[SearchViewModel::class.java] }
    val viewModel get() = viewModelLazy.value

    lateinit var binding: PeopleListBinding
    val viewCache = mutableMapOf<Any, Any>()
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            = DataBindingUtil.inflate<PeopleListBinding>(inflater, R.layout.fragment_video_search, container, false).apply {
        lifecycleOwner = this@VideoSearchFragment
        viewModel = this@VideoSearchFragment.viewModel
        // The adapter is given this fragment, which implements AdapterView.OnItemClickListener;
        // onItemClick looks the tapped entry up in viewModel.items by position.
        listAdapter = ContentAdapter(context, this@VideoSearchFragment)
        binding = this
    }.root

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, postion: Int, rowId: Long) {
        // A null entry leaves list null, so the tap does nothing; an entry that is not a
        // VideoSearchItem makes the cast throw ClassCastException.
        val video = viewModel.items.get(postion) as VideoSearchItem?

        val list: ArrayList<AlbumMedia>? = video?.let {
            // Builds a single AlbumMedia from the item's provider, id and file_id, with
            // videoStatus fixed at 1 and isVideo set to true.
            ArrayList<AlbumMedia>().apply {
                add(
                    AlbumMedia().apply {
                        provider = video.provider
                        videoStatus = 1
                        videoId = video.id
                        id = video.file_id
                        isVideo = true
                    }
                )
            }
        }

        list?.let {
            val intent = Intent(context, LanleTecActivity::class.java)
            // The one-element list is sent as JSON under myjsons, and position 0 is the index of
            // its only entry.
            val creator = JsonParser()
            val jsonObject = creator.toJson(list)
            intent.putExtra(
                "IS_SCREEN_FILE",
                false
            )
            intent.putExtra("myjsons", jsonObject)
            intent.putExtra("toShowApproveReject", false)
            intent.putExtra("isApproved", true)
            intent.putExtra("position", 0)
            intent.putExtra("comingFrom", "search")
            intent.putExtra("author_people_id", "")
            context?.startActivity(intent)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.also{
            it.setHasFixedSize(true)
            it.itemAnimator = DefaultItemAnimator()
            it.recycledViewPool.clear()
        }
        // Every new results value ends the spinner, including the one set from the arguments just
        // below; the observer stops with the view lifecycle.
        viewModel.results.observe(viewLifecycleOwner) {
            binding.refreshLayout.isRefreshing = false
        }

        arguments?.let{
            viewModel.run {
                // A missing list becomes empty and a missing page reads as 0.
                items = it.getParcelableArrayList<VideoSearchItem>("searchList") ?: arrayListOf()
                requestedPage = it.getInt("searchNextPageToken")
                results.value = viewModel.items
            }
        }

        binding.refreshLayout.setOnRefreshListener { loadSearchResults(false) }

        binding.recyclerView.addOnScrollListener(VideoSearchScrollListener(this, 0))

        AnalyticsLogger.getInstance().logDelayed(activity, "event_menu_norneto", null)
    }

    fun loadSearchResults(loadMore: Boolean) {
        context?.let {
            // The search text falls back to an empty string when it is absent from the arguments,
            // and the page size comes from AppPreferences.getListingCount().
            viewModel.search(it, arguments?.getString("searchString", "") ?: "", AppPreferences.getListingCount(), loadMore)
        }
    }

    /**
     * Only viewCache is emptied here; onDestroyView calls this after the view is torn down.
     */
    override fun clearPendingRequests() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearPendingRequests()
    }
}
