/*
 * Shows a pull-to-refresh list of site tiles passed in the fragment arguments, and opens a site's
 * detail screen when a row is tapped. onCreateView copies the argument bundle into the
 * TilesViewModel and builds a SiteListAdapter on it. LiveData observers then keep the list and the
 * spinner in step. Favourite events from a global subject patch single rows while a view exists.
 */
package com.oblalin.aurora.sfcore.show_all.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.album.listeners.AlbumBackKeyListener
import app.album.viewmodel.RepositoryViewModelFactory
import app.common.CommonUtils
import app.contentlist.SiteListAdapter
import app.content2.TilesViewModel
import app.databinding2.RecyclerPullRefreshBinding
import app.site.dashboard.SiteMembershipButtonHelper
import util.AppUtils
import com.oblalin.aurora.commons.model.home.model.HomeBaseModel
import com.oblalin.aurora.sfcore.NetworkActivity
import com.oblalin.aurora.sfcore.home.model.site.SiteItem
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.SiteDetailBase_Activity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import io.reactivex.disposables.CompositeDisposable
import io.SiteFavouriteEvents
import java.util.ArrayList
import retrofit2.a_2
import showall.callbacks.SiteDependencyProvider

class SiteFragment : BaseFragment(), IRecyclerViewClickListener<Any?>,
        ISiteRequestFollowMemberCallback {

    /**
     * Built on first use; the cast throws unless the provider yields a TilesViewModel.
     */
    val viewModel by lazy { SiteDependencyProvider(this, 1).invoke() as TilesViewModel }
    lateinit var binding: RecyclerPullRefreshBinding
    var adapter: SiteListAdapter? = null
    private val disposables = CompositeDisposable()
    /**
     * Scoped to the fragment, not its view, so one helper instance outlives view recreation.
     */
    private val networkHelper by lazy {
        ViewModelProvider(this, RepositoryViewModelFactory("siteMembershipRepository", 2))[SiteMembershipButtonHelper::class.java]
    }

    companion object {
        /**
         * Sent as the string "0" under landTo when a tapped site takes the chatterGroupId route.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerPullRefreshBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        arguments?.run {
            // A missing list becomes empty, missing strings become empty and a missing position
            // becomes -1; sortOrder alone may stay null.
            getBundle("data")?.let {
                with(viewModel) {
                    tiles.value = ArrayList<Any>(it.getParcelableArrayList<Parcelable>("tile_items") ?: arrayListOf<Parcelable>())
                    query = it.getString("tile_id", "") ?: ""
                    tag = it.getString("tile_sub_type", "") ?: ""
                    siteId = it.getString("siteId", "") ?: ""
                    sortOrder = it.getString("tile_layout_type")
                    isFromTile.value = true
                    selectedIndex = it.getInt("tile_position", -1)
                }
            }
            // Always replaces the siteId set above with the top-level argument, or with an empty
            // string when that key is absent.
            viewModel.siteId = getString("siteId", "") ?: ""
        }


        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // False only when sortOrder equals "Standard" ignoring case; a null sortOrder gives true.
        adapter = SiteListAdapter(this,
                !viewModel.sortOrder.equals("Standard",
                        ignoreCase = true),
                networkHelper,
                layoutManager, viewLifecycleOwner, this@SiteFragment)
        binding.recyclerView.adapter = adapter
        (viewModel.tiles.value as ArrayList<*>?)?.let {
            adapter?.setSiteItems(it)
        }
        // A pull reloads the tiles from the first page.
        binding.refreshLayout.setOnRefreshListener { viewModel.refresh(true) }
        // The spinner follows the view model's loading state; an unset value counts as loading.
        viewModel.loading.observe(viewLifecycleOwner) { isProgress ->
            binding.refreshLayout.isRefreshing = isProgress ?: true
        }
        // Only ArrayList values are forwarded; any other list type, or null, leaves the adapter
        // unchanged.
        viewModel.tiles.observe(viewLifecycleOwner) { it ->
            if (it is ArrayList) {
                adapter?.setSiteItems(it)
            }
        }
        // Subscribed with every new view and cleared when that view is destroyed.
        disposables.add(SiteFavouriteEvents.getInstance().subject.subscribe {
            // Each favourite event is applied at the position read from tile_position, which is -1
            // when none was passed.
            adapter?.updateSingle(it, viewModel.selectedIndex)
        })
        return binding.root
    }

    override fun onDestroyView() {
        // clear rather than dispose, so the same container accepts the subscription made for the
        // next view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onItemClick(item: Any?) {
        // Throws if the item is null or not a SiteItem; a null id or name falls back to an empty
        // string.
        val siteNu = item as SiteItem
        val siteId = siteNu.siteId ?: ""
        val title = siteNu.name ?: ""

        activity?.let {
            val siteDetailsINtent = Intent(it, SiteDetailBase_Activity::class.java)
            siteDetailsINtent.putExtra("contentType", "SiteRequest")
            siteDetailsINtent.putExtra("site_source", "home_dashbaord")
            siteDetailsINtent.putExtra("title", title)
            // Ids accepted by AppUtils.hasPrefix0f open by chatterGroupId with landTo "0"; all
            // others go by siteId with both flags false.
            if (AppUtils.hasPrefix0f(siteId)) {
                siteDetailsINtent.putExtra(
                        "chatterGroupId",
                        siteId
                )
                siteDetailsINtent.putExtra(
                        "landTo",
                        DEFAULT_INDEX.toString()
                )
            } else {
                siteDetailsINtent.putExtra("siteId", siteId)
                siteDetailsINtent.putExtra("categoryName", "")
                siteDetailsINtent.putExtra("isAccessRequested", false)
                siteDetailsINtent.putExtra("isFeatured", false)
            }
            startActivity(siteDetailsINtent)
            a_2.O(siteId, "dynamic", "site", "custom_sites", viewModel.siteId)

        }
    }

    override fun onResume() {
        super.onResume()
        // A view receives key events only while it is focusable and focused, so this is redone on
        // each resume.
        view?.isFocusableInTouchMode = true
        view?.requestFocus()
        view?.setOnKeyListener(AlbumBackKeyListener(this, 1))

    }

    override fun showNetworkFailure() {
        // The error is shown only when the host is a NetworkActivity; otherwise the failure is
        // ignored.
        activity?.run {
            if (this is NetworkActivity) {
                CommonUtils.showNetworkError(
                        "ERROR_INTERNETCONNECTION",
                        this
                )
            }
        }
    }
}
