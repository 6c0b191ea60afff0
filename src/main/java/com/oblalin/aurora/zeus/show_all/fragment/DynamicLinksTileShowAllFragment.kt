/*
 * Shows a list of link tiles taken entirely from fragment arguments; no network load is started.
 * onCreateView copies the argument values into the view model, builds a ShowAllAdapter, registers
 * LiveData observers and creates a link handler once. A click normalizes the entity's URL and
 * opens it through WebViewLinkHandler, then logs analytics. Any exception in that step shows an
 * error dialog instead. The tile click is logged in every case.
 */
package com.oblalin.aurora.zeus.show_all.fragment

import app.content.ui2.ShowAllAdapter
import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks6.DynamicLinksCallback
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.ContentEntity
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.databinding3.ListScreenBinding3 as ListScreenBinding
import app.content.feed.ContentViewModel
import lists.ListUtils
import app.data2.WebViewLinkHandler
import util.AppUtils
import app.util2.FeedDialogHelper

class DynamicLinksTileShowAllFragment : BaseFragment(),
    IRecyclerViewClickListener<HomeBaseModel> {
    private val viewModel: ContentViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[ContentViewModel::class.java]
    }

    var adapter: ShowAllAdapter? = null
    var binding: ListScreenBinding? = null
    private var linkOpener: WebViewLinkHandler? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.content_list_fragment, container, false)
        binding?.let {
            it.lifecycleOwner = viewLifecycleOwner
            it.viewModel = viewModel

            arguments?.let { data ->
                val bundle = data.getBundle("data")
                if (bundle != null) {
                    // postValue is applied on a later main-thread pass, so the value check further
                    // down sees it only if the view model already held items. In every case the
                    // observer registered below delivers the posted list.
                    viewModel.itemsLiveData.postValue(bundle.getParcelableArrayList<ContentEntity>("tile_items")?:ArrayList())
                    viewModel.query = bundle.getString("tile_id","")?:""
                    viewModel.filter = bundle.getString("tile_sub_type","")?:""
                    // The top-level "siteId" argument, when set and not empty, overwrites this
                    // value, because it is assigned after the bundle.
                    viewModel.siteId = bundle.getString("siteId","")?:""
                    // This can be null when the key is absent, and null counts as different from
                    // "Standard" in the adapter flag below.
                    viewModel.extraFilter = bundle.getString("tile_layout_type")
                    viewModel.isNetworkError.value = true
                }
                // getString without a default returns null for a missing key, so an absent or
                // empty top-level siteId keeps the bundle's value.
                if (!data.getString("siteId").isNullOrEmpty()) {
                    viewModel.siteId = data.getString("siteId","")?:""
                }
            }

            val layoutManager = LinearLayoutManager(context)
            it.recyclerView.layoutManager = layoutManager
            // The second argument is false only when the layout type is exactly "Standard".
            adapter = ShowAllAdapter(this@DynamicLinksTileShowAllFragment, viewModel.extraFilter != "Standard", 0)
            it.recyclerView.adapter = adapter
            viewModel.itemsLiveData.value?.let {
                adapter?.setItems(viewModel.itemsLiveData.value!!)
            }
            // Refreshing reloads nothing; it only hides the indicator again.
            binding!!.refreshLayout.setOnRefreshListener {
                binding?.refreshLayout?.isRefreshing = false
            }
            viewModel.retryEvent.observe(viewLifecycleOwner, DynamicLinksCallback(this, 0))
            viewModel.itemsLiveData.observe(viewLifecycleOwner, DynamicLinksCallback(this, 1))
            // The handler is created once per fragment instance and kept across view recreations.
            if(linkOpener == null) {
                linkOpener = WebViewLinkHandler(2)
            }

            return it.root
        }
        return null
    }

    override fun <T> onItemClick(obj: T) {
        // The unchecked cast throws ClassCastException if the adapter passes anything other than a
        // ContentEntity.
        val entity: ContentEntity = obj as ContentEntity
        val fixURLPrefix = AppUtils.fixUrlPrefix(entity.url)
        // A null or blank normalized URL skips opening and analytics, but the tile click below is
        // still logged.
        if (!fixURLPrefix.isNullOrBlank()) {
                try {
                    // With no attached activity nothing opens, yet the click event is still sent.
                    activity?.let { linkOpener?.handleLinkClick(it, fixURLPrefix) }
                    AnalyticsTracker.getInstance()
                    AnalyticsTracker.logClickEvent(
                        "link",
                        entity.name
                    )
                } catch (e: java.lang.Exception) {
                    // An exception from the handler or the analytics call ends up here.
                    FeedDialogHelper.getInstance().showErrorMessageDialog(activity, getString(R.string.link_unable_to_open))
                }
            
        }
        // Logged whether or not the link opened; a null id is sent as an empty string.
        ListUtils.logTileItemClick(
            entity.id.orEmpty(),
            "dynamic",
            "link",
            "custom_links",
            viewModel.siteId
        )
    }

    companion object {
        const val defaultType = 0
    }
}
