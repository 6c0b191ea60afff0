/*
 * Reacts to the site grid fragment's LiveData sources, one observer instance per source. The type
 * given to the constructor picks which branch runs on every change. The skeleton branch toggles
 * the shimmer placeholder from a visibility value. Each site-list branch ignores the payload,
 * rebinds its adapter and scrolls its RecyclerView back to the first item. Any other type
 * refreshes the categories adapter.
 */
package teltavan

import android.view.View

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.teltavan.views.SiteGridFragment
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout

// Handles one of the fragment's LiveData sources, chosen by type
class SiteGridObserver(
    private val fragment: SiteGridFragment,
    private val type: Int
) : Observer<Any?> {

    companion object {
        /**
         * Type codes for the constructor; any value outside 0 to 4 falls to the categories branch.
         */
        const val SKELETON_VISIBILITY = 0
        const val RECENTLY_VISITED_SITES = 1
        const val FEATURED_SITES = 2
        const val MY_SITES = 3
        const val POPULAR_SITES = 4
    }

    override fun onChanged(t: Any?) {

        when (type) {
            SKELETON_VISIBILITY -> {
                // The skeleton shows only when the value is exactly View.VISIBLE; null, INVISIBLE
                // or GONE all hide it.
                val contentVisibility = t as Int?
                if (contentVisibility == null || contentVisibility != View.VISIBLE) {
                    (fragment.findCachedViewById(
                        R.id.skeletonLayout
                    ) as CustomShimmerFrameLayout).hideSkeleton()
                } else {
                    (fragment.findCachedViewById(
                        R.id.skeletonLayout
                    ) as CustomShimmerFrameLayout).showSkeleton()
                }
            }

            RECENTLY_VISITED_SITES -> {
                // postValue delivers GONE on a later main-thread pass, not within this call.
                fragment.siteListViewModel.contentVisibility.postValue(View.GONE)
                fragment.siteRecentlyVisitedAdapter
                    .notifyDataSetChanged()
                (fragment.findCachedViewById(R.id.recentlyVisitedRecyclerView) as RecyclerView).scrollToPosition(
                    0
                )
            }

            FEATURED_SITES -> {
                fragment.siteFeaturedAdapter.notifyDataSetChanged()
                (fragment.findCachedViewById(R.id.featuredRecyclerView) as RecyclerView).scrollToPosition(0)
            }

            MY_SITES -> {
                fragment.mySitesAdapter.notifyDataSetChanged()
                (fragment.findCachedViewById(R.id.mySitesRecyclerView) as RecyclerView).scrollToPosition(0)
            }

            POPULAR_SITES -> {
                fragment.popularSitesAdapter.notifyDataSetChanged()
                (fragment.findCachedViewById(R.id.popularSitesRecyclerView) as RecyclerView)
                    .scrollToPosition(0)
            }

            else -> {
                fragment.categoriesAdapter.notifyDataSetChanged()
                // The flag is left set on the fragment; this observer never clears it.
                fragment.shouldRefresh = true
            }
        }

    }
}
