/*
 * Show listener for a bottom sheet that sets the sheet's peek height to the height of the bound
 * layout's root view and makes the sheet container transparent. The kind value picks the binding
 * class: 0 expects RecognitionAvatarBinding and any other value ListItemBinding. A binding of the
 * other class makes the cast throw.
 */
package app.imageload

import android.content.DialogInterface
import android.view.View
import androidx.databinding.ViewDataBinding
import app.bottomsheet.AlertsBottomSheet
import app.databinding4.ListItemBinding
import app.databinding4.RecognitionAvatarBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import sdk.pendo.io.R

class BottomSheetShowListener2(
    val behavior: BottomSheetBehavior<*>,
    val binding: ViewDataBinding,
    val dialog: AlertsBottomSheet,
    val kind: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        when(kind) {
            0 -> {
                behavior.setPeekHeight((binding as RecognitionAvatarBinding).root.height)
                // If findViewById returns null, the safe call leaves the background unchanged.
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
            else -> {
                behavior.setPeekHeight((binding as ListItemBinding).root.height)
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent)

            }
        }
    }
}
