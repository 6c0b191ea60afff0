/*
 * Click handler for the screen that edits a share campaign's description. Kinds 0 and 1 both act
 * as a back press. Any other kind is the save action: it returns the edited text to the caller, or
 * reports an error when there is no network.
 */
package app.campaign;

import android.content.Intent;
import android.view.View;

import com.oblalin.aurora.zeus.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity;

import util.AppUtils;

public final class ShareCampaignEditClickListener implements View.OnClickListener
{
    public final int kind;
    public final ShareCampaignEditTextActivity activity;
    
    public ShareCampaignEditClickListener(final ShareCampaignEditTextActivity activity, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            default: {
                if (AppUtils.isNetworkAvailable()) {
                    final Intent intent = this.activity.getIntent();
                    // The result reuses the intent that started this activity, with the current
                    // text added under "key" for the caller to read.
                    intent.putExtra("key", this.activity.descriptionEdit.getText().toString());
                    // -1 is Activity.RESULT_OK; finish() then delivers this intent to the activity
                    // that started this one.
                    this.activity.setResult(-1, intent);
                    this.activity.finish();
                }
                else {
                    // Offline, the activity stays open and the typed text is kept, so the user can
                    // try again.
                    this.activity.showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
                }
                return;
            }
            case 1: {
                this.activity.onBackPressed();
                return;
            }
            case 0: {
                this.activity.onBackPressed();
            }
        }
    }
}
