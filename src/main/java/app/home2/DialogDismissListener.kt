/*
 * Dismisses a sheet or popup when a view is clicked. Kinds 1 to 4 cast dialog to Balloon, and
 * every other kind, including negative values, casts it to AlertsBottomSheet, so a mismatched pair
 * throws ClassCastException on the click.
 */
package app.home2

import android.view.View
import com.skydoves.balloon.Balloon
import app.bottomsheet.AlertsBottomSheet

class DialogDismissListener(
    val dialog: Any,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.kind) {
            0 -> (this.dialog as AlertsBottomSheet).dismiss()
            1 -> (this.dialog as Balloon).dismiss()
            2 -> (this.dialog as Balloon).dismiss()
            3 -> (this.dialog as Balloon).dismiss()
            4 -> (this.dialog as Balloon).dismiss()
            else -> (this.dialog as AlertsBottomSheet).dismiss()
        }
    }
}
