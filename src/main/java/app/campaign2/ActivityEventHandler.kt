/*
 * Routes one event to the campaign listing activity, using kind to choose how. Kind 0 reads a
 * FlagSet and shows or hides the activity's snackbar. When the checked flag is set, it also asks
 * SyncManager to fetch alert data. Any other kind reads a StateHolder and posts its handling to
 * the UI thread.
 */
package app.campaign2

import androidx.appcompat.app.t0_2
import app.core.ads.FlagSet
import app.core.ads.StateHolder
import app.sync2.SyncManager
import extensions.hide
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignListingActivity

class ActivityEventHandler(private val activity: SocialCampaignListingActivity, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if the value is not a FlagSet.
                value as FlagSet
                // Only the first true flag acts, checked in the order isChecked, isEnabled,
                // isSelected.
                when {
                    value.isChecked -> {
                        SocialCampaignListingActivity.updateSnackbar(activity)
                        SyncManager.getInstance().fetchAlertData()
                    }
                    value.isEnabled -> {
                        activity.binding.snackbarTextView.hide()
                    }
                    value.isSelected -> SocialCampaignListingActivity.updateSnackbar(activity)
                }
            }

            else -> {
                value as StateHolder
                // runOnUiThread queues the work on the main thread when called from another
                // thread.
                activity.runOnUiThread(t0_2(28, value, activity))
            }
        }
    }
}
