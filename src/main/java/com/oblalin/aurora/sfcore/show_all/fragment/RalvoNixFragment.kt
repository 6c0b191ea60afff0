/*
 * Shows a pull-to-refresh content list from SiteViewModel for one site. onCreate copies "site_id"
 * and "id" from the arguments into the view model and keeps any preloaded "data" list.
 * onViewCreated wires the adapter, the paging scroll listener and the refresh gesture, then
 * observes items, errors and loading state on the view's lifecycle. The list is then either seeded
 * from the preloaded data or requested, and every later request goes through requestData.
 */
package com.oblalin.aurora.sfcore.show_all.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.AbstractPullRefreshBinding
import showall.callbacks.CallbackObserver
import showall.callbacks.RalvoNixCallback
import com.oblalin.aurora.sfcore.utils.BaseFragment
import app.contentlist.ContentListAdapter
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.question3.AppEventHandler
import app.recognition.hub.FunctionObserver
import app.pagination.PagingActionRunner
import app.content2.SiteViewModel

class RalvoNixFragment : BaseFragment() {

    /**
     * Scoped to this fragment and built lazily, so the first touch in onCreate creates it.
     */
    val viewModel: SiteViewModel by lazy {
        ViewModelProvider(this, app.album.viewmodel.RepositoryViewModelFactory("site_category_pages_view_model", 0))[SiteViewModel::class.java]
    }

    private var binding: AbstractPullRefreshBinding? = null
    var adapter: ContentListAdapter? = null
    private var items: ArrayList<Parcelable>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If there are no arguments, siteId and type keep the view model's defaults.
        arguments?.let { bundle: Bundle ->
            viewModel.siteId = bundle.getString("site_id", "") ?: ""
            viewModel.type = bundle.getString("id", "")
            // Items is assigned only when a list is present, so a missing key leaves it null and
            // makes onViewCreated fetch.
            bundle.getParcelableArrayList<Parcelable>("data")?.let {
                items = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = AbstractPullRefreshBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = linearLayoutManager
        // Any item click starts a non-retry request; the clicked data is not used.
        adapter = ContentListAdapter(object : IRecyclerViewClickListener<Any?> {
            override fun onItemClick(data: Any?) {
                requestData(false)
            }
        }, 20)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addOnScrollListener(PagingActionRunner(linearLayoutManager, this, 23))
        binding!!.refreshLayout.setOnRefreshListener { requestData(true) }
        viewModel.items.observe(viewLifecycleOwner, FunctionObserver(29, RalvoNixCallback(this, 0)))
        viewModel.errorEvent.observe(viewLifecycleOwner, CallbackObserver(0, RalvoNixCallback(this, 1)))
        // Each change in the loading state is handed to AppEventHandler.emptyHandlerG.
        viewModel.loading.observe(viewLifecycleOwner, CallbackObserver(1) { AppEventHandler.emptyHandlerG(it) })
        // Null means nothing was preloaded, so a first request is made. Otherwise the preloaded
        // list is published and onlineMode is marked true.
        if (items == null) {
            requestData(false)
        } else {
            viewModel.onlineMode.value = true
            // The Parcelable list is republished as ArrayList<Any> to match the LiveData's element
            // type.
            @Suppress("UNCHECKED_CAST")
            viewModel.items.value = items as ArrayList<Any>?
        }
    }

    fun requestData(retry: Boolean) {
        viewModel.requestData(retry)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {

        const val NO_VALUE = 0
    }
}
