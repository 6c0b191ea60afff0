/*
 * Shows a pull-to-refresh list of categories held by CategoryViewModel. In onCreate, the fragment
 * arguments set the view model's tile type, its filter (from "site_id") and its search query (from
 * "tile_id"), and may carry a preloaded list. When the view is created, the list is either filled
 * from that preloaded data or fetched through requestData. Item clicks and swipe-refresh call
 * requestData as well. Results and errors come back through LiveData observers tied to the view's
 * lifecycle, so the binding is only used between onCreateView and onDestroyView.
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
import showall.callbacks.PageCategoryCallback
import com.oblalin.aurora.sfcore.show_all.listener.IFragmentToActivityListener
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.recognition.hub.FunctionObserver
import app.pagination.PagingActionRunner
import app.content2.CategoryViewModel

class PageCategoryShowAllFragment : BaseFragment() {

    /**
     * Created on first access and scoped to this fragment, so onCreate's argument values stay on
     * the same instance the binding and observers use later.
     */
    val viewModel: CategoryViewModel by lazy {
        ViewModelProvider(this, RepositoryViewModelFactory("page_category_view_model", 0))[CategoryViewModel::class.java]
    }

    /**
     * Nullable so it can be released in onDestroyView; the later !! accesses rely on being called
     * only while the view exists.
     */
    private var binding: RecyclerPullRefreshBinding? = null
    var adapter: CategoryListAdapter? = null
    /**
     * Stays null when the arguments carry no "data" list, and that null is what makes
     * onViewCreated fetch instead.
     */
    private var items: ArrayList<Parcelable>? = null
    private var listener: IFragmentToActivityListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement
        // IFragmentToActivityListener.
        this.listener = context as IFragmentToActivityListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the view model keeps its own defaults and items stays null.
        arguments?.let { bundle: Bundle ->
            viewModel.tileType = bundle.getInt("tile_type", NO_VALUE)
            viewModel.filter = bundle.getString("site_id", "") ?: ""
            items = bundle.getParcelableArrayList("data")
            viewModel.searchQuery = bundle.getString("tile_id", "") ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerPullRefreshBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        // The view's lifecycle owner stops bound LiveData updates once the view is destroyed, even
        // while the fragment itself lives on.
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = linearLayoutManager
        // The clicked data is ignored; any click starts a non-retry request.
        adapter = CategoryListAdapter(object : IRecyclerViewClickListener<Any?> {
            override fun onItemClick(data: Any?) = requestData(false)
        }, 1)
        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.addOnScrollListener(PagingActionRunner(linearLayoutManager, this, 22))
        // Pull-to-refresh passes true, while the first load and clicks pass false.
        binding!!.refreshLayout.setOnRefreshListener { requestData(true) }
        viewModel.categoriesLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(27, PageCategoryCallback(this, 0))
        )
        viewModel.errorEvent.observe(viewLifecycleOwner, FunctionObserver(28, PageCategoryCallback(this, 1)))
        // With no preloaded list, data is fetched; otherwise the list is published directly and
        // onlineMode is set to true with no request.
        if (items == null) {
            requestData(false)
        } else {
            viewModel.categoriesLiveData.value = items
            viewModel.onlineMode.value = true
        }
    }

    /**
     * Forwards the flag to the view model unchanged.
     */
    fun requestData(retry: Boolean) {
        viewModel.requestData(retry)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold the destroyed layout.
        binding = null

    }

    companion object {

        const val NO_VALUE = 0
    }
}
