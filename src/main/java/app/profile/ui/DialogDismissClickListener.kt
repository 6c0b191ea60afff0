/*
 * Closes the dialog it is attached to on a click, whatever the caseIndex. Only caseIndex 3 does
 * more: it first records that the terms were accepted.
 */
package app.profile.ui

import android.app.Dialog
import android.view.View
import app.helpers.AppUtils
import base.AppContext

class DialogDismissClickListener(val dialog: Dialog, val caseIndex: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(caseIndex) {
            0 -> {
                dialog.dismiss()
            }
            1 -> {
                dialog.dismiss()
            }
            2 -> {
                dialog.dismiss()
            }
            3 -> {
                // Case 3 stores "isTermsAccepted" = true in preferences before closing, so the
                // flag is saved even though the dialog goes away right after.
                AppUtils.putPrefBoolean(AppContext.instance,
                    "NextPageTokenPopular",0,
                    "isTermsAccepted", true)
                dialog.dismiss()
            }
            4 -> {
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
