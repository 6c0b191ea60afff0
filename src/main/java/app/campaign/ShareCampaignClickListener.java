/*
 * A single click listener class serves the share-campaign screen's buttons, and kind picks the
 * action. The actions are toggling Twitter, Facebook or LinkedIn selection; opening
 * ConnectAccountsActivity to link LinkedIn or Twitter; submitting the share; going back; and
 * opening ShareCampaignEditTextActivity to edit the description. All state lives in the
 * ShareCampaignActivity the listener is built with: it reads that activity's selection flags and
 * description text and calls its methods. Results come back to the activity under
 * startActivityForResult request codes 301, 401, 402 and 403.
 */
package app.campaign;

import android.content.Intent;
import android.view.View;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ConnectAccountsActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity;

import util.AppUtils;

public final class ShareCampaignClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View paramView) {
        Intent intent;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 flip the current selection: a selected network is deselected and
                // an unselected one is selected.
                if (!this.activity.getTwitterSelected()) {
                    this.activity.selectTwitter();
                    return;
                }
                this.activity.deselectTwitter();
                return;
            case 1:
                if (!this.activity.getFacebookSelected()) {
                    this.activity.selectFacebook();
                    return;
                }
                this.activity.deselectFacebook();
                return;

            case 2:
                // Linking needs the network; without it the activity shows its network error and
                // nothing is launched. The network name travels as the shareTo extra, and request
                // code 403 (402 for Twitter) identifies the flow when the result returns.
                if (AppUtils.isNetworkAvailable()) {
                    intent = new Intent(this.activity, ConnectAccountsActivity.class);
                    intent.putExtra("shareTo", "linkedin");
                    this.activity.startActivityForResult(intent, 403);
                    return;
                }

                this.activity.showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                return;

            case 3:
                if (AppUtils.isNetworkAvailable()) {
                    intent = new Intent(this.activity, ConnectAccountsActivity .class);
                    intent.putExtra("shareTo", "twitter");
                    this.activity.startActivityForResult(intent, 402);
                    return;
                }

                this.activity.showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                return;

            case 4:
                // The Twitter length check runs before the network check, so an over-long text is
                // reported even offline. With Twitter selected, 258 characters pass and 259 show
                // the limit.
                if (this.activity.getTwitterSelected() && this.activity.descriptionText.getText().toString().length() > 258) {
                    this.activity.showTwitterLimit();
                    return;
                }

                if (!AppUtils.isNetworkAvailable()) {
                    this.activity.showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                    return;
                }

                // Facebook sharing goes through ConnectAccountsActivity with request code 401.
                // Without Facebook selected, the activity shares directly with shareCampaign(null,
                // false).
                if (this.activity.getFacebookSelected()) {
                    intent = new Intent(this.activity, ConnectAccountsActivity.class);
                    intent.putExtra("shareTo", "facebook");
                    // Builds a query-like string such as "href=<url>&quote=<message>" without
                    // encoding either value.
                    intent.putExtra("shareUrl", "href=" + this.activity.campaignData.getUrlPreview().getUrl() + "&quote=" + this.activity.campaignData.getMessage());
                    this.activity.startActivityForResult(intent, 401);
                    return;
                }
                this.activity.shareCampaign(null, false);
                return;

            case 5:
                this.activity.onBackPressed();
                return;

            case 7:
                this.activity.onBackPressed();
                return;

            case 8:
                // Kinds 8, 9 and 10 open the same editor with the current text and the Twitter
                // flag, under request code 301.
                intent = new Intent(this.activity, ShareCampaignEditTextActivity.class);
                intent.putExtra("descriptiontext", this.activity.descriptionText.getText().toString());
                intent.putExtra("isTwitterSelected", this.activity.getTwitterSelected());
                this.activity.startActivityForResult(intent, 301);
                return;
            case 9:
                intent = new Intent(this.activity, ShareCampaignEditTextActivity.class);
                intent.putExtra("descriptiontext", this.activity.descriptionText.getText().toString());
                intent.putExtra("isTwitterSelected", this.activity.getTwitterSelected());
                this.activity.startActivityForResult(intent, 301);
                return;
            case 10:
                intent = new Intent(this.activity, ShareCampaignEditTextActivity.class);
                intent.putExtra("descriptiontext", this.activity.descriptionText.getText().toString());
                intent.putExtra("isTwitterSelected", this.activity.getTwitterSelected());
                this.activity.startActivityForResult(intent, 301);
                return;
            // Kind 6, and any kind not handled above, lands here and toggles LinkedIn. Selecting
            // sets the flag, accessibility description, check image and highlight inline, while
            // deselecting goes through deselectLinkedin.
            default:
            if (!this.activity.getLinkedinSelected()) {
                this.activity.connectedLinkedinLayout.setContentDescription(this.activity.getString(R.string.accessibility_linkedin_selected_social_campaign));
                this.activity.setLinkedinSelected(true);
                this.activity.selectedImageLinkedinLayout.setVisibility(View.VISIBLE);
                this.activity.setSelectedBackground(this.activity.connectedLinkedinLayout);
                return;
            }
                this.activity.deselectLinkedin();
            return;
        }
    }

    private final int kind;

    public ShareCampaignClickListener(ShareCampaignActivity sharecampaignactivity, final int kind) {
        this.kind = kind;
        this.activity = sharecampaignactivity;
    }

    private final ShareCampaignActivity activity;
}
