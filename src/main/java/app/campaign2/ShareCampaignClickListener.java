/*
 * Handles the buttons on ShareCampaignActivity, with kind picking the button. The kinds cover
 * toggles for Twitter (0), Facebook (1) and LinkedIn (default), connect-account launches for
 * LinkedIn (2) and Twitter (3), the share action (4), back (5, 7), alerts (6), and the description
 * editor (8 to 10). Selection and shared flags live on the activity and are read at click time.
 * Sharing first checks the Twitter length limit, then connectivity, then walks the selection
 * combinations.
 */
package app.campaign2;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.simpplr.cb.arcfield.R;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ConnectAccountsActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignActivity;
import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity;

public final class ShareCampaignClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Every kind works through this activity's public fields and methods. The listener keeps no
     * state of its own beyond kind.
     */
    public final ShareCampaignActivity activity;

    public ShareCampaignClickListener(ShareCampaignActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ShareCampaignActivity ctx;
        switch (this.kind) {
            case 0:
                ctx = this.activity;
                // An unselected network is selected and a selected one is unselected. Facebook
                // below follows the same pattern.
                if (!ctx.twitterSelected) {
                    ctx.selectTwitter();
                    return;
                } else {
                    ctx.unselectTwitter();
                    return;
                }
            case 1:
                ctx = this.activity;
                if (!ctx.facebookSelected) {
                    ctx.selectFacebook();
                    return;
                } else {
                    ctx.unselectFacebook();
                    return;
                }
            case 2:
                // Connecting needs a network. Offline, an ERROR_INTERNETCONNECTION error is shown
                // instead of launching.
                if (AppUtils.isNetworkAvailable()) {
                    // The shareTo extra tells ConnectAccountsActivity which network to connect.
                    // Request code 403 here and 402 for Twitter let the result handler tell the
                    // two apart.
                    Intent intent = new Intent(this.activity, ConnectAccountsActivity.class);
                    intent.putExtra("shareTo", "linkedin");
                    this.activity.startActivityForResult(intent, 403);
                    return;
                }
                this.activity.showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                return;
            case 3:
                if (AppUtils.isNetworkAvailable()) {
                    Intent intent2 = new Intent(this.activity, ConnectAccountsActivity.class);
                    intent2.putExtra("shareTo", "twitter");
                    this.activity.startActivityForResult(intent2, 402);
                    return;
                }
                this.activity.showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                return;
            case 4:
                ShareCampaignActivity ctx2 = this.activity;
                // Twitter posts are limited to 258 characters here.
                if (!ctx2.twitterSelected || ctx2.descriptionText.getText().toString().length() <= 258) {
                    // Reached when Twitter is off or the text is at most 258 characters. For
                    // example, 259 characters with Twitter selected go to showTwitterLimitDialog,
                    // but the same text with only LinkedIn proceeds.
                    if (!AppUtils.isNetworkAvailable()) {
                        this.activity.showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                        return;
                    }
                    ShareCampaignActivity ctx4 = this.activity;
                    // Selection combinations are tested from most to fewest networks and the first
                    // match returns. A network not yet shared to is posted to; Facebook, when selected,
                    // goes through its share dialog (showSendingProgress).
                    if (ctx4.linkedinSelected && ctx4.twitterSelected && ctx4.facebookSelected) {
                        // Progress is shown first, then each post is skipped if that network is
                        // already shared, so pressing share again sends only the networks still
                        // missing.
                        ShareCampaignActivity ctx5 = this.activity;
                        ctx5.showSendingProgress();
                        ShareCampaignActivity ctx6 = this.activity;
                        if (!ctx6.sharedToLinkedin) {
                            // Each request carries the campaign id and the description text as it
                            // reads at click time.
                            ctx6.sendShareRequest(ctx6.activityItem.getCampaignId(), "linkedin", this.activity.descriptionText.getText().toString());
                        }
                        ShareCampaignActivity ctx7 = this.activity;
                        if (!ctx7.sharedToTwitter) {
                            ctx7.sendShareRequest(ctx7.activityItem.getCampaignId(), "twitter", this.activity.descriptionText.getText().toString());
                            return;
                        }
                        return;
                    }
                    // This pair alone skips showSendingProgress and finishes at once when both
                    // networks are already shared to.
                    ShareCampaignActivity ctx8 = this.activity;
                    if (ctx8.linkedinSelected && ctx8.twitterSelected) {
                        ShareCampaignActivity ctx9 = this.activity;
                        if (!ctx9.sharedToLinkedin) {
                            ctx9.sendShareRequest(ctx9.activityItem.getCampaignId(), "linkedin", this.activity.descriptionText.getText().toString());
                        }
                        ShareCampaignActivity ctx10 = this.activity;
                        if (!ctx10.sharedToTwitter) {
                            ctx10.sendShareRequest(ctx10.activityItem.getCampaignId(), "twitter", this.activity.descriptionText.getText().toString());
                        }
                        ShareCampaignActivity ctx11 = this.activity;
                        // Both flags are read after any requests have started, so this finishes
                        // only if both are true at this point, for example when both networks were
                        // shared by an earlier click.
                        if (ctx11.sharedToLinkedin && ctx11.sharedToTwitter) {
                            ctx11.finishWithSuccess();
                            return;
                        }
                        return;
                    }
                    ShareCampaignActivity ctx12 = this.activity;
                    // Only LinkedIn is posted; nothing here posts to Facebook or finishes if
                    // LinkedIn is already shared to.
                    if (ctx12.linkedinSelected && ctx12.facebookSelected) {
                        ShareCampaignActivity ctx13 = this.activity;
                        ctx13.showSendingProgress();
                        ShareCampaignActivity ctx14 = this.activity;
                        if (!ctx14.sharedToLinkedin) {
                            ctx14.sendShareRequest(ctx14.activityItem.getCampaignId(), "linkedin", this.activity.descriptionText.getText().toString());
                            return;
                        }
                        return;
                    }
                    ShareCampaignActivity ctx15 = this.activity;
                    // Mirrors the LinkedIn-with-Facebook case: progress is shown and Twitter is
                    // posted only if not yet shared.
                    if (ctx15.twitterSelected && ctx15.facebookSelected) {
                        ShareCampaignActivity ctx16 = this.activity;
                        ctx16.showSendingProgress();
                        ShareCampaignActivity ctx17 = this.activity;
                        if (!ctx17.sharedToTwitter) {
                            ctx17.sendShareRequest(ctx17.activityItem.getCampaignId(), "twitter", this.activity.descriptionText.getText().toString());
                            return;
                        }
                        return;
                    }
                    ShareCampaignActivity ctx18 = this.activity;
                    // For a single selection, a network already shared to finishes sharing
                    // instead of posting.
                    if (ctx18.linkedinSelected) {
                        if (!ctx18.sharedToLinkedin) {
                            ctx18.sendShareRequest(ctx18.activityItem.getCampaignId(), "linkedin", this.activity.descriptionText.getText().toString());
                            return;
                        } else {
                            ctx18.finishWithSuccess();
                            return;
                        }
                    }
                    ShareCampaignActivity ctx19 = this.activity;
                    // Twitter alone follows the same rule as LinkedIn alone.
                    if (ctx19.twitterSelected) {
                        if (!ctx19.sharedToTwitter) {
                            ctx19.sendShareRequest(ctx19.activityItem.getCampaignId(), "twitter", this.activity.descriptionText.getText().toString());
                            return;
                        } else {
                            ctx19.finishWithSuccess();
                            return;
                        }
                    }
                    // Facebook alone is shared through its share dialog, which showSendingProgress opens.
                    if (ctx19.facebookSelected) {
                        ctx19.showSendingProgress();
                        return;
                    }
                    // With no network selected, the share click does nothing.
                    return;
                }
                // Reached only when Twitter is selected and the text is longer than 258
                // characters.
                this.activity.showTwitterLimitDialog();
                return;
            case 5:
                // Kinds 5 and 7 both act as back.
                this.activity.onBackPressed();
                return;
            case 6:
                this.activity.showAlerts(false);
                return;
            case 7:
                this.activity.onBackPressed();
                return;
            case 8:
                // Kinds 8, 9 and 10 open the same editor with request code 301. Each passes the
                // current text and whether Twitter is selected.
                Intent editText = new Intent(this.activity, ShareCampaignEditTextActivity.class);
                editText.putExtra("descriptiontext", this.activity.descriptionText.getText().toString());
                editText.putExtra("isTwitterSelected", this.activity.twitterSelected);
                this.activity.startActivityForResult(editText, 301);
                return;
            case 9:
                Intent editText2 = new Intent(this.activity, ShareCampaignEditTextActivity.class);
                editText2.putExtra("descriptiontext", this.activity.descriptionText.getText().toString());
                editText2.putExtra("isTwitterSelected", this.activity.twitterSelected);
                this.activity.startActivityForResult(editText2, 301);
                return;
            case 10:
                Intent editText3 = new Intent(this.activity, ShareCampaignEditTextActivity.class);
                editText3.putExtra("descriptiontext", this.activity.descriptionText.getText().toString());
                editText3.putExtra("isTwitterSelected", this.activity.twitterSelected);
                this.activity.startActivityForResult(editText3, 301);
                return;
            default:
                // The LinkedIn toggle is done inline. Selecting updates the accessibility
                // description, sets linkedinSelected, shows the selected layout and applies the
                // selected background, while unselecting goes to unselectLinkedin.
                ShareCampaignActivity ctx20 = this.activity;
                if (!ctx20.linkedinSelected) {
                    ctx20.connectedLinkedinLayout.setContentDescription(ctx20.getString(R.string.accessibility_linkedin_selected_social_campaign));
                    this.activity.linkedinSelected = true;
                    this.activity.selectedLinkedinLayout.setVisibility(View.VISIBLE);
                    ShareCampaignActivity ctx21 = this.activity;
                    ctx21.setSelectedBackground(ctx21.connectedLinkedinLayout);
                    return;
                }
                ctx20.unselectLinkedin();
                return;
        }
    }
}
