/*
 * Saves the typed RSVP note into the view model, shows a confirmation and resubmits the RSVP as
 * "yes" before closing the dialog, provided the device is online and the note is non-empty. When
 * offline, it shows a connection error if the context is a NetworkActivity.
 */
package app.awareness

import android.content.Context
import android.view.View
import android.widget.EditText

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity

import app.common.CommonUtils
import app.util.AppUtils
import app.util.ErrorReporter

import androidx.appcompat.app.AlertDialog

class RsvpNoteClickListener(private val context: Context, private val noteInput: EditText, private val viewModel: ContentDetailViewModel, private val messenger: ErrorReporter, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        if (AppUtils.isNetworkAvailable()) {
            // A zero-length note returns without closing the dialog or submitting.
            if (CommonUtils.getTextLength(noteInput) > 0) {
                AppUtils.hideKeyboard(noteInput)
                viewModel.rsvpNote.value = noteInput.text.toString()
                messenger.showMessage(R.string.event_rsvp_note_updated, context, false)
                viewModel.submitRsvp(context, "yes")
                dialog.dismiss()
                return
            }
            return
        }
        if (context is NetworkActivity) {
            CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", context)
        }
    }
}
