/*
 * Observes LiveData for a FavouriteContentFragment, with behaviour chosen by kind. Kind 0 receives
 * an EventDetailDateModel and posts a t0_2 runnable onto the recycler's message queue. Every other
 * kind receives the loaded item list. It stops the pull-to-refresh spinner and, when the list is
 * not empty, swaps in a fresh paging scroll listener.
 */
package favourite2

import androidx.appcompat.app.t0_2
import androidx.lifecycle.Observer

import app.dates.EventDetailDateModel

import com.oblalin.aurora.sfcore.favourites.content.view.FavouriteContentFragment

class FavouriteObserver(@JvmField val fragment: FavouriteContentFragment, @JvmField val kind: Int) : Observer<Any?> {
    /**
     * This holds the listener this observer last attached, so it can be removed before a new one
     * is added.
     */
    private var scrollListener: FavouriteScrollListener? = null

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val detailModel = value as EventDetailDateModel
                fragment.binding.recyclerList.post(
                        t0_2(20, fragment, detailModel)
                )
            }
            else -> {
                val items = value as List<Any?>
                fragment.run {
                    binding.refreshLayout.isEnabled = true
                    binding.refreshLayout.isRefreshing = false
                    if (items.isNotEmpty()) {
                        // Removing the previous listener first keeps this observer to at most one
                        // paging listener on the list.
                        scrollListener?.let { binding.recyclerList.removeOnScrollListener(it) }
                        val listener = FavouriteScrollListener(this, 0)
                        scrollListener = listener
                        binding.recyclerList.addOnScrollListener(listener)
                    }
                }
            }
        }
    }
}
