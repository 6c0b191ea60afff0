/*
 * Updates TeltaVanFragment's list screen when observed LiveData emits, and mode selects the
 * reaction. Mode 0 drives the loading shimmer from a status value. Mode 1 receives a new feed
 * list. Any other mode only ends loading and redraws the categories. In mode 1 the adapter redraws
 * from data it already holds, and the emitted list is used only to set the header and to decide
 * whether to attach the scroll listener.
 */
package app.teltavan.handlers

import androidx.lifecycle.Observer
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.model.home.Latest
import com.oblalin.aurora.sfcore.teltavan.views.TeltaVanFragment
import com.oblalin.aurora.sfcore.views.customtextview.CustomTextView_Semibold
import com.oblalin.aurora.sfcore.views.shimmerlayout.CustomShimmerFrameLayout

class TeltaVanObserver(private val fragment: TeltaVanFragment, private val mode: Int) : Observer<Any?> {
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
                val feeds = t as java.util.ArrayList<Latest>?
                fragment.siteListViewModel.updateVisibility(false, true)
                fragment.siteListViewModel.loading.postValue(false)
                fragment.teltaVanAdapter.notifyDataSetChanged()

                // arguments must hold listType, because the !! throws NullPointerException when
                // arguments or the key is missing. The comparison is between objects, so only an
                // Int 5 matches; a Long or String 5 does not.
                val listType = fragment.arguments?.get("listType")
                // The header is set from the first item's categoryName only when listType is 5 and
                // the list is non-empty. A null first item or a null category leaves the header
                // unchanged.
                if (listType!! == 5 && feeds != null && !feeds.isEmpty()) {
                    val latest = feeds[0]
                    if (latest != null) {
                        val categoryName = latest.categoryName
                        if (categoryName != null) {
                            (fragment.findCachedViewById(R.id.textviewHeader) as CustomTextView_Semibold).setText(categoryName)
                        }
                    }
                }
                // The scroll listener is attached only for a non-empty list. Every non-empty
                // emission calls attachScrollListener again.
                var isFeedNotEmpty = false
                if (feeds != null && !feeds.isEmpty()) {
                    isFeedNotEmpty = true
                }
                if (isFeedNotEmpty) {
                    fragment.attachScrollListener()
                }
            }

            else -> {
                fragment.siteListViewModel.loading.postValue(false)
                fragment.categoriesAdapter.notifyDataSetChanged()
            }
        }
    }
}
