/*
 * Reacts to the TeltaVan fragment's LiveData sources, with the constructor's type choosing the
 * branch. The skeleton branch toggles the shimmer placeholder. The latest-sites branch ends the
 * loading state, rebinds the list, titles the header for team lists and attaches the scroll
 * listener. Any other type ends loading and rebinds the categories adapter.
 */
package teltavan

import android.view.View

import androidx.lifecycle.Observer

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.database.zeus.tables.Latest
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.zeus.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.zeus.views.shimmerlayout.CustomShimmerFrameLayout

import collections.ListUtils

// Handles one of the fragment's LiveData sources, chosen by type
class TeltaVanObserver(
    private val fragment: TeltaVanFragment,
    private val type: Int
) : Observer<Any?> {

    companion object {
        const val SKELETON_VISIBILITY = 0
        const val LATEST_SITES_DATA = 1
    }

    override fun onChanged(t: Any?) {
        when (type) {
            SKELETON_VISIBILITY -> {
                // The skeleton shows only for exactly View.VISIBLE; null or any other visibility
                // hides it.
                val contentVisibility = t as Int?
                if (contentVisibility == null || contentVisibility != View.VISIBLE) {
                    (fragment.findCachedViewById(R.id.skeletonLayout) as CustomShimmerFrameLayout)
                        .hideSkeleton()
                } else {
                    (fragment.findCachedViewById(R.id.skeletonLayout) as CustomShimmerFrameLayout)
                        .showSkeleton()
                }
            }

            LATEST_SITES_DATA -> {
                @Suppress("UNCHECKED_CAST")
                val siteList = t as ArrayList<Latest?>?
                fragment.siteListViewModel.loading.postValue(false)
                fragment.teltaVanAdapter.notifyDataSetChanged()
                // True only when the arguments hold a listType equal to the Int 5; missing
                // arguments or a missing key give false.
                val isTeamsType =
                    (fragment.arguments?.get("listType")?.equals(5)
                        ?: false)
                if (isTeamsType && ListUtils.hasItems(siteList) && siteList != null) {
                    // The header takes the first item's category name; a null first item or a null
                    // name leaves the header unchanged.
                    val catName = siteList[0]?.categoryName
                    if (catName != null) {
                        (fragment.findCachedViewById(R.id.textviewHeader) as CustomTextView_Semibold)
                            .setText(catName)
                    }
                }

                siteList?.let {
                    if (it.isNotEmpty()) {
                        // Runs on every non-empty update, not just the first; an empty or null
                        // list skips it.
                        fragment.setupScrollListener()
                    }
                }
            }

            else -> {
                fragment.siteListViewModel.loading.postValue(false)
                fragment.categoriesAdapter.notifyDataSetChanged()
            }
        }
    }
}
