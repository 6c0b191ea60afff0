/*
 * Shows a paged onboarding content listing for the site given in the "siteId" argument and opens
 * the item a user taps. onCreate sets the site and page type on the shared PageViewModel and hides
 * the blue background when the host is Home_BaseActivity. onViewCreated wires the list, scroll
 * paging, pull-to-refresh and the item and status observers. It then either loads the first page
 * or, when onboarding is switched off, shows a 404 error state without making a request.
 * viewModel.nextPageToken is the shared paging offset: it is set to the item count after each
 * delivery and checked on Loading to decide whether to show the full loading view.
 */
package com.oblalin.aurora.sfcore.navigation_drawer.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.content.adapters.ContentQuestionAdapter
import app.databinding2.AppListBindingBase
import app.pagination.PagingActionRunner
import app.content2.PageViewModel
import app.core.state.AppPreferences
import app.log.AppLogger
import app.util.UiHelper
import network.NetworkUtils
import com.oblalin.aurora.commons.model.Resource
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.A_Home.Home_BaseActivity
import com.oblalin.aurora.sfcore.utils.BaseFragment
import com.oblalin.aurora.sfcore.utils.asNonNullString
import com.oblalin.aurora.sfcore.utils.toBase64
import com.oblalin.aurora.sfcore.views.IRecyclerViewClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingContentFragment : BaseFragment() {

    val viewModel by viewModel<PageViewModel>()
    private var binding: AppListBindingBase? = null
    /**
     * Kept as a field and created in onViewCreated; it calls refresh(false) whenever the list
     * scrolls near its end.
     */
    var scrollListener: PagingActionRunner? = null
    var adapter: ContentQuestionAdapter? = null
    private var siteId: String? = null
    /** Where the screen was opened from ("home", "site" or "inapp_notification"); set by the opener. */
    var originFrom: String = "home"

    companion object {
        const val INITIAL_PAGE_INDEX = 0
        /** HTTP status shown for a failure the server gave no code for. */
        const val INTERNAL_SERVER_ERROR = 500
    }

    //Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An absent siteId gives an empty string.
        arguments?.let { viewModel.siteId = it.getString("siteId", "") ?: "" }

        // The page type is set here, before onViewCreated triggers any refresh, so every request
        // carries it.
        viewModel.pageType = 16

        if (activity is Home_BaseActivity) {
            (activity as Home_BaseActivity).hideBlueBg()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.sf_contentonboarding_fragment, container,
                false
            )
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.layoutManager = layoutManager
        // Only a non-folder browse item tapped on cardRoot or layoutThumbnail opens content, and a
        // tap with any other view id is ignored. Folders always open through
        // openBrowseContentFolder, and items that are not browse data do nothing.
        val openItem: (Int?, Any?) -> Unit = { viewId, item ->
            if (item is BrowseContentData) {
                if (item.isFolder == true) {
                    //Browse Folder Case
                    openBrowseContentFolder(item)
                } else {
                    //Open Browse Content

                    when (viewId) {

                        R.id.cardRoot, R.id.layoutThumbnail -> {
                            var contentJson = item.contentData?.toBase64()
                            // When the encoded content comes out empty, the item's URL is opened
                            // instead of the intermediate screen.
                            if (contentJson.asNonNullString().isEmpty()) {
                                openUrl(item.url.asNonNullString())
                            } else {
                                switchToFragment(
                                    IntermediateContentFragment.getInstance(
                                        item.name,
                                        item.type,
                                        item.id,
                                        contentJson.asNonNullString()
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // The ONBOARDING_CONTENT mode selects the onboarding row layout in ContentQuestionAdapter.
        adapter = ContentQuestionAdapter(object : IRecyclerViewClickListener<Any?> {
            // The content row's one click is the card's: a listed record opens as a browse item.
            override fun onItemClick(data: Any?) =
                openItem(R.id.cardRoot, BrowseContentData.fromRow(data))
        }, ContentQuestionAdapter.ONBOARDING_CONTENT)
        binding!!.recyclerView.adapter = adapter
        scrollListener = PagingActionRunner(layoutManager) {
            viewModel.let { viewModel ->
                AppLogger.d("PagingAppListFragment", "onPagingDragListener")
                //Fetch data According to Next Token
                viewModel.refresh(false)
            }
        }

        binding!!.recyclerView.addOnScrollListener(scrollListener!!)
        binding!!.refreshLayout.setOnRefreshListener {
            AppLogger.d("PagingAppListFragment", "onRefreshListener")
            viewModel.let {
                //Fetch data According to Cache

                if (NetworkUtils.isNetworkAvailable()) {
                    viewModel.refresh(true)
                }
            }

        }

        viewModel.itemsLiveData.observe(viewLifecycleOwner, Observer {
            // replaceItems gets the list after an unchecked cast, but the offset below is read
            // from viewModel.items and not from this list.
            adapter?.replaceItems(it as List<Any>)
            // The diff is applied at once. The view model's item count becomes the next page
            // offset, so 16 loaded items make the next request start at 16.
            viewModel.nextPageToken = viewModel.items.size
        })


        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Resource.Loading -> {
                    // A first-page load shows the loading view and clears any earlier error state,
                    // while a later page leaves the list as it is.
                    if (viewModel.nextPageToken == INITIAL_PAGE_INDEX) {
                        viewModel.apply {
                            loadingVisibility.value = View.VISIBLE
                            isErrorState.value = false
                        }
                    }
                    AppLogger.d("resource_loading", it)
                }
                is Resource.Success -> {
                    // The success info is applied before the loading view is hidden.
                    viewModel.applySuccessInfo()
                    viewModel.loadingVisibility.value = View.GONE
                    AppLogger.d("resource_success", it)
                }
                is Resource.DataError -> {
                    // With no rows on screen the error page takes over, and with rows already
                    // shown the user gets only a toast and keeps the list.
                    if (adapter?.items.isNullOrEmpty()) {
                        viewModel.applyErrorInfo(it.errorCode)
                    } else {
                        Toast.makeText(
                            context, getString(R.string.common_error_message), Toast.LENGTH_LONG
                        ).show()
                    }
                    AppLogger.d("resource_error_data", it)
                    viewModel.loadingVisibility.value = View.GONE
                }
                is Resource.Error -> {
                    // A failure without a server code always shows the error state with code 500
                    // and a backend-error toast, even when rows are shown.
                    viewModel.applyErrorInfo(INTERNAL_SERVER_ERROR)
                    viewModel.loadingVisibility.value = View.GONE
                    UiHelper.showToast(R.string.global_backend_error, requireContext())
                    AppLogger.d("resource_error_global", it)
                }
                // A request not started yet or without content changes nothing here.
                is Resource.Start<*>, is Resource.NoData -> {}
            }
        })

        // When onboarding is switched off, no request is made and the 404 title and message fill
        // the error state directly.
        if (AppPreferences.isOnboardingEnabled())
            viewModel.refresh(false)
        else {
            viewModel.isErrorState.value = true
            viewModel.loadingVisibility.value = View.GONE
            viewModel.errorTitle.value = context?.getString(R.string.error_404)
            viewModel.errorMessage.value = context?.getString(R.string.error404msg)
        }
    }

    /** Analytics name of the place the onboarding listing was opened from; set by the opener. */
    var mixPanelOnBoardingEvent: String? = null
}
