/*
 * Forces a bottom sheet closed whenever the user begins to drag it, by moving the behavior it
 * holds to STATE_HIDDEN. Both kinds behave the same, and sliding is ignored.
 */
package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SheetCallback(private val behavior: BottomSheetBehavior<*>, private val kind: Int) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(view: View, slideOffset: Float) {
        when(kind) {
            0 -> {}

            else -> {}
        }
    }

    // Hides the sheet as soon as the user starts dragging it
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when(kind) {
            0 -> {
                // Only the start of a drag triggers hiding; settling, expanded and other states
                // pass through unchanged.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }

            else -> {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                }
            }
        }
    }
}
