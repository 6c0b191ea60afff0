package helpers

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.oblalin.aurora.commons.model.recognition_hub.DelegateItem
import com.oblalin.aurora.commons.recognition_hub.IManageAwardListener
import com.simpplr.cb.arcfield.R

/**
 * The in-page toast of the recognition hub screens and the action menu of a managed award.
 */
object CoroutineTextHelper {

    private const val TOAST_DURATION_MS = 3000L

    private val hideHandler = Handler(Looper.getMainLooper())

    /**
     * Shows the award toast laid out in [rootView] for a few seconds. [message] is shown when it is
     * given; otherwise a skipped award ([awarded] with an [item]) names the award that was skipped,
     * a success says the recognition was submitted, and a failure says the award could not be
     * given. The tick [tickImage] is shown only for a success.
     */
    @JvmStatic
    fun showToast(
        success: Boolean,
        context: Context,
        rootView: View,
        tickImage: ImageView,
        messageView: TextView,
        message: String?,
        awarded: Boolean,
        item: DelegateItem?
    ) {
        val text = when {
            !message.isNullOrBlank() -> message
            awarded && item != null -> context.getString(
                R.string.recognition_hub_award_skipped_success_message,
                item.award?.awardName ?: ""
            )
            success -> context.getString(R.string.recognition_submitted_pending)
            else -> context.getString(R.string.recognition_hub_error_giving_award)
        }
        messageView.text = text
        tickImage.visibility = if (success) View.VISIBLE else View.GONE
        rootView.visibility = View.VISIBLE
        rootView.announceForAccessibility(text)
        hideHandler.removeCallbacksAndMessages(rootView)
        hideHandler.postAtTime({ rootView.visibility = View.GONE }, rootView, SystemClock.uptimeMillis() + TOAST_DURATION_MS)
    }

    /**
     * The menu of a managed award [item]: skipping this month's award goes to [listener] as a skip
     * of the award's type.
     */
    @JvmStatic
    fun showDelegateMenu(item: DelegateItem?, listener: IManageAwardListener, context: Context) {
        if (item == null) return
        val options = arrayOf(context.getString(R.string.recognition_hub_skip_month_award))
        AlertDialog.Builder(context)
            .setItems(options) { dialog, which ->
                dialog.dismiss()
                if (which == 0) listener.skipAward(item, 0, item.award?.type ?: "")
            }
            .show()
    }
}
