/*
 * Handles the confirm tap of a content rejection dialog. When online and the note is non-empty, it
 * closes the dialog and fills the view model's banner, moderation and author fields so the screen
 * shows the rejection at once. It then hides the approval actions and footer and asks the view
 * model to send the rejection. When offline it only reports a connection error.
 */
package app.awareness

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText

import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.sfcore.NetworkActivity

import app.common.CommonUtils
import app.util.AppUtils
import app.util.EventDateFormatter
import app.core.state.AppPreferences

import androidx.appcompat.app.AlertDialog

import java.util.Locale

class RejectContentClickListener(private val context: Context, private val noteInput: EditText, private val viewModel: ContentDetailViewModel, private val action: String, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        if (AppUtils.isNetworkAvailable()) {
            // An empty note makes the tap return without closing the dialog or changing the view
            // model.
            if (CommonUtils.getTextLength(noteInput) > 0) {
                AppUtils.hideKeyboard(noteInput)
                viewModel.statusBannerAction.value = action
                dialog.dismiss()
                viewModel.statusBannerMessage.value = EventDateFormatter(0).formatDisplayDate(context, "", "", false)
                viewModel.moderationMessage.value = noteInput.text.toString()
                // The context must be an Activity. Only the first character of the content type is
                // uppercased, so "event" becomes "Event" in the title.
                viewModel.statusBannerTitle.setValue(
                    (context as Activity).resources.getString(R.string.content_rejected_title, viewModel.contentType.substring(0, 1).uppercase(Locale.getDefault()) + viewModel.contentType.substring(1))
                )
                val rejectMessage = noteInput.text.toString()
                viewModel.isRefreshing.postValue(false)
                // 8 is View.GONE, 0 is View.VISIBLE
                viewModel.approvalActionsVisibility.value = 8
                viewModel.footerVisibility.value = 8
                viewModel.statusBannerVisibility.value = 0
                viewModel.authorName.value = AppPreferences.getUserName()
                viewModel.authorImage.value = AppPreferences.getUserImage()
                viewModel.approvalActionsVisibility.postValue(8)
                // The first map carries action "reject" and the second omits it. Both hold the
                // same content id, site id and comment read from the note before sending.
                viewModel.approveRejectContent(
                    linkedMapOf<String, Any>(
                        "contentId" to viewModel.contentId,
                        "siteId" to viewModel.siteId,
                        "rejectionComment" to rejectMessage,
                        "action" to "reject"
                    ), linkedMapOf<String, Any>(
                        "contentId" to viewModel.contentId,
                        "siteId" to viewModel.siteId,
                        "rejectionComment" to rejectMessage
                    )
                )
                return
            }
            return
        }
        // When offline, the error is shown only if the context is a NetworkActivity. Otherwise the
        // tap does nothing.
        if (context is NetworkActivity) {
            CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", context)
        }
    }
}
