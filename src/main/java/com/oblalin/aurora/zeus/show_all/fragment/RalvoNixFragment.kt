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

class RalvoNixFragment : BaseFragment(){

    private lateinit var binding : ListScreenBinding3
    val viewModel : SiteViewModel by lazy { ViewModelProvider(this)[SiteViewModel::class.java] }
    lateinit var adapter : ContentAdapter
    var initialItems:ArrayList<Parcelable>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing site id becomes an empty string; siteName may stay null.
            viewModel.siteId = it.getString("site_id","")?:""
            viewModel.siteName = it.getString("id","")
            val list = it.getParcelableArrayList<Parcelable>("data")
            // Only a non-null list replaces initialItems, so a missing key leaves it null and
            // forces a network load.
            if(list != null){
                initialItems = list
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ListScreenBinding3.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val linearLayoutManager = LinearLayoutManager(context)
        with(binding){
            recyclerView.apply {
                layoutManager = linearLayoutManager
            }
            adapter = ContentAdapter(object:IRecyclerViewClickListener<Parcelable> {
                override fun <T> onItemClick(item: T) {
                }
            },20)
            recyclerView.adapter = adapter
            // The numeric argument differs per screen (1, 2, 3 in these fragments) and is passed
            // through unchanged.
            recyclerView.addOnScrollListener(ContentScrollListener(3, linearLayoutManager,this@RalvoNixFragment))
            refreshLayout.setOnRefreshListener {
                loadData(false)
            }
            viewModel.tiles.observe(viewLifecycleOwner, Observer {
                adapter.submitList(it)
            })
            viewModel.statusLiveData.observe(viewLifecycleOwner, Observer { })
            // The empty observer keeps the refreshing state active while the view exists.
            viewModel.refreshing.observe(viewLifecycleOwner,{})
            if(initialItems == null){
                loadData(false)
            } else {
                // Set before the tiles are published so observers of the list see the error flag
                // already in place.
                viewModel.isNetworkError.value = true
                viewModel.tiles.value = initialItems
            }
        }
    }

    fun loadData(addPagination:Boolean){
        // Reset before every request so a pull-to-refresh does not keep showing the earlier error
        // code.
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
