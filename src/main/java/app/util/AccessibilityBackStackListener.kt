package app.util

import android.view.View
import androidx.fragment.app.FragmentManager

/**
 * Keeps screen readers on the fragment that is on top: after each back stack change of
 * [fragmentManager], the views of the fragments under the top one are hidden from accessibility and
 * the top one's view is exposed again. [kind] is the manager watched (1: a fragment's child manager).
 */
class AccessibilityBackStackListener(
    private val fragmentManager: FragmentManager,
    val kind: Int
) : FragmentManager.OnBackStackChangedListener {

    override fun onBackStackChanged() {
        val shown = fragmentManager.fragments.filter { it.view != null && it.isAdded }
        val top = shown.lastOrNull() ?: return
        for (fragment in shown) {
            fragment.view?.importantForAccessibility =
                if (fragment === top) View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                else View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }
}
