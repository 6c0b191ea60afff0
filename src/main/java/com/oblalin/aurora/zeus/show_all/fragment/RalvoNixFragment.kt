/*
 * Shows a paged, pull-to-refresh list of content items for one site, either seeded from a list in
 * the arguments or loaded through the view model. onCreate copies the site id, the name and any
 * list into fields. onViewCreated builds the adapter, the paging and the refresh handling,
 * observes tiles, and then either seeds tiles or calls loadData. Tile updates reach the adapter
 * only through that observer.
 */
package com.oblalin.aurora.zeus.show_all.fragment

import app.content.ui2.ContentAdapter
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.databinding3.ListScreenBinding3
import app.callbacks6.ContentScrollListener
import app.content.feed.SiteViewModel
import app.callbacks.ClickDispatcher
import com.oblalin.aurora.commons.views.PullRefreshLayout
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity

class RalvoNixFragment : BaseFragment(){

    private lateinit var binding : ListScreenBinding3
    val viewModel : SiteViewModel by lazy { ViewModelProvider(this, viewModelFactory)[SiteViewModel::class.java] }
    lateinit var adapter : ContentAdapter
    var initialItems:ArrayList<ContentEntity>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // site_id and id fill siteId and siteName; initialItems stays null when no data list was
        // passed.
        arguments?.let {
            viewModel.siteId = it.getString("site_id","")?:""
            viewModel.siteName = it.getString("id","")
            val list = it.getParcelableArrayList<ContentEntity>("data")
            if(list != null){
                initialItems = list
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListScreenBinding3.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(context)
        // Inside with(binding), this is the binding, so the click dispatcher and scroll listener
        // are given the fragment through this@RalvoNixFragment.
        with(binding){
            recyclerView.apply {
                layoutManager = linearLayoutManager
            }
            adapter = ContentAdapter(ClickDispatcher(this@RalvoNixFragment, 3), 20)
            recyclerView.adapter = adapter
            recyclerView.addOnScrollListener(ContentScrollListener(3, linearLayoutManager,this@RalvoNixFragment))
            // Only onRefresh acts, by calling loadData(false); pull-distance updates are ignored.
            refreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    loadData(false)
                }

                override fun onRefreshDistance(distance: Int, rate: Float) {
                }
            })
            // Every new tiles value, whether seeded or loaded, is handed to the adapter through
            // updateData.
            this@RalvoNixFragment.viewModel.tiles.observe(viewLifecycleOwner, Observer {
                adapter.updateData(it)
            })
            this@RalvoNixFragment.viewModel.statusLiveData.observe(viewLifecycleOwner, Observer { })
            this@RalvoNixFragment.viewModel.refreshing.observe(viewLifecycleOwner,{})
            // A passed-in list is put into tiles directly, and no load is requested.
            if(initialItems == null){
                loadData(false)
            } else {
                viewModel.isNetworkError.value = true
                this@RalvoNixFragment.viewModel.tiles.value = initialItems
            }
        }
    }

    /**
     * errorCode is set to 8 before each load, and addPagination goes to loadSiteItems unchanged;
     * both callers here pass false.
     */
    fun loadData(addPagination:Boolean){
        viewModel.errorCode.value = 8
        viewModel.loadSiteItems(addPagination)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
