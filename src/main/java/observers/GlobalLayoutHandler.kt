package observers

import android.view.ViewTreeObserver
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment

/**
 * Layout listener of the search screen's result list ([kind] 2): after a layout pass that changed
 * the number of results, the list height is fitted to them again. Only a change is acted on, so
 * the height update cannot cause layout after layout.
 */
class GlobalLayoutHandler(
    private val fragment: AutoCompleteSearchFragment,
    private val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    private var lastItemCount = -1

    override fun onGlobalLayout() {
        if (kind == 2) {
            val itemCount = fragment.mSearchViewAdapter.itemCount
            if (itemCount != lastItemCount) {
                lastItemCount = itemCount
                fragment.updateListHeight(itemCount)
            }
        }
    }
}
