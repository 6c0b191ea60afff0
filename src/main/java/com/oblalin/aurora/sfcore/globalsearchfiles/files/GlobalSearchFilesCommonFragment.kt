/*
 * Shows a paged list of file search results that arrive in the fragment's arguments, and loads
 * further pages. onCreateView gets the fragment-scoped view model and subscribes handlers to its
 * results and error events. It then seeds the view model with the bundled search type, search
 * string, page token and first page, and wires up pull-to-refresh and a scroll-based paging
 * listener. fetchFiles turns the view model's stored search string and token into JSON request
 * data and runs the load on the IO dispatcher. Tapping a result opens the file detail screen.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.files

import app.album.viewmodel.RepositoryViewModelFactory
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks4.LiveDataObserver
import app.content.section.GlobalSearchAdapter
import app.databinding2.FeedListBinding
import app.documents.DocumentViewModel
import app.documents.LoadFileLambda
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.globalsearch.GlobalSearchResultHandler
import app.pagination.PagingActionRunner
import app.recognition.hub.RefreshCallback
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.globalsearchfiles.files.model.FileListItem
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener

class GlobalSearchFilesCommonFragment : BaseFragment(), IRecyclerViewClickListener<FileListItem> {
    lateinit var mAdapter: GlobalSearchAdapter
    lateinit var mBinding: FeedListBinding
    var scrollListener: PagingActionRunner? = null
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * The view model is created on first access, which is the observer setup in onCreateView.
     * ViewModelProvider scopes it to this fragment, so it outlives re-creation of the view.
     */
    private val _viewModel: DocumentViewModel by lazy {
        ViewModelProvider(this, RepositoryViewModelFactory("global_file_view_model", 0))[DocumentViewModel::class.java]
    }

    /** The files view model, as the paging listener reads it. */
    val viewModel: DocumentViewModel
        get() = _viewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.sf_global_search_files_common_fragment, container, false)
        // Both observers are tied to the view lifecycle, so they stop receiving updates and are
        // removed when the view is destroyed.
        _viewModel.results.observe(
            viewLifecycleOwner,
            LiveDataObserver(8, GlobalSearchResultHandler(this, 0))
        )
        _viewModel.errorEvent.observe(
            viewLifecycleOwner,
            LiveDataObserver(9, GlobalSearchResultHandler(this, 1))
        )

        // When the fragment is not attached to an activity, no adapter or layout manager is set on
        // the list.
        if (activity != null) {
            mAdapter = GlobalSearchAdapter(this, 0)
            layoutManager = LinearLayoutManager(activity)
            mBinding.recyclerView.layoutManager = layoutManager
            mBinding.recyclerView.adapter = mAdapter
        }

        // requireArguments throws when no arguments were set; missing keys fall back to empty
        // strings and an empty list.
        var bundle: Bundle = this.requireArguments()
        val category = bundle.getString("searchType")?:""
        val searchString = bundle.getString("search_string")?:""
        val listItems = bundle.getString("next_page_token")?:""
        val listOfItems: ArrayList<Any> = ArrayList(bundle.getParcelableArrayList<FileListItem>("list") ?: java.util.ArrayList())

        _viewModel.items.clear()
        _viewModel.pendingQuery = searchString
        _viewModel.currentPath = category
        _viewModel.items = listOfItems
        _viewModel.query = listItems
        // Setting the value hands the bundled first page to the results observer. LiveData
        // delivers it once the view lifecycle is started, so no request is made for this page.
        _viewModel.results.value = listOfItems

        mBinding.refreshLayout.setOnRefreshListener(RefreshCallback(this, 12))
        scrollListener = PagingActionRunner(this, layoutManager, 3)
        mBinding.recyclerView.addOnScrollListener(scrollListener as PagingActionRunner)

        return mBinding.root
    }

     companion object {
        const val STARTING_INDEX = 0

        // Requests the next page of results for the current search type and search string.
        fun fetchFiles(fragment: GlobalSearchFilesCommonFragment, shouldStartFreshFetch: Boolean) {
            val viewModel = fragment._viewModel
            val pendingPath = fragment._viewModel.currentPath
            val query = fragment._viewModel.pendingQuery
            // The flag stays set until the collector publishes the page and resets it, so the
            // paging listener asks for no further page meanwhile.
            viewModel.isLoading = true
            // The request data carries the search term; a next page also sends the token the last
            // page left in the view model's query (a fresh fetch starts from the first page).
            val request = org.json.JSONObject().put("term", query)
            // For example, term "x" with stored token "t2" sends {"term":"x","nextPageToken":"t2"}
            // for a next page. It sends only {"term":"x"} on a fresh fetch or when no token is
            // stored.
            if (!shouldStartFreshFetch && viewModel.query.isNotEmpty()) {
                request.put("nextPageToken", viewModel.query)
            }
            val data = request.toString()
            // The job runs in the view model's scope, so it is cancelled when the view model is
            // cleared.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                LoadFileLambda(viewModel, pendingPath, data, shouldStartFreshFetch)()
            }
        }
    }

    /**
     * Does nothing when the fragment is detached from its activity; the location extra is always
     * sent empty.
     */
    override fun onItemClick(item: FileListItem) {
        activity?.let {
            startActivity(
                Intent(it, DetailActivity_All::class.java)
                    .putExtra("contentType", "FileDetail")
                    .putExtra("type", item.type)
                    .putExtra("rootDirectory", item.rootDirectory)
                    .putExtra("fileid", item.id)
                    .putExtra("fileSize", item.getFileSizeInText())
                    .putExtra("context", item.context)
                    .putExtra("location", "")
            )
        }
    }

}
