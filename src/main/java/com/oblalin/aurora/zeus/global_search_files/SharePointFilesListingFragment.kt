package com.oblalin.aurora.zeus.global_search_files

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.files.paging.FileListingAdapter
import app.files.paging.FilesListingScrollListener
import app.files.paging.FragmentViewModelProvider
import com.oblalin.aurora.commons.model.Resource
import app.search3.SearchViewModel

/**
 * Fragment that shows SharePoint file results for searchQuery and refreshes them through
 * SearchViewModel; itemsData and initialIndex go to FileListingBaseFragment.
 */
class SharePointFilesListingFragment(itemsData: List<Any>?,
                                     initialIndex: Int, initialQuery: String?,
                                     var searchQuery: String) : FileListingBaseFragment(initialIndex, itemsData) {

    val searchViewModel = lazy {
        FragmentViewModelProvider(this, 0).invoke() as SearchViewModel
    }
    var listenerAttached: Boolean  = false
    var endlessScrollListener: FilesListingScrollListener? = null
    /** The items of the last page received, before they are added to items. */
    var items2: List<*>? = null
    private var itemsData = itemsData
    var initialQuery = initialQuery

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        pullRefreshLayout.setOnRefreshListener {
            // A null initialQuery is sent as an empty string; the third argument is false here and
            // true on the first load in onCreateView.
            searchViewModel.value.search(searchQuery, initialQuery ?: "", false)
        }
        // The listener needs the layoutManager made by super.onCreateView, so it has to be built
        // after that call.
        endlessScrollListener = FilesListingScrollListener(5, layoutManager, this)
        recyclerView.addOnScrollListener(endlessScrollListener!!)
        listenerAttached = true
        with(searchViewModel.value) {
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

    /** The rows (a trailing null is the progress row while a next page loads), made on first use when the search opened with none. */
    val itemList: MutableList<Any?>
        get() {
            if (items == null) items = ArrayList<Any?>()
            return items
        }

    /** A page of results: a next page replaces the progress row, a fresh search replaces the list. */
    fun onResultsReceived(results: List<*>) {
        pullRefreshLayout.setRefreshing(false)
        if (pendingRefresh) dropProgressRow() else itemList.clear()
        itemList.addAll(results)
        if (adapter == null && itemList.isNotEmpty()) {
            adapter = FileListingAdapter(itemList)
            layoutManager = LinearLayoutManager(requireContext())
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            recyclerView.visibility = View.VISIBLE
            noDataLayout.visibility = View.GONE
        }
        refreshItems()
    }

    /** Shows the spinner while the first page loads; a failed or empty search ends the paging and shows what there is. */
    fun onStatusChanged(status: Resource<*>) {
        when (status) {
            is Resource.Loading -> pullRefreshLayout.setRefreshing(status.isLoading && !pendingRefresh)
            is Resource.Error, is Resource.NoData -> {
                pullRefreshLayout.setRefreshing(false)
                if (pendingRefresh) dropProgressRow()
                refreshItems()
            }
            else -> Unit
        }
    }

    private fun dropProgressRow() {
        pendingRefresh = false
        adapter?.showProgress = false
        val list = itemList
        if (list.isNotEmpty() && list[list.size - 1] == null) {
            list.removeAt(list.size - 1)
            adapter?.notifyItemRemoved(list.size)
        }
    }

    companion object {
        const val TAG = "SharePointFilesListingFragment"
    }
}
