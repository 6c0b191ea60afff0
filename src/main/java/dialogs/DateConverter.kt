package dialogs

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.simpplr.cb.arcfield.R
import io.reactivex.subjects.PublishSubject

/**
 * Simple information dialogs of the attachment and recognition screens, and the shared bus those
 * screens' activities listen on for polling updates.
 */
class DateConverter private constructor() {
    val subject: PublishSubject<Any> = PublishSubject.create()

    companion object {
        private val instance = DateConverter()

        @JvmStatic
        fun getInstance(): DateConverter? = instance

        // Shown when a post already has the maximum of ten attachments.
        @JvmStatic
        fun showLimitDialog(context: Context) {
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.feed_composed_attachment_limit_reached_title))
                .setMessage(context.getString(R.string.feed_composed_post_attachment_limit_reached_subtitle))
                .setCancelable(true)
                .setPositiveButton(context.getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }

        @JvmStatic
        fun showMessageDialog(context: Context, message: String?, title: String?) {
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }

        // Who may vote for (or win) an award: the description kept on the tapped view, and the
        // number of people or groups it covers.
        @JvmStatic
        fun showVoterList(context: Context, awardName: String, isWinnerList: Boolean, description: String, audience: List<*>?) {
            val count = audience?.count { it != null } ?: 0
            val message = if (count > 0) "$description ($count)" else description
            showMessageDialog(context, message, awardName)
        }
    }
}
