/*
 * Serves as one dialog click handler whose kind picks the action, and each branch casts target to
 * the type that action needs. A kind paired with a target of another type fails with
 * ClassCastException at the cast. The actions are: track and open the store listing, open app
 * settings, forward to the network activity, finish an album screen, discard an award post, and
 * cancel a PDF password dialog. Kinds 3 and 6 share the same steps, as do 5 and the default
 * branch, but each of the pair works on a class from a different package.
 */
package app.ui.listeners

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.DialogFragment
import analytics2.AnalyticsEvent
import analytics2.AnalyticsTracker
import app.util.ErrorReporter
import com.oblalin.aurora.OnboradingActivity
import com.oblalin.aurora.commons.activity.BasePermissionActivity
import com.oblalin.aurora.commons.activity.CommonNetworkActivity
import com.oblalin.aurora.commons.recognition_hub.IGiveRecognitionHubAwardListener
import com.oblalin.aurora.sfcore.album.view.AlbumAttachmentActivity
import com.oblalin.aurora.sfcore.recognition_hub.fragments.RecognitionHubGiveAwardFragment
import com.oblalin.aurora.sfcore.views.PDFPasswordDialog
import org.json.JSONObject

/**
 * Kinds 0 to 6 are matched explicitly, and every other value, 7 included, falls to the default
 * branch.
 */
class DialogClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val context: Context = target as OnboradingActivity
                val softForceAction = AnalyticsEvent.softForceAction
                val properties = JSONObject()
                // If the put fails, the error is reported and the event is still tracked, without
                // the property.
                try {
                    properties.put("update_action", "update")
                } catch (e: Exception) {
                    e.printStackTrace()
                    ErrorReporter.report(e)
                }
                AnalyticsTracker.trackEvent(softForceAction, properties)
                val packageName = context.packageName
                // Prefer the store app, fall back to the store web page
                try {
                    // If the web fallback below finds no handler either, its
                    // ActivityNotFoundException is not caught and leaves onClick.
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                }
            }

            1 -> {
                val context: Context = target as BasePermissionActivity
                // Opens this app's page in the system settings
                val intent = Intent(
                    "android.settings.APPLICATION_DETAILS_SETTINGS",
                    Uri.fromParts("package", context.packageName, null)
                )
                // Asks for a new task for the settings screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

            // The network activity's static handler does the actual work.
            2 -> CommonNetworkActivity.onNetworkDialogClicked(target as CommonNetworkActivity)

            3 -> {
                val activity = target as AlbumAttachmentActivity
                // Dismissed before the screen closes with action 6 (the discard was confirmed).
                dialogInterface?.dismiss()
                activity.finishWithResult(6)
            }

            4 -> {
                val fragment = target as RecognitionHubGiveAwardFragment
                // When the fragment has no listener, the click does nothing.
                val listener: IGiveRecognitionHubAwardListener? = fragment.listener
                listener?.discardAwardPost()
            }

            5 -> {
                val fragment: DialogFragment = target as PDFPasswordDialog
                val dialog: Dialog? = fragment.dialog
                // Uses cancel rather than dismiss, so the dialog's cancel path runs, and nothing
                // happens if the fragment has no dialog.
                dialog?.cancel()
            }

            6 -> {
                // Same steps as kind 3, for the album screen from the other package.
                val activity = target as com.oblalin.aurora.zeus.album.view.AlbumAttachmentActivity
                dialogInterface?.dismiss()
                activity.finishWithResult(6)
            }

            else -> {
                // Same steps as kind 5, for the password dialog from the other package.
                val fragment: DialogFragment = target as com.oblalin.aurora.zeus.views.PDFPasswordDialog
                val dialog: Dialog? = fragment.dialog
                dialog?.cancel()
            }
        }
    }
}
