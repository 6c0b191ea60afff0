/*
 * Refreshes parts of SiteGridFragment when LiveData it observes emits, and mode chooses which
 * part. Only mode 0 reads the emitted value, which drives the loading shimmer. Modes 1 to 4 treat
 * an emission as a signal: each redraws one carousel from data its adapter already holds and jumps
 * it back to the first item. Any other mode redraws the categories and sets the reload flag.
 */
package app.teltavan.handlers

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.teltavan.views.SiteGridFragment
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

class SiteGridObserver(private val fragment: SiteGridFragment, private val mode: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (mode) {
            0 -> {
                // The shimmer runs only for a status of exactly 0; null or any other value stops
                // it.
                val status = t as Int?
                if (status == null || status != 0) {
                    (fragment.findCachedViewById(R.id.skeletonLayout) as CustomShimmerFrameLayout).stopShimmer()
                } else {
                    (fragment.findCachedViewById(R.id.skeletonLayout) as CustomShimmerFrameLayout).startShimmer()
                }
            }

            1 -> {
                // postValue hands the GONE visibility to the main thread asynchronously, so the
                // refresh indicator may hide slightly after the redraw below.
                fragment.siteListViewModel.refreshing.postValue( View.GONE)
                fragment.siteRecentlyVisitedAdapter.notifyDataSetChanged()
                (fragment.findCachedViewById(R.id.recentlyVisitedRecyclerView) as RecyclerView).scrollToPosition(0)
            }

            2 -> {
                fragment.siteFeaturedAdapter.notifyDataSetChanged()
                (fragment.findCachedViewById(R.id.featuredRecyclerView) as RecyclerView).scrollToPosition(0)
            }

            3 -> {
                fragment.mySitesAdapter.notifyDataSetChanged()
                (fragment.findCachedViewById(R.id.mySitesRecyclerView) as RecyclerView).scrollToPosition(0)
            }

            4 -> {
                fragment.popularSitesAdapter.notifyDataSetChanged()
                (fragment.findCachedViewById(R.id.popularSitesRecyclerView) as RecyclerView).scrollToPosition(0)
            }

            else -> {
                fragment.categoriesAdapter.notifyDataSetChanged()
                // needsReload is set only by this branch, after the categories are redrawn.
                fragment.needsReload = true
            }
        }
    }
}
