package app.util

import android.app.Activity
import android.content.Context
import android.view.View
import app.activity.model.ActivityItem2
import com.skydoves.balloon.Balloon

/**
 * Expire (type 0) or delete (any other type) action of a campaign's balloon menu: asks for
 * confirmation through the campaign dialog and closes the balloon. context must be an Activity.
 */
class CampaignActionClickListener(
    private val holder: AdapterHolder,
    private val context: Context,
    private val campaign: ActivityItem2,
    private val balloon: Balloon,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        AdapterHolder.showExpireOrDeleteCampaignDialog(context as Activity, type == 0, campaign.campaignId)
        balloon.dismiss()
    }
}
