package com.oblalin.aurora.zeus.global_search_files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.files.paging.FilesListingScrollListener
import app.search3.SearchViewModel

/**
 * Fragment that shows SharePoint file results for searchQuery and refreshes them through
 * SearchViewModel; itemsData and initialIndex go to FileListingBaseFragment.
 */
class SharePointFilesListingFragment(itemsData: List<Pair<SharePointFile, String>>?,
                                     initialIndex: Int, initialQuery: String?,
                                     var searchQuery: String) : FileListingBaseFragment(initialIndex, itemsData) {

    val searchViewModel: SearchViewModel by lazy {
        ViewModelProvider(this)[SearchViewModel::class.java]
    }
    var listenerAttached: Boolean  = false
    var endlessScrollListener: FilesListingScrollListener? = null
    private var itemsData = itemsData
    var initialQuery = initialQuery

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        pullRefreshLayout.setOnRefreshListener {
            // A null initialQuery is sent as an empty string; the third argument is false here and
            // true on the first load in onCreateView.
            searchViewModel.search(searchQuery, initialQuery ?: "", false)
        }
        // The listener needs the layoutManager made by super.onCreateView, so it has to be built
        // after that call.
        endlessScrollListener = FilesListingScrollListener(5, layoutManager, this)
        recyclerView.addOnScrollListener(endlessScrollListener!!)
        listenerAttached = true
        with(searchViewModel) {
            // Observing with viewLifecycleOwner ends the observation when the view is destroyed;
            // null values are skipped.
            results.observe(viewLifecycleOwner, Observer {
                it?.let {
                    onResultsReceived(it)
                }
            })

            status.observe(viewLifecycleOwner, Observer {
                it?.let {
                    onStatusChanged(it)
                }
            })
            // Runs after both observers are attached, so the first result and status reach this
            // fragment.
            search(searchQuery, initialQuery ?: "", true)

        }
        return view
    }

    companion object {
        const val TAG = "SharePointFilesListingFragment"
    }
}
