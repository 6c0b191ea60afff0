/*
 * Show listener for an AlertsBottomSheet that looks up the design_bottom_sheet view once the
 * dialog is shown and clears its background.
 */
package app.imageload

import android.content.DialogInterface
import android.view.View
import app.bottomsheet.AlertsBottomSheet
import sdk.pendo.io.R

/**
 * Makes the bottom sheet background of [appCompatDialog] transparent when it is shown.
 */
class DialogShowListener(
    val appCompatDialog: AlertsBottomSheet,
    val kind: Int
) : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // Both branches run the same steps, so kind does not change the result. A null lookup
        // leaves the background as it was.
        when (kind) {
            0 -> {
                val bottomSheetDialog = appCompatDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
            else -> {
                val bottomSheetDialog = appCompatDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.setBackgroundResource(android.R.color.transparent)
            }
        }
    }
}
