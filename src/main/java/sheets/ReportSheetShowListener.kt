/*
 * Sets a bottom sheet dialog's state as it is shown: it finds the sheet frame and sets the frame's
 * BottomSheetBehavior state from kind, and any kind other than 1 collapses the sheet.
 */
package sheets

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the report sheet fully expanded ([kind] 1) or at its peek height (0). */
class ReportSheetShowListener(private val kind: Int) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface?) {
        // A dialog of another type, or one without that frame, is left unchanged.
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        val behavior = BottomSheetBehavior.from(sheet)
        behavior.state = if (kind == 1) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
        if (kind == 1) behavior.skipCollapsed = true
    }
}
