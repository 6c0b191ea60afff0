/*
 * Handles two actions on a campaign balloon: opening the share screen or the campaign info screen.
 * Either screen receives the campaign as JSON under "sharedData", and the balloon is then closed.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.view.View
import app.api.model3.Campaign
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.InfoCampaignActivity
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity
import json.JsonParser
import util.AppUtils

class CampaignActionClickListener private constructor(
    private val context: Context,
    private val campaign: Campaign,
    private val balloon: Balloon,
    private val type: Int
) : View.OnClickListener {

    /**
     * The two public constructors differ only in argument order. (context, campaign, balloon)
     * selects type 1, the info screen; (campaign, context, balloon) selects type 0, the share
     * screen.
     */
    constructor(context: Context, campaign: Campaign, balloon: Balloon) :
        this(context, campaign, balloon, 1)

    constructor(campaign: Campaign, context: Context, balloon: Balloon) :
        this(context, campaign, balloon, 0)

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // The share screen opens only when the campaign has social networks, but the
                // balloon is dismissed either way.
                if (AppUtils.hasSocialNetworks(campaign)) {
                    val intent = Intent(context, ShareCampaignActivity::class.java)
                    intent.putExtra("sharedData", JsonParser().toJson(campaign))
                    context.startActivity(intent)
                }
                balloon.dismiss()
            }
            else -> {
                val intent = Intent(context, InfoCampaignActivity::class.java)
                intent.putExtra("sharedData", JsonParser().toJson(campaign))
                context.startActivity(intent)
                balloon.dismiss()
            }
        }
    }
}
