/*
 * Makes a tap on its view act exactly like the system back action, by calling onBackPressed on the
 * given InfoCampaignActivity.
 */
package app.campaign;

import android.view.View;

import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.InfoCampaignActivity;

public final class InfoCampaignBackClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View paramView) {
        this.activity.onBackPressed();
    }

    private final InfoCampaignActivity activity;

    public InfoCampaignBackClickListener(InfoCampaignActivity infocampaignactivity) { this.activity = infocampaignactivity; }
}
