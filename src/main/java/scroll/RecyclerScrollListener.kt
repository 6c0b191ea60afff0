package scroll

import androidx.recyclerview.widget.RecyclerView
import com.oblalin.aurora.sfcore.favourites.video.view.VideoFavouriteFragment

/**
 * Scroll listener of the favourite videos list. Case 1 re-enables pull-to-refresh and clears its
 * spinner on every scroll state change, so a refresh cut short by a scroll does not stay stuck.
 */
class RecyclerScrollListener(val fragment: VideoFavouriteFragment, val caseIndex: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (caseIndex) {
            1 -> {
                fragment.binding.pullRefresh.isEnabled = true
                fragment.binding.pullRefresh.isRefreshing = false
            }
        }
    }
}
