/*
 * Routes a click on InfoCampaignActivity by kind: 0 goes back through onBackPressed, and any other
 * value calls showAlerts with false.
 */
package app.campaign2;

import android.view.View;

import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.InfoCampaignActivity;

public final class InfoCampaignClickListener implements View.OnClickListener {
    public final int kind;
    public final InfoCampaignActivity activity;

    public InfoCampaignClickListener(InfoCampaignActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind != 0) {
            this.activity.showAlerts(false);
        } else {
            this.activity.onBackPressed();
        }
    }
}
