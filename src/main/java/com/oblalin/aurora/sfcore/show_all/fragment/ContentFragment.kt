/*
 * Shows a pull-to-refresh list of content items backed by a PageViewModel. The list comes either
 * from items passed in the arguments or from a view-model load. onCreate copies the arguments into
 * the view model. onViewCreated reads that state to build the adapter and paging listener,
 * registers observers, and then shows the passed-in items or starts a load. loadTiles is the
 * single entry for loading, used by item clicks, pull-to-refresh and first display. It picks one
 * of two view-model paths by page type, so pageType must be set in onCreate before any of these
 * run.
 */
package com.oblalin.aurora.sfcore.show_all.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.contentlist.ContentListAdapter
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.databinding2.AbstractPullRefreshBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.pagination.PagingActionRunner
import app.content2.PageViewModel
import com.oblalin.aurora.commons.database.core.tables.ContentEntity

class ContentFragment : BaseFragment() {

    val viewModel by viewModel<PageViewModel>()
    private lateinit var binding: AbstractPullRefreshBinding
    var adapter: ContentListAdapter? = null
    private var scrollListener: PagingActionRunner? = null
    /**
     * Items passed in through the "data" bundle. While non-null, each new view shows these items
     * and no load starts.
     */
    private var tileItems: ArrayList<ContentEntity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The keys read here are the ones newInstance writes. The nested "data" bundle is supplied
        // by the caller and is read for "tile_items", "tile_id" and "tile_sub_type".
        arguments?.let {
            var params = it.getBundle("data")
            params?.run {
                getParcelableArrayList<ContentEntity>("tile_items")?.let {
                    tileItems = it
                }
                // A missing or null value becomes an empty string, so the tile fields are never
                // null.
                viewModel.tileGroup = getString("tile_id", "") ?: ""
                viewModel.tileSubGroup = getString("tile_sub_type", "") ?: ""
            }

            viewModel.siteId = it.getString("siteId", "") ?: ""
            // The type is 0 when absent. pageType is read later both by the adapter constructor
            // and by loadTiles.
            viewModel.pageType = it.getInt("type", 0)
            viewModel.pageKey = it.getString("filter", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractPullRefreshBinding.inflate(
            inflater,
            container,
            false
        )

        binding.viewModel = viewModel
        // Binding to the view's lifecycle stops layout expressions from updating after the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // The listener forces a load only when the clicked data is exactly Boolean true. Anything
        // else, including null or an item object, gives loadTiles(false).
        adapter = ContentListAdapter(object : IRecyclerViewClickListener<Any?> {
            override fun onItemClick(data: Any?) {
                loadTiles(data == true)
            }
        }, viewModel.pageType)
        recyclerView.adapter = adapter
        // The listener is kept in a field so the networkState observer below can pass it each
        // loading state.
        scrollListener = PagingActionRunner(layoutManager, this, 20)
        recyclerView.addOnScrollListener(scrollListener!!)
        binding.refreshLayout.setOnRefreshListener {
            loadTiles(true)
        }

        // The observers are registered before the initial load at the end of this method, so the
        // first result reaches the adapter.
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            adapter!!.setItems(it)
        }

        viewModel.networkState.observe(viewLifecycleOwner) { loadingState ->
            scrollListener?.notifyLoadingState(loadingState)
            // The spinner shows only while the state is REFRESHING. Any other state hides it.
            binding.refreshLayout.isRefreshing = loadingState == LoadingState.REFRESHING
        }

        // Passed-in items bypass loading: hasTileData is marked true and the list goes straight
        // into itemsLiveData.
        if (tileItems == null) {
            loadTiles(false)
        } else {
            viewModel.hasTileData.value = true
            viewModel.itemsLiveData.value = tileItems
        }

    }

    /**
     * Page type 7 goes to viewModel.loadTiles and every other type goes to refresh. isForced is
     * passed through unchanged.
     */
    fun loadTiles(isForced: Boolean) {
        if (viewModel.pageType == 7) {
            viewModel.loadTiles(isForced)
        } else {
            viewModel.refresh(isForced)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        /** A content list for tile [type] of site [siteId], with the tile's settings in [data]. */
        fun newInstance(type: Int, siteId: String?, data: Bundle?, filter: String?): ContentFragment = ContentFragment().apply {
            // A null data bundle is allowed. onCreate then skips the nested block, and the tile
            // fields keep the view model's values.
            arguments = Bundle().apply {
                putInt("type", type)
                putString("siteId", siteId)
                putBundle("data", data)
                putString("filter", filter)
            }
        }
    }
}
