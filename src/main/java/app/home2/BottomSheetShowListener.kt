/*
 * Once the dialog is shown, sets the bottom sheet's peek height to the current height of the
 * content passed as payload.
 */
package app.home2

import android.content.DialogInterface
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding2.TextBlockBinding

class BottomSheetShowListener(
    val behavior: BottomSheetBehavior<*>,
    val payload: Any,
    val kind: Int
) : DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface?) {
        // Kinds 0 and 1 read payload as a View. Any other kind reads it as a TextBlockBinding and
        // uses its root view's height.
        when (this.kind) {
            0 -> this.behavior.setPeekHeight((this.payload as View).height)
            1 -> this.behavior.setPeekHeight((this.payload as View).height)
            else -> this.behavior.setPeekHeight((this.payload as TextBlockBinding).root.height)
        }
    }
}
