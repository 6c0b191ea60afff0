/*
 * Lists a tile's sites in a swipe-to-refresh list, seeding TilesViewModel from the arguments'
 * "data" bundle and handing the items to SiteListAdapter. onCreateView does all the wiring:
 * binding, adapter, refresh action, two LiveData observers, and a subscription to
 * NavigationEventSource's subject held in disposables. A tapped site opens SiteDetailBase_Activity
 * with extras that depend on the kind of id, and the click is then logged. The subscription is
 * cleared with each view and the container is disposed with the fragment. Each resume takes focus
 * and installs a back-key listener.
 */
package com.oblalin.aurora.zeus.show_all.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding3.ListScreenBinding
import app.content.feed.TilesViewModel
import app.site.dashboard.SiteMembershipButtonHelper
import app.callbacks6.LiveDataObserverAdapter
import app.callbacks6.SiteCallback
import app.callbacks6.SiteLazyProvider
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.commons.views.IRecyclerViewClickListener
import com.oblalin.aurora.zeus.NetworkActivity
import com.oblalin.aurora.zeus.home.model.site.SiteItem
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.zeus.utils.BaseFragment
import app.common.CommonUtils
import app.content6.FunctionConsumer
import lists.ListUtils
import io.reactivex.disposables.CompositeDisposable
import app.album.listeners.AlbumBackKeyListener
import app.contentlist.SiteListAdapter
import util.AppUtils
import app.ui3.NavigationEventSource

/**
 * Lists the sites of a tile.
 */
class SiteFragment : BaseFragment(), IRecyclerViewClickListener<HomeBaseModel>,
    ISiteRequestFollowMemberCallback {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val requestSource by lazy { SiteLazyProvider(this, 0).invoke() as SiteMembershipButtonHelper }
    val viewModel by lazy { SiteLazyProvider(this, 1).invoke() as TilesViewModel }
    var binding: ListScreenBinding? = null
    var adapter: SiteListAdapter? = null
    /**
     * clear() in onDestroyView keeps the container usable for the next view. dispose() in
     * onDestroy makes RxJava dispose anything added afterwards at once.
     */
    val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.site_list_fragment, container, false)
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.viewModel = viewModel
        if (arguments != null) {
            arguments!!.getBundle("data")?.also {
                // value is set synchronously, on the main thread only, so the read of
                // tilesLiveData.value further down already sees this list. A missing list becomes
                // empty.
                viewModel.tilesLiveData.value = it.getParcelableArrayList<SiteItem>("tile_items") ?: arrayListOf()
                viewModel.searchQuery = it.getString("tile_id", "") ?: ""
                viewModel.filter = it.getString("tile_sub_type", "") ?: ""
                viewModel.siteId = it.getString("siteId", "") ?: ""
                viewModel.sortOrder = it.getString("tile_layout_type")
                viewModel.shouldRefresh.postValue(true)
                // Falls back to -1 when the bundle has no "tile_position".
                viewModel.selectedIndex = it.getInt("tile_position", -1)
            }
            // Written after the bundle, so the top-level "siteId" argument wins over one inside
            // "data". If it is absent, siteId becomes an empty string.
            viewModel.siteId = arguments!!.getString("siteId", "") ?: ""
        }
        /**
         * Set linear layout manager
         */
        val linearLayoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = linearLayoutManager
        // The nullable equals treats null as unequal. "standard" in any case gives false, while
        // null or any other layout type gives true.
        val isShowMetadata = !viewModel.sortOrder.equals("Standard", ignoreCase = true)
        adapter = SiteListAdapter(this, isShowMetadata, requestSource, linearLayoutManager, viewLifecycleOwner, this)
        binding!!.recyclerView.adapter = adapter
        (viewModel.tilesLiveData.value as ArrayList<SiteItem>?)?.also {
            adapter?.setItems(it)
        }
        binding!!.refreshLayout.setOnRefreshListener {
            viewModel.refreshTiles(false)
        }
        viewModel.statusLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(10, SiteCallback(this, 0)))
        viewModel.tilesLiveData.observe(viewLifecycleOwner, LiveDataObserverAdapter(11, SiteCallback(this, 1)))
        // Cleared in onDestroyView, so each view has one subscription.
        disposables.add(NavigationEventSource.getInstance().subject.subscribe(FunctionConsumer(11, SiteCallback(this, 2))))
        return binding!!.root
    }

    /**
     * Opens the detail screen of the clicked site
     */
    override fun <T> onItemClick(item: T) {
        // The cast throws ClassCastException for any clicked item that is not a SiteItem.
        val siteItem = item as SiteItem
        var siteId = siteItem.siteId ?: ""
        val title = siteItem.name ?: ""
        // A detached fragment has no activity; then nothing opens and nothing is logged.
        if (activity != null) {
            val intent = Intent(activity, SiteDetailBase_Activity::class.java)
            intent.putExtra("contentType", "SiteRequest")
            intent.putExtra("site_source", "home_dashbaord")
            intent.putExtra("title", title)
            // Salesforce ids go out as "chatterGroupId" with "landTo" set to "0". Other ids go out
            // as "siteId" with an empty category and both flags false.
            if (AppUtils.isSalesforceId(siteId)) {
                intent.putExtra("chatterGroupId", siteId)
                intent.putExtra("landTo", "0")
            } else {
                intent.putExtra("siteId", siteId)
                intent.putExtra("categoryName", "")
                intent.putExtra("isAccessRequested", false)
                intent.putExtra("isFeatured", false)
            }
            startActivity(intent)
            ListUtils.logTileItemClick(siteId, "dynamic", "site", "custom_sites", viewModel.siteId)
        }
    }

    override fun onDestroyView() {
        // Cleared before super so that the subscription made in onCreateView ends with its own
        // view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // The view must be focusable and focused to receive key events for the listener set below.
        // The null-safe calls skip all three steps when there is no view.
        this.view?.isFocusableInTouchMode = true
        this.view?.requestFocus()
        this.view?.setOnKeyListener(AlbumBackKeyListener(this, 3))
    }
    /**
     * Show network error
     */
    override fun showNetworkFailure() {
        // activity is copied to a local so the is-check can smart-cast it to NetworkActivity.
        // Hosts of any other type show nothing.
        val act = activity
        if(act!=null){
            if (act is NetworkActivity) {
                CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", act)
            }
        }
    }

}
