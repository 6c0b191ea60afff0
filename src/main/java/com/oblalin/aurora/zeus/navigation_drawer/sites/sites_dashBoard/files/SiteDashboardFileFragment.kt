/*
 * Shows a site's files in a paged list and opens the tapped entry: folders go to FolderActivity,
 * everything else to DetailActivity_All. onCreateView inflates the binding and attaches the view
 * model, and onViewCreated then sets up the adapter, scroll listener and observers and starts the
 * first load, so mBinding must exist before onViewCreated or loadFiles runs. Responses arrive
 * through filesLiveData, where the raw list is processed, kept in viewModel.items and written
 * back. Failures arrive through networkError. Pull to refresh goes through loadFiles, which sends
 * no request while one is already in flight.
 */
package com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.navigation_drawer.A_Home.DetailActivity_All
import com.oblalin.aurora.zeus.navigation_drawer.Feed.FileAttachement.Folder.FolderActivity
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.SiteDashboardBaseFragment
import com.oblalin.aurora.zeus.navigation_drawer.sites.sites_dashBoard.files.model.ListOfItems
import com.oblalin.aurora.zeus.utils.BaseFragment
import com.oblalin.aurora.zeus.views.IRecyclerViewClickListener

import app.filters.SiteContentAdapter
import app.databinding3.FavoriteFilesBindingImpl as FragmentSiteDashboardFileBinding
import util.AppUtils

import sitefiles.FileListScrollListener
import sitefiles.SiteDashboardFileViewModel

/**
 * The fragment is its own click listener: it hands itself to SiteContentAdapter, which routes taps
 * back to onItemClick.
 */
class SiteDashboardFileFragment : BaseFragment(), IRecyclerViewClickListener<ListOfItems> {

    /**
     * Created on first access, which is the binding in onCreateView, so it already exists when
     * onViewCreated registers its observers.
     */
    val viewModel: SiteDashboardFileViewModel by lazy {
        // made by the repository factory: its constructor takes the files repository
        app.files.paging.FragmentViewModelProvider(this, 5).invoke() as SiteDashboardFileViewModel
    }

    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding : FragmentSiteDashboardFileBinding


    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        val bindingLocal = DataBindingUtil.inflate<FragmentSiteDashboardFileBinding>(inflater, R.layout.fragment_site_dashboard_file, container, false)
        // Tying layout bindings to the view lifecycle stops LiveData-driven updates once the view
        // is destroyed, even if the fragment itself lives on.
        bindingLocal.lifecycleOwner = viewLifecycleOwner
        mBinding = bindingLocal
        mBinding.itemModel = viewModel
        return mBinding.root
    }

    override fun onItemClick(clickedItem: Any?) {
        // Adapter items must be ListOfItems; a null or any other type throws here.
        val item = clickedItem as ListOfItems

        when {
            (item.type.equals("System Folder") || item.isDir == true) -> {
                if (activity != null) {
                    var intent: Intent
                    // The site id is read from SiteDashboardBaseFragment at click time rather than
                    // held by this fragment.
                    intent = Intent(activity, FolderActivity::class.java)
                            .putExtra("isFolder", true)
                            .putExtra("comeFrom", "siteFile")
                            .putExtra("title", item.title)
                            .putExtra("tabType", "ALL")
                            .putExtra("fileType", item.provider)
                            .putExtra("itemType", item.type)
                            .putExtra("siteId", SiteDashboardBaseFragment.siteid_atDashboard)
                            .putExtra("id", item.id)

                    activity?.startActivity(intent)
                }
            }
            else -> {
                if (activity != null) {
                    var intent: Intent
                    // Both "context" extras share one key, so the value put later replaces the
                    // earlier one.
                    intent = Intent(activity, DetailActivity_All::class.java)
                            .putExtra("contentType", "FileDetail")
                            .putExtra("context", item.type)
                            .putExtra("rootDirectory", "")
                            .putExtra("siteId", SiteDashboardBaseFragment.siteid_atDashboard)
                            .putExtra("fileid", item.id)
                            .putExtra("fileSize", item.fileSizeInText)
                            .putExtra("context", item.context)
                            .putExtra("location", item.location)

                    startActivity(intent)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter and list setup only happen while attached to an activity.
        if (activity != null) {
            val siteContentAdapter = SiteContentAdapter(this, 1)
            mBinding.itemsAdapter = siteContentAdapter

            // Tells the RecyclerView that adapter changes never change its own size, so data
            // updates don't force a relayout of its parent.
            mBinding.itemsRecyclerView.setHasFixedSize(true)
            mBinding.itemsRecyclerView.itemAnimator = DefaultItemAnimator()
            // Drops cached view holders so none from an earlier adapter are reused by the new one.
            mBinding.itemsRecyclerView.recycledViewPool.clear()
        }

        // Paging decisions come from the view model's next page and loading flag, so they must be
        // updated by each response.
        mBinding.itemsRecyclerView.addOnScrollListener(FileListScrollListener(this, 0))

        // Initial load
        loadFiles(true, false)

        viewModel.filesLiveData.observe(viewLifecycleOwner) {
            // These lines run on every emission, including the list written back below, before the
            // identity check returns.
            mBinding.pullRefreshLayout.isEnabled = true
            mBinding.pullRefreshLayout.isRefreshing = false
            viewModel.errors = false
            // The processed list written back below (or the list an error leaves) comes round again: it stays
            // as it is (clearing it would empty the value itself, and writing it back again never ends).
            if (it === viewModel.items) return@observe

            // Throwable.toString() gives the class name, ": ", then the message, so this string is
            // how an empty-result error sent through the list LiveData is recognised.
            if (it.toString().trim() == "java.lang.Throwable: ERROR_EMPTY") {
                showErrorView(Throwable("ERROR_EMPTY"), viewModel.items.size, mBinding.rLayoutNodataAvailable, mBinding.noresultstextview, mBinding.noresultstextviewText)
            } else {
                // Every value other than that error must be a mutable list of ListOfItems. items
                // is rebuilt from scratch, so it holds exactly what getFilesData returns for this
                // response.
                viewModel.items.clear()
                var list = viewModel.getFilesData(it as MutableList<ListOfItems>)
                viewModel.progressVisibility.value = 0
                viewModel.items.addAll(list)
                viewModel.filesLiveData.value = viewModel.items
            }


        }

        viewModel.networkError.observe(viewLifecycleOwner) {
            mBinding.pullRefreshLayout.isEnabled = true
            mBinding.pullRefreshLayout.isRefreshing = false
            // The current item count is passed so showErrorView can judge the error against what
            // is already on screen.
            showErrorView(it as Throwable, viewModel.items.size, mBinding.rLayoutNodataAvailable, mBinding.noresultstextview, mBinding.noresultstextviewText)
        }

        mBinding.pullRefreshLayout.setOnRefreshListener { refresh() }

    }

    private fun refresh() {
        // The paging token is reset even when loadFiles then sends nothing because a load is
        // running or the device is offline.
        viewModel.nextPageToken = ""
        loadFiles(true, true)
    }

    // Loads from the server when online and idle; otherwise a refresh stops its spinner, and offline
    // it ends with the connection error view.
    fun loadFiles(initialLoad: Boolean = false, fromRefresh: Boolean = false) {
        // A detached fragment returns at once, which also leaves any refresh spinner running.
        if (context == null) return
        // Example: online but isLoading is true. A refresh stops its spinner and shows no error,
        // while a call with fromRefresh false does nothing at all.
        if (AppUtils.isNetworkAvailable() && !viewModel.isLoading) {
            viewModel.getFilesFromServer(SiteDashboardBaseFragment.siteid_atDashboard, initialLoad, fromRefresh)
        } else if (fromRefresh) {
            mBinding.pullRefreshLayout.isEnabled = true
            mBinding.pullRefreshLayout.isRefreshing = false
            if (!AppUtils.isNetworkAvailable()) {
                val networkError = Throwable("ERROR_INTERNETCONNECTION")
                showErrorView(networkError, viewModel.items.size, mBinding.rLayoutNodataAvailable, mBinding.noresultstextview, mBinding.noresultstextviewText)
            }
        }
    }


    companion object {
        const val INITIAL_PAGE = 0
    }
}
