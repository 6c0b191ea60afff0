/*
 * Handles a confirm button on a campaign dialog: each click closes the dialog, then sends a
 * campaign expiry request with the stored id and flag or, when offline, shows a connection error
 * on the activity. The kind picks the path: 0 checks the network with AppUtils and calls
 * SyncManager.expireCampaign, while any other value uses util.AppUtils,
 * SyncServerOperations.expireOrDeleteCampaign and the zeus NetworkActivity type.
 */
package app.util;

import android.app.Activity;
import android.content.DialogInterface;

import app.content.callbacks.SyncServerOperations;
import app.sync2.SyncManager;
import app.common.CommonUtils;

import com.oblalin.aurora.commons.database.core.dao.HomeDao;
import com.oblalin.aurora.sfcore.NetworkActivity;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    /**
     * Read only by onClick; 0 selects the SyncManager branch and every other value the default
     * branch.
     */
    public final int kind;
    public final Activity activity;
    public final Object dao;
    public final String message;
    public final boolean retryEnabled;

    public ConfirmClickListener(HomeDao homeDao, String str, boolean z, Activity activity, int i) {
        this.kind = i;
        this.dao = homeDao;
        this.message = str;
        this.retryEnabled = z;
        this.activity = activity;
    }

    /** The campaign confirm buttons, which need no dao: str is the campaign id, z whether to expire it. */
    public ConfirmClickListener(String str, boolean z, Activity activity, int i) {
        // Passes a null dao, so every other field is set exactly as by the five-argument
        // constructor.
        this(null, str, z, activity, i);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                // Dismissal comes before the network check, so the dialog closes even when nothing
                // is sent.
                dialogInterface.dismiss();
                if (AppUtils.isNetworkAvailable()) {
                    SyncManager.getInstance().expireCampaign(this.message, this.retryEnabled);
                } else if (this.activity instanceof NetworkActivity) {
                    // When offline with an activity outside this NetworkActivity type, the click
                    // does nothing beyond closing the dialog.
                    CommonUtils.showNetworkError("ERROR_INTERNETCONNECTION", (NetworkActivity) this.activity);
                }
                return;
            default:
                dialogInterface.dismiss();
                if (util.AppUtils.isNetworkAvailable()) {
                    SyncServerOperations.getInstance().expireOrDeleteCampaign(this.message, this.retryEnabled);
                    return;
                } else if (this.activity instanceof com.oblalin.aurora.zeus.NetworkActivity) {
                    CommonUtils.showZeusNetworkError("ERROR_INTERNETCONNECTION", (com.oblalin.aurora.zeus.NetworkActivity) this.activity);
                    return;
                } else {
                    return;
                }
        }
    }
}
