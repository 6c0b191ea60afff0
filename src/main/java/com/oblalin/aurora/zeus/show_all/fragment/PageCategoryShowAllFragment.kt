/*
 * Shows a paged, pull-to-refresh list of page categories, either seeded from a list passed in the
 * arguments or loaded through the view model. onAttach keeps the host as the activity listener,
 * and onCreate copies the arguments into the view model. onViewCreated wires the adapter, paging
 * and refresh, observes the categories, and then seeds or loads them. Every load goes through
 * loadData, which sets errorCode before asking the view model for categories.
 */
package com.oblalin.aurora.zeus.show_all.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.show_all.listener.IFragmentToActivityListener
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.databinding3.ListScreenBinding
import app.callbacks6.ContentScrollListener
import ui.adapter.ItemListAdapter
import app.callbacks.ClickDispatcher
import app.content.feed.PageCategoriesViewModel

class PageCategoryShowAllFragment : BaseFragment() {

    private lateinit var binding: ListScreenBinding
    val viewModel: PageCategoriesViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(
            PageCategoriesViewModel::class.java
        )
    }

    lateinit var adapter: ItemListAdapter
    private var activityListener: IFragmentToActivityListener? = null
    /** The host activity (set on attach) under the name the click dispatcher uses. */
    val callback: IFragmentToActivityListener get() = checkNotNull(activityListener) { "not attached" }

    var initialItems:ArrayList<Parcelable>? = null

    /**
     * The cast throws ClassCastException unless the host activity implements
     * IFragmentToActivityListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activityListener = context as IFragmentToActivityListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to 0 or empty strings. A missing data list leaves initialItems
        // null, which makes onViewCreated call loadData.
        arguments?.let {
            viewModel.tileType = it.getInt("tile_type",0)
            viewModel.selectedCategory = it.getString("site_id","")?:""
            initialItems = it.getParcelableArrayList("data")
            viewModel.searchQuery = it.getString("tile_id","")?:""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ListScreenBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // The view's lifecycle owns the binding, so bound observers stop with a destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            layoutManager = linearLayoutManager
        }

        adapter = ItemListAdapter(ClickDispatcher(this, 2), 1)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(ContentScrollListener(2, linearLayoutManager, this))
        binding.refreshLayout.setOnRefreshListener {
            loadData(false)
        }

        // This observer is registered before the list is seeded or loaded below, so the adapter
        // gets whichever arrives; the cast to List<Any> is unchecked.
        viewModel.categoriesLiveData.observe(viewLifecycleOwner, Observer {
            adapter.submitItems(it as List<Any>)
        })

        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer { })

        // When a list was passed in, no load is requested and the list goes straight into
        // categoriesLiveData.
        if(initialItems == null){
            loadData(false)
        } else {
            viewModel.categoriesLiveData.value = initialItems
            viewModel.isNetworkError.value = true
        }
    }

    /**
     * errorCode is set to 8 before each load, and forceLoad goes to loadCategories unchanged; both
     * the refresh and the first load pass false.
     */
    fun loadData(forceLoad:Boolean){
        viewModel.errorCode.value = 8
        viewModel.loadCategories(forceLoad)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
