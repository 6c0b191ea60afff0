package app.campaign2

import android.view.View
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.SocialCampaignListingActivity

/**
 * action 0 closes the listing screen; any other value (the alert-count snackbar) opens the alerts.
 */
class ListingClickListener(val activity: SocialCampaignListingActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                activity.finish()
            }
            else -> {
                activity.showAlerts(false)
            }
        }
    }
}
