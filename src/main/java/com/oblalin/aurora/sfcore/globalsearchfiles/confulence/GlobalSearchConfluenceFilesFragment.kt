/*
 * Shows Confluence search results that arrive through the fragment's arguments, and loads more of
 * them through a view model. onCreate reads the starting items, the next-page token and the search
 * term from a nested "bundle" argument. onCreateView then passes the same list object both to the
 * view model, along with the token, and to the adapter. It also wires up pull-to-refresh and
 * scroll paging. Each emission from the view model's live data ends loading and redraws the whole
 * list.
 */
package com.oblalin.aurora.sfcore.globalsearchfiles.confulence

import app.util.UiHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.globalsearchfiles.confulence.model.ConfluenceItem
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.pullrefreshlayout.PullRefreshLayout
import base.AppContext
import app.databinding2.RecyclerRefreshHeaderBindingBase
import app.pagination.PagingActionRunner
import app.confluence2.ConfluenceAdapter
import sync.FileListingViewModel

@Suppress("DEPRECATION")
class GlobalSearchConfluenceFilesFragment : BaseFragment() {
    /**
     * Set only in onCreateView, so reading mBinding before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: RecyclerRefreshHeaderBindingBase

    /** The screen's binding for the callbacks that show its empty state. */
    val mBinding: RecyclerRefreshHeaderBindingBase
        get() = binding
    var confluenceItems: ArrayList<ConfluenceItem?> = ArrayList()
    /**
     * Stays empty when the arguments carry no token.
     */
    var nextPageToken: String=""
    private var searchTerm: String=""
    lateinit var confluenceAdapter:ConfluenceAdapter
    lateinit var layoutManager:LinearLayoutManager
    var selectedItems: ArrayList<Any> = ArrayList()
    var endlessScrollListener: PagingActionRunner? = null
    lateinit var refreshLayout: PullRefreshLayout
    lateinit var hostActivity: FragmentActivity

    /**
     * Created on first use and scoped to this fragment, so onCreateView and fetchConfluenceFiles
     * talk to the same instance.
     */
    val viewModel: FileListingViewModel by lazy {
        ViewModelProvider(this).get(
            FileListingViewModel::class.java)
    }
    var isLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity = requireActivity()
        // If the "bundle" entry is missing, the list, token and search term keep their empty
        // defaults.
        requireArguments().getBundle("bundle")?.let {
            confluenceItems = it.getParcelableArrayList("confluenceItemList") ?: ArrayList()
            nextPageToken = it.getString("nextPageToken").orEmpty()
            searchTerm = it.getString("searchString").orEmpty()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: RecyclerRefreshHeaderBindingBase =
            DataBindingUtil.inflate(inflater, R.layout.sf_fragment_search, container, false)
        this.binding = binding
        refreshLayout = binding.activityMainSwipeRefreshLayout

        // The view model gets the very list the adapter below shows, not a copy.
        viewModel.setInitialData(nextPageToken, confluenceItems)
        confluenceAdapter = ConfluenceAdapter(
            confluenceItems,
            binding.recyclerView
        )
        binding.recyclerView.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = confluenceAdapter


        // With no items the no-data view is shown through showErrorView with a placeholder
        // Throwable and a size of 0; otherwise that view is hidden.
        if(confluenceItems.isEmpty()) {
            showErrorView(
                Throwable("Genric"), confluenceItems.size,
                binding.rLayoutNodataAvailable, binding.noresultstextview,
                binding.noresultstextviewText)
        }else{
            UiHelper.hideView(binding.rLayoutNodataAvailable)
        }
        refreshLayout.setOnRefreshListener { fetchConfluenceFiles(this, true) }
        endlessScrollListener = PagingActionRunner(this, layoutManager, 2)
        binding.recyclerView.addOnScrollListener(endlessScrollListener!!)

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed; every
        // emission redraws the full list whatever it carries.
        viewModel.liveData.observe(viewLifecycleOwner) {
            isLoading = false
            refreshLayout.setRefreshing(false)
            confluenceAdapter.notifyDataSetChanged()
        }
        return binding.root
    }

    companion object{
        const val DEFAULT_POSITION = 0

        // Loads the next page of Confluence results, or the first page again on a pull refresh.
        fun fetchConfluenceFiles(
            fragment: GlobalSearchConfluenceFilesFragment,
            isPullRefresh: Boolean
        ) {
            // A companion object may read the class's private members, which is how searchTerm is
            // reached here.
            with(fragment) {
                viewModel.fetchConfluenceFiles(
                    requireContext(),
                    searchTerm,
                    isPullRefresh
                )
            }
        }

    }
}
