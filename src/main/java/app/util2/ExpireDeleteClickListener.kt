/*
 * Opens the expire confirmation (type 0) or the delete confirmation (any other type) for the
 * campaign, through ActivityAttachmentActions, then closes the balloon.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.view.View
import app.api.model3.Campaign
import com.skydoves.balloon.Balloon

class ExpireDeleteClickListener(
    private val helper: ActivityAttachmentActions,
    private val context: Context,
    private val campaign: Campaign,
    private val balloon: Balloon,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // context must be an Activity, or the cast throws ClassCastException. The dialog
                // is shown before the balloon is dismissed.
                helper.showCampaignDialog(
                    context as Activity,
                    true,
                    campaign.campaignId
                )
                balloon.dismiss()
            }
            else -> {
                helper.showCampaignDialog(
                    context as Activity,
                    false,
                    campaign.campaignId
                )
                balloon.dismiss()
            }
        }
    }
}
