package com.oblalin.aurora.commons.utils

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * Confirmation dialogs whose buttons answer the registered callback with the dialog's type:
 * ok for the positive button, canceled for the negative one.
 */
class DialogUtils {
    /** A screen that answers these dialogs. */
    interface CallBackDialogUtil : com.oblalin.aurora.commons.utils.CallBackDialogUtil

    private var callback: com.oblalin.aurora.commons.utils.CallBackDialogUtil? = null

    fun setCallbackListener(callback: com.oblalin.aurora.commons.utils.CallBackDialogUtil?) {
        this.callback = callback
    }

    /** [note], when given, is shown under the message. */
    fun showDialog(
        title: String?,
        message: String?,
        note: String?,
        dialogType: String?,
        activity: Activity,
        positiveText: String?,
        negativeText: String?
    ) {
        val text = if (note.isNullOrEmpty()) message else "$message\n\n$note"
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(text)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                callback?.ok(dialogType)
            }
            .setNegativeButton(negativeText) { dialog, _ ->
                dialog.dismiss()
                callback?.canceled(dialogType)
            }
            .show()
    }
}
