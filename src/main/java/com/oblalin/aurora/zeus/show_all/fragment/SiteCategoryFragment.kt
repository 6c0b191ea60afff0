/*
 * Shows a tile's items in a swipe-to-refresh list backed by TilesViewModel. onCreate copies the
 * "data" bundle and the "siteId" argument into the view model. onCreateView binds the layout, and
 * onViewCreated wires the list, scroll listener, refresh action and two LiveData observers. It
 * then either posts the tiles passed in or asks the view model to load them. The host activity
 * must implement IFragmentToActivityListener, which is captured in onAttach.
 */
package com.oblalin.aurora.zeus.show_all.fragment

import ui.adapter.ItemListAdapter
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.ListScreenBinding
import app.callbacks6.ContentScrollListener
import app.callbacks6.LiveDataObserverAdapter
import app.callbacks6.SiteCategoryCallback
import app.callbacks.ClickDispatcher
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.show_all.listener.IFragmentToActivityListener
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.files.paging.FragmentViewModelProvider
import app.content.feed.TilesViewModel

class SiteCategoryFragment : BaseFragment() {

    /**
     * Resolved on first access, which happens in onCreate, so the view model exists before any
     * view is built or bound.
     */
    val viewModel: TilesViewModel by lazy { FragmentViewModelProvider(this, 16).invoke() as TilesViewModel }
    var binding: ListScreenBinding? = null
    var adapter: ItemListAdapter? = null
    var listener: IFragmentToActivityListener? = null
    /** The host activity (set on attach) under the name the click dispatcher uses. */
    val callback: IFragmentToActivityListener get() = checkNotNull(listener) { "not attached" }
    var tileItems: ArrayList<Parcelable>? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host activity does not implement
        // IFragmentToActivityListener.
        listener = context as IFragmentToActivityListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            it.getBundle("data")?.also { bundle ->
                tileItems = bundle.getParcelableArrayList("tile_items") ?: arrayListOf()
                viewModel.filter = bundle.getString("tile_type")
                viewModel.searchQuery = bundle.getString("tile_id", "") ?: ""
                viewModel.filter = bundle.getString("tile_sub_type", "") ?: ""
            }
            viewModel.siteId = it.getString("siteId", "") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.site_list_fragment, container, false)
        binding!!.viewModel = viewModel
        // The view's lifecycle, not the fragment's, is the binding's lifecycle owner here.
        binding!!.lifecycleOwner = viewLifecycleOwner

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = linearLayoutManager
        adapter = ItemListAdapter(ClickDispatcher(this, 4), 2)
        binding!!.recyclerView.adapter = adapter
        // The scroll listener is given the same layout manager instance that the list uses.
        binding!!.recyclerView.addOnScrollListener(ContentScrollListener(4, linearLayoutManager, this))
        binding!!.refreshLayout.setOnRefreshListener {
            viewModel.refreshTiles(false)
        }
        // Both observers are bound to the view lifecycle. They are dropped with the view, and a
        // recreated view adds fresh ones rather than stacking duplicates.
        viewModel.tilesLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(8, SiteCategoryCallback(this, 0)))
        viewModel.statusLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(9, SiteCategoryCallback(this, 1)))

        if(tileItems == null){
            viewModel.refreshTiles(false)
        }else{
            // postValue delivers later on the main thread, after this method returns. The
            // observers registered above receive the list once the view is started.
            viewModel.tilesLiveData.postValue(tileItems)
            viewModel.shouldRefresh.postValue(true)
        }
    }
}
