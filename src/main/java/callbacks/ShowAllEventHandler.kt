package callbacks

import android.view.View
import app.core.ads.FlagSet
import app.net.AppPreferences
import app.sync2.SyncManager
import com.oblalin.aurora.zeus.show_all.HomeShowAllActivity

/**
 * The show-all screen's handlers of two app-wide buses; [kind] picks the bus.
 * 0: the MenuHoverHandler's FlagSet drives the alerts snackbar: a checked set refreshes it and
 *    reloads the alerts, an enabled set hides it, a selected set refreshes it (checked wins over
 *    enabled, enabled over selected).
 * 1: a ListenerBridge event (a home tab chosen elsewhere) closes this screen, so the home screen
 *    shows that tab.
 */
class ShowAllEventHandler(private val activity: HomeShowAllActivity, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(event: Any?): Any? {
        when (kind) {
            0 -> {
                val flags = event as FlagSet
                if (flags.isChecked) {
                    updateSnackbar()
                    SyncManager.getInstance().fetchAlertData()
                } else if (flags.isEnabled) {
                    activity.binding.snackbarTextView.visibility = View.GONE
                } else if (flags.isSelected) {
                    updateSnackbar()
                }
            }
            else -> activity.finish()
        }
        return Unit
    }

    /** The snackbar shows only while alerts are open; a tap on it checks the count again. */
    private fun updateSnackbar() {
        val snackbar = activity.binding.snackbarTextView
        if (AppPreferences.getAlertCount() > 0) {
            snackbar.visibility = View.VISIBLE
            snackbar.setOnClickListener { updateSnackbar() }
        } else {
            snackbar.visibility = View.GONE
        }
    }
}
