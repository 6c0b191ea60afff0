/*
 * A click listener that dismisses an alerts bottom sheet; kind 3, kind 10 and any other kind all
 * dismiss it the same way.
 */
package app.imageload

import android.view.View
import app.bottomsheet.AlertsBottomSheet

class DismissDialogClickListener(private val dialog: AlertsBottomSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(p0: View?) : Unit = when (kind) {
        3 -> {
            dialog.dismiss()

        }
        10 -> {
            dialog.dismiss()
        }
        else -> dialog.dismiss()
    }
}
