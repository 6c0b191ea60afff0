/*
 * Shows a paged list of links that match a search term taken from the "data" argument, and opens
 * the link a user taps. onCreate stores the term in the view model, onCreateView inflates the
 * bound layout, and onViewCreated wires the list, scroll paging, pull-to-refresh and two LiveData
 * observers before it asks for the first page. Every request goes through loadLinks, which turns
 * the view model's state into JSON parameters and calls getLinks off the main thread.
 * viewModel.selectedIndex is the shared paging offset: refresh resets it to INITIAL_PAGE_INDEX,
 * each delivered list sets it to the item count, and loadLinks and the Loading handler both read
 * it.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.links

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.WebViewBridge
import app.content.section.GlobalSearchAdapter
import databinding.SfLinksFragmentBinding
import app.pagination.PagingActionRunner
import app.state.LinksViewModel
import app.util.AppUtils
import app.log.AppLogger
import com.oblalin.aurora.commons.model.Resource
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.asNonNullString
import com.oblalin.aurora.sfcore.utils.toBase64
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import com.oblalin.aurora.sfcore.navigation_drawer.onboarding.BrowseContentData
import com.oblalin.aurora.sfcore.navigation_drawer.onboarding.IntermediateContentFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.WeakHashMap

class LinksFragment : BaseFragment() {

    /**
     * Koin supplies the view model, which holds filterText, selectedIndex, loadingVisibility and
     * the live data that the layout binds to.
     */
    val viewModel by viewModel<LinksViewModel>()

    /**
     * Holds the binding only between onCreateView and onDestroy, so the non-null assertions in
     * onViewCreated depend on onCreateView having inflated it first.
     */
    private var binding: SfLinksFragmentBinding? = null
    var adapter: GlobalSearchAdapter? = null

    private var loadingAdapter : WebViewBridge? = null

    companion object {
        /**
         * An offset of zero means the first page: loadLinks sends no nextPageToken, and the
         * Loading state shows the full loading view.
         */
        const val INITIAL_PAGE_INDEX = 0
    }

    //Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing "data" entry or a null value gives an empty term, and with no arguments at all
        // filterText keeps whatever the view model already had.
        arguments?.let { viewModel.filterText = it.getString("data") ?: "" }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.sf_links_fragment, container, false)
        // Setting the lifecycle owner lets LiveData expressions in the layout, such as
        // loadingVisibility, refresh themselves.
        binding?.lifecycleOwner = this
        binding?.viewModel = viewModel
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        // Sends a tapped item to one of three places: a browse folder opens through
        // openBrowseContentFolder, other browse content is Base64-encoded and opened in
        // IntermediateContentFragment, and a search result is first offered to
        // openSRContentGlobally. Any other type does nothing.
        val openItem: (Any?, View?) -> Unit = { item, view ->
            if (item is BrowseContentData) {
                if (item.isFolder == true) {
                    //Browse Folder Case
                    openBrowseContentFolder(item)
                } else {
                    //Open Browse Content
                    var contentJson = item.contentData?.toBase64()
                    switchToFragment(
                        IntermediateContentFragment.getInstance(
                            item.name,
                            item.type,
                            item.id,
                            contentJson.asNonNullString()
                        )
                    )
                }

            } else {
                //Search Case
                if (item is SearchResultItems) {
                    // The playlist flag defaults to false when unknown, and the item URL opens
                    // only when the global opener returns false.
                    if (!SearchResultItems.openSRContentGlobally(requireActivity(), item, item.isPlayListContentType ?: false, item.refUUID.asNonNullString())) {
                    openUrl(item.url)

                }
            }
            }
        }
        // Mode 3 is the adapter's links list; a tapped link row opens as a search result.
        adapter = GlobalSearchAdapter(object : IRecyclerViewClickListener<Any?> {
            // Each row click is first converted with SearchResultItems.fromRow, so a row that
            // doesn't convert to a search result or browse item does nothing.
            override fun onItemClick(data: Any?) = openItem(SearchResultItems.fromRow(data), null)
        }, 3)
        binding!!.recyclerView.adapter = adapter
        // Near the end of the list, this asks for the next page with the cache allowed, starting
        // at the offset the last delivery stored.
        binding!!.recyclerView.addOnScrollListener(PagingActionRunner(layoutManager) {
            viewModel.let { viewModel ->
                AppLogger.d("PagingAppListFragment", "onPagingDragListener")
                //Fetch data According to Next Token
                loadLinks(false)
            }
        })

        binding!!.refreshLayout.setOnRefreshListener {
            viewModel.let {
                //Fetch data According to Cache
                it.selectedIndex = INITIAL_PAGE_INDEX
                loadLinks(true)
            }
        }

        viewModel.linksLiveData.observe(viewLifecycleOwner, Observer {
            // The adapter gets a fresh ArrayList copy of the delivered list rather than the
            // LiveData's own list.
            adapter?.setItems(ArrayList<Any>(it))
            // The list diff is applied at once. Storing the item count makes it the offset
            // for the next page, so 16 items on screen send nextPageToken 16 on the next
            // request.
            viewModel.selectedIndex = it.size
        })


        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Loading -> {
                    // Only a first-page load shows the loading view, so loading a later page
                    // leaves the rows already shown in place.
                    if (viewModel.selectedIndex == INITIAL_PAGE_INDEX) viewModel.loadingVisibility.value =
                        View.VISIBLE
                    AppLogger.d("resource_loading", it)
                }
                is Resource.Success -> {
                    AppLogger.d("resource_success", it)
                    viewModel.loadingVisibility.value = View.GONE
                }
                is Resource.DataError -> {
                    // The error screen appears only when no rows are shown, so a failed later page
                    // keeps the existing list.
                    if (adapter?.items.isNullOrEmpty()) {
                        viewModel.applyErrorInfo(it.errorCode)
                    }
                    AppLogger.d("resource_error_data", it)
                    viewModel.loadingVisibility.value = View.GONE
                }
                is Resource.Error -> {
                    // A failure without a server code always passes Integer.MAX_VALUE to
                    // applyErrorInfo, even when rows are already shown.
                    viewModel.applyErrorInfo(Integer.MAX_VALUE)
                    viewModel.loadingVisibility.value = View.GONE
                    AppLogger.d("resource_error_global", it)
                }
                // A request not started yet or without content changes nothing here.
                is Resource.Start<*>, is Resource.NoData -> {}
            }
        })

        loadingAdapter = WebViewBridge(0)

        // The first load starts after both observers are attached, so its Loading and result
        // states reach them.
        loadLinks(false)
    }

    /**
     * Builds the request body: the term, the "Links" section, searchSite false, spelling
     * correction on and a page size of 16, plus nextPageToken only when the offset is above zero.
     * For example, with 32 rows loaded it sends nextPageToken 32. The call runs on the IO
     * dispatcher in viewModelScope, so it is tied to the view model and not to the view.
     */
    fun loadLinks(isCacheByPass: Boolean) {

        viewModel.let {
            val map = WeakHashMap<String, Any>().apply {
                put("term", it.filterText)
                put("section", "Links")
                put("searchSite", false)
                put("isCorrectionEnabled", true)
                put("size", 16)
                if (it.selectedIndex > 0) {
                    put("nextPageToken", it.selectedIndex)
                }
            }

            val params = AppUtils.mapToJsonObject(map)
            it.viewModelScope.launch(Dispatchers.IO) {
                it.getLinks(params, isCacheByPass)
            }
        }
    }
}
