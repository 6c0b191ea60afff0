/*
 * Expands the sheet behavior of a bottom sheet dialog once its design_bottom_sheet frame exists;
 * if findViewById returns null the state is left unchanged. Both kinds do the same, and a dialog
 * that is null or not a BottomSheetDialog makes the cast throw.
 */
package app.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import sdk.pendo.io.R

class ExpandSheetRunnable(private val dialog: DialogInterface?, private val behavior: BottomSheetBehavior<*>, private val kind: Int) : Runnable {
    override fun run() {
        when(kind) {
            0 -> {
                (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.run {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            else -> {
                (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)?.run {
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }
}
