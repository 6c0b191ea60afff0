package app.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sdk.pendo.io.z7.b_2

/**
 * Both kinds behave the same; the kind value only keeps call sites apart.
 */
class SheetCallback(private val behavior: BottomSheetBehavior<*>, private val kind: Int) : b_2() {
    override fun b(view: View) {
        when(kind) {
            0 -> {}

            else -> {}
        }
    }

    // Hides the sheet as soon as the user starts dragging it
    override fun c(bottomSheet: View, newState: Int) {
        when(kind) {
            0 -> {
                // Any drag hides the sheet at once, so the user cannot drag it to another height.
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
