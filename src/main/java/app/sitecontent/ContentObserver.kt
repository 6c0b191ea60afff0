/*
 * Reacts to results from the fragment's content view model, in one of two modes fixed at
 * construction. In items mode it shows the list and attaches a fresh scroll listener. It also
 * registers an error-mode instance of itself against the error event. In error mode it fills the
 * no-data container with the error.
 */
package app.sitecontent

import app.ui2.ObserverCallback
import app.util.UiHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.navigation_drawer.sites.sites_dashboard.content.SiteDashboardContentFragment

class ContentObserver(
    private val fragment: SiteDashboardContentFragment,
    private val mode: Int
) {

    /**
     * Kept so the previous listener can be removed before a new one is added, leaving at most one
     * on the recycler view.
     */
    private var scrollListener: SiteContentScrollListener? = null
    /**
     * Holds the lifecycle owner the error observer was last registered with, compared by identity.
     */
    private var errorObserverOwner: Any? = null

    fun onResultReceived(data: Any?) {
        when (mode) {
            OBSERVER_MODE_ERROR -> {
                val throwable = data as Throwable
                // The empty-list title is set only when a list exists and is empty; a null list
                // skips it, but the error view is still shown.
                val pages = fragment.contentViewModel.itemsLiveData.value as List<*>?
                if (pages != null && pages.size == 0) {
                    fragment.contentViewModel.errorTitle.value = fragment.getString(R.string.common_no_list_item)
                    fragment.contentViewModel.errorMessage.value = null
                    UiHelper.hideView(fragment.mBinding.recyclerView)
                }
                // The no-data container here is a LinearLayout, so it is shown directly (as a
                // first load, status 0, does) and the texts are filled without a layout.
                UiHelper.showView(fragment.mBinding.rLayoutNodataAvailable)
                fragment.showErrorViewDetailed(
                    throwable,
                    0,
                    null,
                    fragment.mBinding.noresultstextview,
                    fragment.mBinding.noresultstextviewText,
                    false
                )
            }

            else -> {
                val contentItems = data as List<*>
                if (contentItems.isNotEmpty()) {
                    UiHelper.showView(fragment.mBinding.recyclerView)
                    val listener = SiteContentScrollListener(fragment, 0)
                    // Each non-empty result replaces the listener rather than stacking another
                    // one.
                    scrollListener?.let { fragment.mBinding.recyclerView.removeOnScrollListener(it) }
                    scrollListener = listener
                    fragment.mBinding.recyclerView.addOnScrollListener(listener)
                }
                // The error observer is registered once per view lifecycle owner.
                val owner = fragment.getViewLifecycleOwner()
                // A recreated view brings a new owner, so registration happens again for it.
                if (errorObserverOwner !== owner) {
                    errorObserverOwner = owner
                    fragment.contentViewModel.errorEvent.observe(
                        owner,
                        ObserverCallback(11, ContentObserver(fragment, OBSERVER_MODE_ERROR)::onResultReceived)
                    )
                }
                // Clears the pull-to-refresh spinner on every items result, empty or not.
                fragment.mBinding.refreshLayout.isRefreshing = false
            }
        }
    }

    companion object {
        const val OBSERVER_MODE_ERROR = 0
        const val OBSERVER_MODE_ITEMS = 1
    }
}
