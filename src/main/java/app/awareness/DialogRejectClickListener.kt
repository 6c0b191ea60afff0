/*
 * Click handler that hides the soft keyboard for the rejection-message field and then dismisses
 * the dialog. Mode only chooses which AppUtils hides the keyboard: 0 and 1 use app.util and any
 * other value uses util.
 */
package app.awareness

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.util.AppUtils

class DialogRejectClickListener(
    private val editRejectMsg: EditText,
    private val alertDialog: AlertDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0, 1 -> {
                AppUtils.hideKeyboard(editRejectMsg)
                alertDialog.dismiss()
            }
            else -> {
                util.AppUtils.hideKeyboard(editRejectMsg)
                alertDialog.dismiss()
            }
        }
    }
}
