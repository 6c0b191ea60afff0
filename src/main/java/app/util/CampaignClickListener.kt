/*
 * Handles a tap on a campaign action shown in a Balloon popup; the constructor used fixes kind.
 * onClick serialises the campaign to JSON under the sharedData extra and opens the matching
 * screen.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.view.View
import app.activity.model.ActivityItem2
import app.json.JsonParser
import com.skydoves.balloon.Balloon
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.InfoCampaignActivity
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity

class CampaignClickListener private constructor(val campaign: ActivityItem2, val context: Context, val balloon: Balloon, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (this.kind) {
		    0 -> {
		        // Kind 0 opens the share screen only when hasSocialNetworks is true, but it
		        // dismisses the balloon either way.
		        if (AppUtils.hasSocialNetworks(campaign)) {
		            val intent = Intent(context, ShareCampaignActivity::class.java)
		            intent.putExtra("sharedData", JsonParser().toJson(campaign))
		            context.startActivity(intent)
		        }
		        balloon.dismiss()
		    }
		    else -> {
		        val intent2 = Intent(context, InfoCampaignActivity::class.java)
		        intent2.putExtra("sharedData", JsonParser().toJson(campaign))
		        context.startActivity(intent2)
		        balloon.dismiss()
		    }
        }
    }

    /**
     * The public constructors differ only in argument order: context first gives kind 1, the info
     * screen.
     */
    constructor(context: Context, campaign: ActivityItem2, balloon: Balloon) : this(campaign, context, balloon, 1) {
    }

    constructor(campaign: ActivityItem2, context: Context, balloon: Balloon) : this(campaign, context, balloon, 0) {
    }
}
