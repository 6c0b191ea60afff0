/*
 * Handles clicks on ShareCampaignEditTextActivity. Kinds 0 and 1 act as back, and any other kind
 * sends the edited description back to the caller.
 */
package app.campaign2;

import android.content.Intent;
import android.view.View;

import app.util.AppUtils;

import com.oblalin.aurora.sfcore.navigation_drawer.SocialCampaign.ShareCampaignEditTextActivity;

public final class EditCampaignClickListener implements View.OnClickListener {
    public final int kind;
    public final ShareCampaignEditTextActivity activity;

    public EditCampaignClickListener(ShareCampaignEditTextActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // With a connection, the text goes under extra "key" on the activity's own launch intent,
        // is returned with result code -1 (RESULT_OK), and the activity closes. Offline, an error
        // is shown and the activity stays open.
        if (this.kind != 0 && this.kind != 1) {
            if (AppUtils.isNetworkAvailable()) {
                Intent resultIntent = this.activity.getIntent();
                resultIntent.putExtra("key", this.activity.descriptionEdit.getText().toString());
                this.activity.setResult(-1, resultIntent);
                this.activity.finish();
                return;
            }
            this.activity.showNetworkFailError(new Throwable("ERROR_INTERNETCONNECTION"));
            return;
        }
        this.activity.onBackPressed();
    }
}
