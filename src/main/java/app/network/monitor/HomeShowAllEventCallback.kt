/*
 * Handles values sent to the show-all activity, choosing by ktype: 0 reacts to a FlagSet alert,
 * and any other value hands a StateHolder to a SwitchedRunnable run on the UI thread.
 */
package app.network.monitor

import app.core.ads.FlagSet
import app.core.ads.StateHolder
import app.sync2.SyncManager
import app.util.UiHelper
import com.oblalin.aurora.sfcore.navigation_drawer.feed.SwitchedRunnable
import com.oblalin.aurora.sfcore.show_all.HomeShowAllActivity

class HomeShowAllEventCallback(
    @JvmField val activity: HomeShowAllActivity,
    @JvmField val ktype: Int
) : @JvmSuppressWildcards ((Any?) -> Unit) {
    override fun invoke(p1: Any?) {
        when (ktype) {
            0 -> {
                // This is a non-null cast, so a null or non-FlagSet value throws; the flags are
                // tested in the order isChecked, isEnabled, isSelected, and only the first true
                // one acts.
                val alert = p1 as FlagSet
                if (alert.isChecked) {
                    activity.setupSnackbar()
                    SyncManager.getInstance().fetchAlertData()
                } else if (alert.isEnabled) {
                    UiHelper.hideView(activity.binding.snackbarTextView)
                } else if (alert.isSelected) {
                    activity.setupSnackbar()
                }
            }

            else -> {
                val action = p1 as StateHolder?
                activity.runOnUiThread(SwitchedRunnable(13, action, activity))
            }
        }
    }
}
