/*
 * Handles a tap on an option inside an AlertDialog. It hides the keyboard, closes the dialog, then
 * reports a fixed option code to the attachment callback. The code depends only on optionType,
 * which is set at construction, so each option view needs its own listener.
 */
package app.imageload

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.image2.ViewUtils
import com.oblalin.aurora.commons.callback.IAttachmentDialogCallback

internal class AlertDialogClickListener(private val alertDialog: AlertDialog, private val callback: IAttachmentDialogCallback, private val optionType: Int) : View.OnClickListener {

    override fun onClick(v: View?) {

        // optionType selects which attachment option code is reported
        when (optionType) {
            0 -> {
                ViewUtils.hideKeyboard(inputField)
                // The dialog is dismissed before the callback runs, so the callback works with the
                // dialog already closed.
                alertDialog.dismiss()
                callback.onClickOfAttachmentOptionItem(11)
            }
            1 -> {
                ViewUtils.hideKeyboard(inputField)
                alertDialog.dismiss()
                callback.onClickOfAttachmentOptionItem(12)
            }
            else -> {
                ViewUtils.hideKeyboard(inputField)
                alertDialog.dismiss()
                // Any optionType other than 0 or 1, such as 2 or -1, reports 14.
                callback.onClickOfAttachmentOptionItem(14)
            }
        }

    }

    private val inputField: EditText? = null

}
