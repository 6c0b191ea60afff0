/*
 * Shows a list of content entities, either passed in through fragment arguments or loaded through
 * the view model. onCreate copies the argument values into the view model. onCreateView inflates
 * the data-bound layout. onViewCreated wires the RecyclerView, adapter, scroll listener,
 * pull-to-refresh and LiveData observers, then shows the preloaded items or starts a load. The
 * adapter is built from viewModel.contentType, so onCreate must have filled it first.
 */
package com.oblalin.aurora.zeus.show_all.fragment

import app.callbacks.ClickDispatcher
import app.content.ui2.ContentAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks6.ContentFragmentCallback
import app.callbacks6.ContentScrollListener
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.databinding3.ListScreenBinding3 as ListScreenBinding
import app.content.feed.ContentViewModel
import app.content.feed.TilesFlowLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContentFragment : BaseFragment() {
    var adapter: ContentAdapter? = null
    private var binding: ListScreenBinding? = null
    /**
     * Created lazily on first access with the factory from BaseFragment, and scoped to this
     * fragment by ViewModelProvider, so it outlives view recreation.
     */
    val viewModel: ContentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ContentViewModel::class.java]
    }
    /**
     * When the arguments supply this list, the fragment displays it and skips the initial load.
     */
    private var tileItems: ArrayList<ContentEntity>? = null
    private var scrollListener: ContentScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tile fields come from the nested "data" bundle, while siteId, type and title are
        // top-level arguments; title is read from the key "filter", not from "tile_sub_type".
        arguments?.let {
            val bundle = it.getBundle("data")
            if (bundle != null) {
                bundle.getParcelableArrayList<ContentEntity>("tile_items")?.let { items -> tileItems = items }
                viewModel.query = bundle.getString("tile_id", "") ?: ""
                viewModel.filter = bundle.getString("tile_sub_type", "") ?: ""
            }
            viewModel.siteId = it.getString("siteId", "") ?: ""
            // A missing "type" falls back to defaultType 0, which is not 7, so loadTiles takes the
            // TilesFlowLoader branch.
            viewModel.contentType = it.getInt("type", defaultType)
            viewModel.title = it.getString("filter", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_list_fragment, container, false)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context)

        binding?.recyclerView?.layoutManager = layoutManager
        // The adapter takes contentType at construction, so a later change to
        // viewModel.contentType does not reach an adapter that already exists.
        adapter = ContentAdapter(ClickDispatcher(this, 1), viewModel.contentType)
        binding?.recyclerView?.adapter = adapter
        scrollListener = ContentScrollListener(0, layoutManager, this)
        // scrollListener was assigned on the previous line, so the non-null assertion holds here.
        binding?.recyclerView?.addOnScrollListener(scrollListener!!)

        // Pull-to-refresh replaces the list with the first page again.
        binding?.refreshLayout?.setOnRefreshListener {
            viewModel.nextPage = null
            loadTiles(true)
        }
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again on recreation without duplicates.
        viewModel.itemsLiveData.observe(viewLifecycleOwner, ContentFragmentCallback(this, 0))
        viewModel.retryEvent.observe(viewLifecycleOwner, ContentFragmentCallback(this, 1))

        if (tileItems == null) {
            loadTiles(false)
        } else {
            // Preloaded items are pushed straight into itemsLiveData, and no load is started.
            viewModel.isNetworkError.value = true
            viewModel.itemsLiveData.value = tileItems
        }
    }

    /**
     * Type 7 delegates to the view model's own loadTiles; any other type sets errorCode to 8 and
     * runs a TilesFlowLoader.
     */
    fun loadTiles(isLoadMore: Boolean) {
        if (viewModel.contentType == 7) {
            viewModel.loadTiles(isLoadMore);
        } else {
            viewModel.errorCode.value = 8
            // Runs on the IO dispatcher inside viewModelScope, so it is cancelled when the view
            // model is cleared, not when the view goes away; the loader receives the launched
            // coroutine's scope.
            viewModel.viewModelScope.launch(Dispatchers.IO) { TilesFlowLoader(viewModel, isLoadMore).load(this) }
        }
    }

    companion object {
        const val defaultType = 0
    }
}
