/*
 * Collects the site request view model's sitesState for the fragment and acts only on failures.
 * Loading and OnSuccess do nothing, while Error and ToastMessage stop the loader and show their
 * text as a short snackbar on the swipe-refresh layout. collectSites suspends while it collects,
 * so it runs inside a coroutine.
 */
package site

import com.google.android.material.snackbar.Snackbar
import com.oblalin.aurora.sfcore.siterequest.views.SiteRequestFragment

class SiteRequestCollector(private val fragment: SiteRequestFragment) {

    suspend fun collectSites() {
        fragment.siteRequestViewModel.sitesState.collect {
            when (it) {
                is UIState.Loading -> {

                }

                is UIState.OnSuccess -> {

                }

                is UIState.Error -> {
                    // This runs before the null check, so an error without text still ends
                    // loading.
                    fragment.disableLoadingStatus()
                    it.error?.let {
                        Snackbar.make(
                            fragment.getSwipeRefreshLayout(),
                            it,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }

                is UIState.ToastMessage -> {
                    fragment.disableLoadingStatus()
                    it.message?.let { msg ->
                        Snackbar.make(
                            fragment.getSwipeRefreshLayout(),
                            msg,
                            Snackbar.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
