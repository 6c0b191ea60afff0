/*
 * Shows a tile's links from items passed in the arguments, without loading them itself.
 * onCreateView copies the "data" bundle into a PageViewModel, chooses grid or list layout from the
 * tile's layout type, and feeds the item list to a GlobalSearchAdapter. The adapter gets the list
 * both from the current value and from an observer. This fragment is the adapter's click listener:
 * onItemClick turns a tapped ContentEntity's url into a link and opens it through a WebViewBridge.
 * It then records the click.
 */
package com.oblalin.aurora.sfcore.show_all.fragment

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.section.GlobalSearchAdapter
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.core.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.databinding2.AbstractPullRefreshBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.a_2
import util.AppUtils
import app.util.ErrorReporter
import app.content2.PageViewModel
import app.core.WebViewBridge

class DynamicLinksTileShowAllFragment : BaseFragment(), IRecyclerViewClickListener<Any?> {
    lateinit var binding: AbstractPullRefreshBinding
    private val viewModel by viewModel<PageViewModel>()
    var adapter: GlobalSearchAdapter? = null
    /**
     * Created on the first onCreateView only. The null check keeps one instance across view
     * recreation.
     */
    private var linkOpener: WebViewBridge? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AbstractPullRefreshBinding.inflate(
            inflater,
            container,
            false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        arguments?.let {
            val dataBundle = it.getBundle("data")
            dataBundle?.run {
                // postValue applies the list later on the main thread. The value read a few lines
                // below may not hold it yet, but the observer registered further down receives it.
                // A missing "tile_items" becomes an empty list.
                viewModel.itemsLiveData.postValue(getParcelableArrayList<ContentEntity>("tile_items") ?: ArrayList())
                viewModel.tileGroup = getString("tile_id", "") ?: ""
                viewModel.tileSubGroup = getString("tile_sub_type", "") ?: ""
                viewModel.siteId = getString("siteId","") ?: ""
                // The tile's layout type is kept in searchQuery and is only read below, to choose
                // the adapter layout.
                viewModel.searchQuery = getString("tile_layout_type")
                // The networkState observer below drives the spinner only while this is true.
                viewModel.hasTileData.value = true
            }

            // The top-level "siteId" replaces the one read from the "data" bundle only when it is
            // set and not empty.
            if (!it.getString("siteId").isNullOrEmpty()) {
                // Example: data has siteId "a" and the top level has "b", so the result is "b".
                // With a top-level "" the result stays "a".
                viewModel.siteId = it.getString("siteId", "") ?: ""
            }
        }

        val recyclerView = binding.recyclerView
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // The comparison ignores case, so "standard" gives list mode. Any other value, including
        // null, gives grid mode.
        val isInGrid = !viewModel.searchQuery.equals("Standard", true)
        adapter = GlobalSearchAdapter(this, isInGrid, 4)
        recyclerView.adapter = adapter

        viewModel.itemsLiveData.value?.let {
            // Shows whatever list is already set right away, before the observer's first delivery.
            adapter?.setLinks(it as ArrayList<Any>)
        }

        binding.refreshLayout.setOnRefreshListener {
            // Pulling only turns the spinner on. Nothing here starts a load, and only the
            // networkState observer turns it off.
            binding.refreshLayout.isRefreshing = true
        }

        viewModel.networkState.observe(viewLifecycleOwner) { loadingState ->
            if (viewModel.hasTileData.value == true) {
                binding.refreshLayout.isRefreshing = loadingState == LoadingState.REFRESHING
            }
        }
        viewModel.itemsLiveData.observe(viewLifecycleOwner) {
            adapter?.setLinks(it)
        }

        if (linkOpener == null) {
            linkOpener = WebViewBridge(2)
        }

        return binding.root
    }

    override fun onItemClick(item: Any?) {
        (item as ContentEntity).apply {
            // A null or blank result skips both opening and tracking.
            val link = AppUtils.ensureHttpsPrefix(url)
            if (!link.isNullOrBlank()) {
                // An exception from opening or from tracking shows an error message instead.
                try {
                    // With no activity attached the link is not opened, but tracking still runs.
                    activity?.let { linkOpener?.openClickedLink(it, link) }
                    AnalyticsTracker.getInstance()
                        .trackEvent("link", name)
                } catch (e: Exception) {
                    ErrorReporter.getInstance()
                        .showMessage(activity, getString(R.string.link_unable_to_open))
                }
            }
            // This runs on every click, even when the link was blank or failed to open. It passes
            // the entity id (empty when null) and the view model's siteId.
            a_2.O(
                id.orEmpty(),
                "dynamic",
                "link",
                "custom_links",
                viewModel.siteId
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
