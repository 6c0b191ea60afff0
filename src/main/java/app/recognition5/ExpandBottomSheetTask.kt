/*
 * A Runnable that finds the Material design bottom sheet frame inside the given dialog, sets its
 * behavior to expanded and turns off dragging. The mode selects a branch, but all three branches
 * do the same work, so any mode value gives the same result.
 */
package app.recognition5

import android.content.DialogInterface
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ExpandBottomSheetTask : Runnable {
    private val dialogInterface: DialogInterface?
    private val mode: Int

    internal constructor(dialogInterface: DialogInterface?, mode: Int) {
        this.dialogInterface = dialogInterface
        this.mode = mode
    }

    /**
     * The dialog must be a BottomSheetDialog; a null or different dialog makes the cast throw
     * before any view is touched.
     */
    override fun run() {
        when (mode) {
            0 -> {
                // If the dialog has no sheet view, the run returns and changes nothing.
                val bottomSheet =
                    (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
                // BottomSheetBehavior.from throws if the frame has no BottomSheetBehavior
                // attached.
                BottomSheetBehavior.from(bottomSheet).run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    // Dragging is turned off together with the expanded state, as in the other
                    // branches.
                    isDraggable = false
                }
            }
            1 -> {
                val bottomSheet =
                    (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(bottomSheet).run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = false
                }
            }
            else -> {
                val bottomSheet =
                    (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
                BottomSheetBehavior.from(bottomSheet).run {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    isDraggable = false
                }
            }
        }
    }
}
