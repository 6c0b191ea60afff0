/*
 * Reacts to scrolling and to the soft keyboard on the search fragment. Any scroll below the top
 * calls showAlert, and returning to the top refreshes recent searches.
 */
package app.search.listeners

import androidx.core.widget.NestedScrollView
import com.oblalin.aurora.sfcore.search.fragments.AutoCompleteSearchFragment
import com.oblalin.aurora.sfcore.utils.`KeyboardUtils$SoftKeyboardToggleListener` as KeyboardUtilsSoftKeyboardToggleListener

class SearchScrollKeyboardListener(private val fragment: AutoCompleteSearchFragment):
    KeyboardUtilsSoftKeyboardToggleListener,
    NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (scrollY > 0) {
            fragment.showAlert()
        } else {
            fragment.updateRecentSearchesState()
        }
    }

    override fun onToggleSoftKeyboard(isVisible: Boolean) {
        // The expandable flag is set first, so it is already in place when updateListHeight runs
        // with the adapter's current item count.
        fragment.mIsListExpandable = isVisible
        fragment.updateListHeight(fragment.mSearchViewAdapter.itemCount)
    }
}
