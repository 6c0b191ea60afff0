/*
 * Shows a pull-to-refresh list of tiles from TilesViewModel for one site. onCreate reads a nested
 * "data" bundle holding the preloaded tiles and the tile settings, plus a top-level "siteId".
 * onViewCreated wires clicks, paging and the refresh gesture, and observes tiles and errors on the
 * view's lifecycle. Clicks and the refresh gesture call viewModel.refresh directly, false for
 * clicks and true for pull-to-refresh. The first load is skipped when the arguments already
 * supplied tiles.
 */
package com.oblalin.aurora.sfcore.show_all.fragment

import app.album.viewmodel.RepositoryViewModelFactory
import app.feedback.ui.CategoryListAdapter
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.RecyclerPullRefreshBinding
import showall.callbacks.CallbackObserver
import showall.callbacks.SiteCategoryCallback
import com.oblalin.aurora.sfcore.show_all.listener.IFragmentToActivityListener
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.pagination.PagingActionRunner
import app.content2.TilesViewModel

class SiteCategoryFragment : BaseFragment() {

    /**
     * Built lazily and scoped to this fragment, so onCreate's settings reach the same instance
     * that the observers watch.
     */
    val viewModel: TilesViewModel by lazy {
        ViewModelProvider(this, RepositoryViewModelFactory("site_view_model", 0))[TilesViewModel::class.java]
    }

    private var binding: RecyclerPullRefreshBinding? = null
    var adapter: CategoryListAdapter? = null
    /**
     * Null only when there are no arguments or no nested "data" bundle.
     */
    private var items: ArrayList<Parcelable>? = null
    private var listener: IFragmentToActivityListener? = null

    /**
     * The cast throws ClassCastException if the host does not implement
     * IFragmentToActivityListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.listener = context as IFragmentToActivityListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle: Bundle ->
            bundle.getBundle("data")?.let {
                // When the nested bundle lacks "tile_items", items becomes an empty list, not
                // null, so no fetch happens and an empty list is shown.
                items = it.getParcelableArrayList("tile_items")?: arrayListOf()
                viewModel.tag = it.getString("tile_type")
                viewModel.query = it.getString("tile_id", "")?:""
                viewModel.tag = it.getString("tile_sub_type", "")?:""
            }
            // "siteId" is read from the outer bundle, not from the nested "data" bundle.
            viewModel.siteId = bundle.getString("siteId", "")?:""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = RecyclerPullRefreshBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = linearLayoutManager
        adapter = CategoryListAdapter(object : IRecyclerViewClickListener<Any?> {
            // Any item click triggers refresh(false), whatever item was clicked.
            override fun onItemClick(data: Any?) = viewModel.refresh(false)
        }, 2)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addOnScrollListener(PagingActionRunner(linearLayoutManager, this, 24))
        binding!!.refreshLayout.setOnRefreshListener { viewModel.refresh(true) }
        // Both observers get SiteCategoryCallback on this fragment: index 0 handles tile updates
        // and index 1 handles errors.
        viewModel.tiles.observe(viewLifecycleOwner, CallbackObserver(2, SiteCategoryCallback(this, 0)))
        viewModel.errorEvent.observe(viewLifecycleOwner, CallbackObserver(3, SiteCategoryCallback(this, 1)))
        // Example: arguments holding a "data" bundle with five tiles publish those five and skip
        // refresh, while no "data" bundle at all leads to refresh(false).
        if (items == null) {
            viewModel.refresh(false)
        } else {
            @Suppress("UNCHECKED_CAST")
            viewModel.tiles.value = items as ArrayList<Any>?
            viewModel.onlineMode.value = true
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val NO_VALUE = 0
    }
}
