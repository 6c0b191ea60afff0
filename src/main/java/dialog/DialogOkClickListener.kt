package dialog

import android.content.DialogInterface

/**
 * OK button of an information dialog (kind 2: the social campaign share limit): closes the dialog.
 */
class DialogOkClickListener(private val owner: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
