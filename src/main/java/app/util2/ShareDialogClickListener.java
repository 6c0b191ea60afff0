/*
 * Handles a click on a campaign bottom sheet; every action dismisses the sheet first. Action 0
 * then opens the share screen and 1 opens the info screen. Action 2, 3 or any other code asks the
 * callback for the expire-or-delete dialog, with true for 2 and false otherwise.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.bottomsheet.AlertsBottomSheet;
import app.api.model3.Campaign;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.InfoCampaignActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;

import app.json.JsonParser;
import util.AppUtils;

public final class ShareDialogClickListener implements View.OnClickListener {

    public final AlertsBottomSheet dialog;
    public final FeedDialogHelper callback;
    public final Context context;
    public final Campaign campaign;

    public final int action;

    public ShareDialogClickListener(FeedDialogHelper callback, AlertsBottomSheet dialog, Context context, Campaign data, int operation) {
        this.action = operation;
        this.callback = callback;
        this.dialog = dialog;
        this.context = context;
        this.campaign = data;
    }

    /**
     * Fixes action 0 and takes the campaign before the context, unlike the other constructor.
     */
    public ShareDialogClickListener(FeedDialogHelper callback, AlertsBottomSheet dialog, Campaign data, Context context) {
        this.action = 0;
        this.callback = callback;
        this.dialog = dialog;
        this.campaign = data;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        switch (action) {

            case 0:
                dialog.dismiss();
                // Without social networks on the campaign, the click only dismisses.
                if (AppUtils.hasSocialNetworks(campaign)) {
                    Intent intent = new Intent(context, ShareCampaignActivity.class);
                    // The campaign is serialized to JSON under "sharedData", the same extra the
                    // info screen gets.
                    intent.putExtra("sharedData", new JsonParser().toJson(campaign));
                    context.startActivity(intent);
                }
                break;

            case 1:
                dialog.dismiss();
                Intent intent = new Intent(context, InfoCampaignActivity.class);
                intent.putExtra("sharedData", new JsonParser().toJson(campaign));
                context.startActivity(intent);
                break;

            case 2:
                dialog.dismiss();
                // context must be an Activity for the cast; the campaign id chooses which campaign
                // the dialog acts on.
                callback.showExpireOrDeleteCampaignDialog((Activity) context, true, campaign.getCampaignId());
                break;

            case 3:
            default:
                dialog.dismiss();
                callback.showExpireOrDeleteCampaignDialog((Activity) context, false, campaign.getCampaignId());
                break;
        }
    }
}
