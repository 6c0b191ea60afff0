/*
 * One instance is built when the companion loads, so getEventSource always returns the same object
 * and every caller shares one subject. The subject keeps no past events: a subscriber only
 * receives items emitted after it subscribes. The dialog's OK button just dismisses it.
 */
package dateutils

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.simpplr.cb.arcfield.R
import io.reactivex.subjects.PublishSubject

/**
 * Page detail helpers: the attachment limit dialog and the bus of date (event) changes the page
 * listens to.
 */
class DateConverter private constructor() {
    val subject: PublishSubject<Any>? = PublishSubject.create()

    companion object {
        private val eventSource = DateConverter()

        @JvmStatic
        fun getEventSource(): DateConverter? = eventSource

        @JvmStatic
        fun showAttachmentLimitDialog(activity: Activity) {
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.feed_composed_attachment_limit_reached_title))
                .setMessage(activity.getString(R.string.feed_composed_reply_attachment_limit_reached_subtitle))
                .setPositiveButton(activity.getString(R.string.common_ok)) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }
}
