package dialog

import android.content.DialogInterface
import com.oblalin.aurora.base.NetworkActivity

/**
 * OK button of a screen's error dialog: closes it and lets the screen show the next error.
 * Kind 0 is the network-failure dialog of a NetworkActivity.
 */
class DialogOkListener(private val owner: Any, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) {
            (owner as NetworkActivity).isDialogShown = false
        }
        dialog?.dismiss()
    }
}
