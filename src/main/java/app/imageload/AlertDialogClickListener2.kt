/*
 * Dismisses the AlertDialog passed at construction, not the one onClick receives, on any button
 * and in every mode.
 */
package app.imageload

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

internal class AlertDialogClickListener2(private val alertDialogBuilder: AlertDialog, private val mode: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (mode) {
            else               -> alertDialogBuilder.dismiss()
        }
    }
}
