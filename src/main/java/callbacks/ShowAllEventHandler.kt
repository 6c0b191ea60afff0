package callbacks

import app.core.ads.FlagSet
import app.core.ads.StateHolder
import app.core.state.AppPreferences
import app.sync2.SyncManager
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.zeus.show_all.HomeShowAllActivity
import extensions.gone
import extensions.setAlertCountText

/**
 * Bus callback of the show-all screen: kind 0 takes the alert FlagSet of the menu bus, any other
 * kind a network StateHolder, whose handling is posted to the UI thread.
 */
class ShowAllEventHandler(
    private val activity: HomeShowAllActivity,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val flags = value as FlagSet
                // Only the first true flag acts: checked, then enabled, then selected.
                when {
                    flags.isChecked -> {
                        setupSnackbar()
                        SyncManager.getInstance().fetchAlertData()
                    }
                    flags.isEnabled -> activity.binding.snackbarTextView.gone()
                    flags.isSelected -> setupSnackbar()
                }
            }
            else -> activity.runOnUiThread(SwitchedRunnable(25, value as StateHolder, activity))
        }
    }

    /** Shows the alert count, or hides the snackbar when there are no pending alerts. */
    private fun setupSnackbar() {
        val snackbar = activity.binding.snackbarTextView
        if (AppPreferences.alertCount > 0) {
            snackbar.setAlertCountText()
            snackbar.setOnClickListener { snackbar.gone() }
        } else {
            snackbar.gone()
        }
    }
}
