package helpers

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.core.ads.ProfileUpdateEventBus
import com.oblalin.aurora.sfcore.contentdetail.event.AttendingOrganizerFragment

/** Event-screen helpers: the organiser/attendee list, the profile-update bus and info dialogs. */
object DateConverter {

    /** A plain dialog with [message] and an OK button; a blank [title] shows none. */
    @JvmStatic
    fun showMessageDialog(activity: Activity, message: String, title: String?) {
        if (activity.isFinishing) return
        val builder = AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
        if (!title.isNullOrBlank()) builder.setTitle(title)
        builder.show()
    }

    /** The bus that announces profile changes, so open screens can refresh the people they show. */
    @JvmStatic
    fun getProfileUpdateBus(): ProfileUpdateEventBus? = ProfileUpdateEventBus.instance

    /** The list of an event's organisers, or with [isAttending] its attendees, under [title]. */
    @JvmStatic
    fun newAttendingOrganizerFragment(
        contentId: String?,
        siteId: String?,
        title: String,
        isAttending: Boolean
    ): AttendingOrganizerFragment {
        val fragment = AttendingOrganizerFragment()
        fragment.arguments = Bundle().apply {
            putString("contentId", contentId)
            putString("siteid", siteId)
            putString("title", title)
            putBoolean("isAttending", isAttending)
        }
        return fragment
    }
}
