/*
 * Saves an edited RSVP note from a dialog and re-sends a "y" RSVP. Without a network, an error is
 * shown only when the context is a NetworkActivity, and the dialog stays open.
 */
package app.album2

import android.content.Context
import android.view.View
import android.widget.EditText
import app.common.CommonUtils
import util.AppUtils
import app.util2.FeedDialogHelper
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.NetworkActivity
import androidx.appcompat.app.AlertDialog

class RsvpNoteSaveListener(
    private val context: Context,
    private val viewModel: ContentDetailViewModel,
    private val editText: EditText,
    private val watcher: FeedDialogHelper,
    private val dialog: AlertDialog
) : View.OnClickListener {

    /**
     * Order matters: the note is published before sendRsvp, so the "y" choice is sent with
     * the updated note.
     */
    override fun onClick(v: View) {
        if (AppUtils.isNetworkAvailable()) {
            // Setting value rather than posting updates the LiveData immediately, which the
            // following sendRsvp call relies on. It must run on the main thread.
            viewModel.rsvpNoteValueLive.value = editText.getText().toString()
            AppUtils.hideKeyboard(editText)
            watcher.showSocialCampaignSharedDialog(R.string.event_rsvp_note_updated, context, false)
            viewModel.sendRsvp(context, "y")
            dialog.dismiss()
        } else if (context is NetworkActivity) {
            CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", context)
        }
    }
}
