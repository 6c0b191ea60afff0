/*
 * Shows a site's files in a list with pull-to-refresh and paging, and opens a folder screen or a
 * file detail screen on tap. onViewCreated sets up the adapter and scroll listener, then calls
 * loadFiles, which builds the request parameters and launches the view model's getSiteFiles on the
 * IO dispatcher. Results come back through fileLiveData and selectedFileLiveData, both observed
 * with SiteFilesCallback. The view model's isLoading flag gates loadFiles, so a call made while it
 * is true starts no request.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.sfcore.navigation_drawer.feed.FileAttachement.Folder.FolderActivity
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.SiteDashboardBaseFragment
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.files.model.ListOfItems
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import app.util.AppUtils
import app.home2.ViewUtils
import app.databinding2.FavoriteFilesBinding3 as SfFragmentSiteDashboardFileBinding
import app.questions.filter.SiteDashboardFilesViewModel
import app.questions.filter.SiteFilesCallback
import app.questions.filter.SiteFilesScrollListener
import app.adapter.view.MultiViewAdapter
import app.ui2.ObserverCallback
import maps.MapUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SiteDashboardFileFragment : BaseFragment(),
    IRecyclerViewClickListener<ListOfItems> {

    lateinit var mBinding: SfFragmentSiteDashboardFileBinding
    @get:JvmName("lazyViewModel")
    val viewModel by lazy { SiteDashboardFilesViewModel.getInstance(this) }
    companion object {
            const val DEFAULT_INDEX = 0
            /**
             * Does nothing without a context. A request runs only when the network is up and no
             * load is in progress. Otherwise only a load-more call reacts, by re-enabling and
             * stopping the refresh layout and showing the connection error view; a failed fresh
             * load is silent here.
             */
            fun loadFiles(it: SiteDashboardFileFragment, showLoader: Boolean = false, isLoadMore: Boolean = false) {
                if (it.context != null) {
                    if (AppUtils.isNetworkAvailable() && !it.getViewModel().isLoading) {
                        val siteId = SiteDashboardBaseFragment.siteid_atDashboard
                        // Set before launching, so any further call is rejected by the check above
                        // while it stays true.
                        it.getViewModel().isLoading = true
                        if (showLoader) {
                            it.getViewModel().tabIndexLiveData.postValue(DEFAULT_INDEX)
                            val files = it.getViewModel().files
                            // Clears the view model's own list in place and posts that same list
                            // object, so observers see an empty list before new data arrives.
                            files.clear()
                            it.getViewModel().fileLiveData.postValue(files)
                        }
                        // sourceMap carries only siteId and origin and goes to getSiteFiles as is;
                        // map below becomes the JSON parameters.
                        val sourceMap = ViewUtils.createWeakMap("siteId", siteId, "origin", "mobile")
                        val map = MapUtils.newWeakMap("siteId",
                            siteId)
                        map.put("fullControl", true)
                        map.put("provider", "intranet")
                        map.put("sortBy", "createdNewest")
                        // The page token comes from selectedId only on a load-more request with a
                        // positive selectedIndex; a fresh load never sends it.
                        if (isLoadMore) {
                            if (it.getViewModel().selectedIndex > 0) {
                                map.put("nextPageToken",
                                    it.getViewModel().selectedId
                                )
                            }
                        }


                        // Page size of 16, sent as a string.
                        map["size"] = "16"

                        val filesFromCache =
                            AppUtils.mapToJsonObject(map)
                        val viewModel = it.getViewModel()
                        // Request the site's files off the main thread
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            // Both maps and the isLoadMore flag are handed on; only loadFiles sets
                            // isLoading here.
                            viewModel.getSiteFiles(sourceMap, filesFromCache, isLoadMore)
                        }
                    } else {
                        if (isLoadMore) {
                            it.mBinding.refreshLayout.isEnabled = true
                            it.mBinding.refreshLayout.isRefreshing = false
                            it.showErrorView(
                                Throwable("ERROR_INTERNETCONNECTION"),
                                it.getViewModel().files.size,
                                it.mBinding.rLayoutNodataAvailable,
                                it.mBinding.noresultstextview,
                                it.mBinding.noresultstextviewText
                            )
                        }
                    }

                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.sf_fragment_site_dashboard_file,
            container,
            false
        )
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.viewmodel = getViewModel()
        return mBinding.root
    }

    override fun onItemClick(item: ListOfItems) {
        // "Folder" and "System Folder", in any letter case, open FolderActivity; every other type
        // opens the file detail screen.
        if (item.type.equals("System Folder", ignoreCase = true)
            || item.type.equals("Folder", ignoreCase = true)
        ) {
            activity?.run {
                startActivity(Intent(activity, FolderActivity::class.java)
                    .putExtra("comeFrom", "siteFile")
                    .putExtra("title", item.title)
                    .putExtra("tabType", "ALL")
                    .putExtra("fileType", item.provider)
                    .putExtra("itemType", item.type)
                    .putExtra("siteId", SiteDashboardBaseFragment.siteid_atDashboard)
                    .putExtra("id", item.id))
            }
        } else {
            activity?.let {
                // The second "context" extra, item.context, overwrites the earlier item.type,
                // since an Intent keeps one value per key.
                startActivity(Intent(it, DetailActivity_All::class.java)
                    .putExtra("contentType", "FileDetail")
                    .putExtra("context", item.type)
                    .putExtra("rootDirectory", "")
                    .putExtra("fileid", item.id)
                    .putExtra("fileSize", item.fileSizeInText)
                    .putExtra("context", item.context)
                    .putExtra("location", item.location))
            }
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Adapter and recycler settings are applied only while the fragment is attached to an
            // activity.
            mBinding.adapter = MultiViewAdapter(this, 3)
            mBinding.recyclerView.setHasFixedSize(true)
            mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
            mBinding.recyclerView.recycledViewPool.clear()
        }
        mBinding.recyclerView.addOnScrollListener(
            SiteFilesScrollListener(this, 1)
        )
        // This first full load runs before the observers below are registered; values posted to
        // the LiveData still reach them, since LiveData hands its latest value to an observer once
        // it becomes active.
        loadFiles(this, true, false)
        viewModel.fileLiveData.observe(viewLifecycleOwner, ObserverCallback(12, SiteFilesCallback(this, 0)))
        viewModel.selectedFileLiveData.observe(viewLifecycleOwner,
            ObserverCallback(13, SiteFilesCallback(this, 1))
        )

        // A pull repeats the full first-page load; when offline it only stops the spinner.
        mBinding.refreshLayout.setOnRefreshListener {
            if (AppUtils.isNetworkAvailable()) {
                loadFiles(this, true, false)
            } else {
                mBinding.refreshLayout.isRefreshing = false
            }
        }

    }

    fun getViewModel(): SiteDashboardFilesViewModel {
        return viewModel
    }
}
