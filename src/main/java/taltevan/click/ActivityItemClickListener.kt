/*
 * Handles a click on an activity item by asking the owning PeerTalteVanActivity to show the
 * recipients of the item bound at construction.
 */
package taltevan.click

import android.view.View
import com.oblalin.aurora.commons.model.recognition_hub.ActivityItem
import com.oblalin.aurora.sfcore.recognition_hub.talteVan.PeerTalteVanActivity

class ActivityItemClickListener(
    val activity: PeerTalteVanActivity,
    val item: ActivityItem,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Every action value, 0 or otherwise, ends in the same showRecipients call for the bound
        // item.
        when (action) {

            0 -> {
                activity.showRecipients(item)
            }
            else -> {
                activity.showRecipients(item)
            }
        }
    }
}
