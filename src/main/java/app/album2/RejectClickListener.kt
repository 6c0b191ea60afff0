/*
 * Handles the reject button of the rejection dialog. With a network and non-empty input, it hides
 * the keyboard and dismisses the dialog. It then updates the view model LiveData to show the
 * content as rejected by the current user and sends a reject request carrying the typed text as
 * the comment. With empty input nothing happens and the dialog stays open. Without a network, an
 * error is shown only when the context is a NetworkActivity.
 */
package app.album2

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import app.api.QueryParams
import app.common.CommonUtils
import app.net.AppPreferences
import app.util.EventDateFormatter
import util.AppUtils
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.zeus.NetworkActivity
import androidx.appcompat.app.AlertDialog
import java.util.Locale

class RejectClickListener(
    private val context: Context,
    private val editText: EditText,
    private val viewModel: ContentDetailViewModel,
    private val reason: String,
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (AppUtils.isNetworkAvailable()) {
            if (CommonUtils.getTextLength(editText) > 0) {
                AppUtils.hideKeyboard(editText)
                // The constructor's reason goes to rejectReasonLive, while the typed text goes to
                // the reason LiveData below.
                viewModel.rejectReasonLive.postValue(reason)
                dialog.dismiss()
                viewModel.createdAtLive.postValue(EventDateFormatter(1).formatDisplayDate(context, "", "", false))
                viewModel.reason.postValue(editText.getText().toString())
                val contentDetailViewModel = viewModel
                // A context that is not an Activity throws ClassCastException here.
                val activity = context as Activity
                val objArr = arrayOfNulls<Any>(1)
                val title = contentDetailViewModel.contentType
                // The first character of contentType is upper-cased with the default locale, so
                // "page" becomes "Page". contentType must not be empty, or substring throws.
                val substring = title.substring(0, 1)
                val upperCase = substring.uppercase(Locale.getDefault())
                val substring2 = title.substring(1)
                objArr[0] = upperCase + substring2
                contentDetailViewModel.rejectTitle.postValue(activity.getResources().getString(R.string.content_rejected_title, *objArr))
                val valueOf = editText.getText().toString()
                viewModel.isRsvpPendingLive.postValue(false)
                viewModel.actionVisibility.postValue(8)
                viewModel.buttonVisibility.postValue(8)
                viewModel.rejectButtonVisibility.postValue(0)
                viewModel.authorImage.postValue(AppPreferences.getSmallPhotoUrl())
                viewModel.authorName.postValue(AppPreferences.getUserName())
                viewModel.rsvpVisibility.postValue(8)
                val queryParams = QueryParams().apply {
                    action = "reject"
                    rejectionComment = valueOf
                }
                // The request is sent only after all the UI updates, so the rejected state appears
                // before any server reply.
                viewModel.approveRejectContent(viewModel.siteId, viewModel.contentId, queryParams)
            }
        } else if (context is NetworkActivity) {
            CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", context)
        }
    }
}
