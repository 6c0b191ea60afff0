/*
 * Acts on one value for the feedback screen, and kind picks the path: kind 0 hands the value, as a
 * StateHolder, to a SwitchedRunnable run on the UI thread, and any other kind reads it as a
 * FlagSet that may hide the snackbar text. A value of the wrong type fails the cast.
 */
package app.network7

import android.view.View
import app.core.ads.StateHolder
import app.feed.model2.FlagSet
import app.net.AppPreferences
import app.content.callbacks.SyncServerOperations
import com.simpplr.cb.arcfield.R
import com.oblalin.aurora.commons.views.customtextview.CustomTextView_Regular
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.zeus.help.HelpFeedbackActivity
import kotlin.jvm.internal.Lambda

class FeedbackStateHandler(
    val activity: HelpFeedbackActivity,
    val kind: Int,
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            // runOnUiThread runs the runnable at once when called on the UI thread, and otherwise
            // posts it there.
            0 -> activity.runOnUiThread(
                SwitchedRunnable(
                    19,
                    it as StateHolder,
                    activity,
                )
            )

            else -> {
                val flags = it as FlagSet
                // The flags are checked in the order pinned, enabled, visible. Any one that is set
                // hides the snackbar, and when none is set the snackbar stays as it is.
                if (flags.pinned) {
                    activity.javaClass
                    AppPreferences.getInstance().javaClass
                    activity.findViewById<CustomTextView_Regular>(R.id.snackbarTextView)
                        .setVisibility(View.GONE)
                    SyncServerOperations.getInstance().javaClass
                } else if (flags.enabled) {
                    activity.findViewById<CustomTextView_Regular>(R.id.snackbarTextView)
                        .setVisibility(View.GONE)
                } else if (flags.visible) {
                    activity.javaClass
                    AppPreferences.getInstance().javaClass
                    activity.findViewById<CustomTextView_Regular>(R.id.snackbarTextView)
                        .setVisibility(View.GONE)
                }
            }
        }
    }
}
