package app.util

import android.content.DialogInterface
import com.oblalin.aurora.sfcore.utils.AlertHelper

// Mode 0 reports a cancel to the callback, any other mode a confirm.
class AlertButtonListener(val callback: AlertHelper.AlertCallback, val mode: Int) :
    DialogInterface.OnClickListener {

    /**
     * The pressed button index is ignored. Only the mode given at construction decides the result,
     * and no data is ever passed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (mode) {
            0 -> callback.action(false, null)
            else -> callback.action(true, null)
        }
    }
}
