/*
 * Handles the actions in a campaign bottom sheet; id selects the action, and every action
 * dismisses the sheet first. Ids 0 and 1 open the share or info campaign screen, with the campaign
 * serialized to JSON under the "sharedData" extra. Id 2 and any other id ask the ErrorReporter to
 * show the campaign action dialog, passing true or false and the campaign id.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.InfoCampaignActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity;

import app.activity.model.ActivityItem2;
import app.bottomsheet.AlertsBottomSheet;
import app.json.JsonParser;

public final class CampaignShareClickListener implements View.OnClickListener {
    public final Context context;
    public final ActivityItem2 campaign;
    public final AlertsBottomSheet dialog;
    public final int id;
    public final ErrorReporter campaignController;

    public CampaignShareClickListener(ErrorReporter campaignController, AlertsBottomSheet dialog, Context context, ActivityItem2 campaign, int id) {
        this.id = id;
        this.campaignController = campaignController;
        this.dialog = dialog;
        this.context = context;
        this.campaign = campaign;
    }

    /**
     * Convenience form that fixes id at 0, the share action; the campaign and context arguments
     * come in the opposite order to the main constructor.
     */
    public CampaignShareClickListener(ErrorReporter campaignController, AlertsBottomSheet dialog, ActivityItem2 campaign, Context context) {
        this(campaignController, dialog, context, campaign, 0);
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        ErrorReporter campaignController = this.campaignController;
        Context context = this.context;
        ActivityItem2 campaign = this.campaign;
        androidx.appcompat.app.AppCompatDialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                // Without social networks the sheet is still dismissed, but nothing is opened.
                if (AppUtils.hasSocialNetworks(campaign)) {
                    Intent intent = new Intent(context, ShareCampaignActivity.class);
                    intent.putExtra("sharedData", new JsonParser().toJson(campaign));
                    context.startActivity(intent);
                    return;
                }
                return;
            case 1:
                dialog.dismiss();
                Intent intent2 = new Intent(context, InfoCampaignActivity.class);
                intent2.putExtra("sharedData", new JsonParser().toJson(campaign));
                context.startActivity(intent2);
                return;
            case 2:
                dialog.dismiss();
                // context must be an Activity for this cast in id 2 and above.
                campaignController.showCampaignActionDialog((Activity) context, true, campaign.getCampaignId());
                return;
            default:
                dialog.dismiss();
                campaignController.showCampaignActionDialog((Activity) context, false, campaign.getCampaignId());
                return;
        }
    }
}
